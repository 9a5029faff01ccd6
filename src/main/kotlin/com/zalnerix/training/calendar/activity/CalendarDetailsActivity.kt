package com.zalnerix.training.calendar.activity

import android.app.Activity

// Screens that the launchers open, whose content no file of the app gives: the Intent with its extras is what they are opened with.
class CalendarDetailsActivity : Activity()
