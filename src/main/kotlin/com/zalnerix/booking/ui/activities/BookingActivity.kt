package com.zalnerix.booking.ui.activities

import android.app.Activity

// Screens that the home's actions open, whose content no file of the app gives: the Intent with its extras is what they are opened with.
class BookingActivity : Activity()
