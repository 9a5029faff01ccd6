package com.zalnerix.workout.activities

import android.app.Activity

// Screens that the launchers open, whose content no file of the app gives: the Intent with its extras is what they are opened with.
class BookingWorkoutActivity : Activity()
