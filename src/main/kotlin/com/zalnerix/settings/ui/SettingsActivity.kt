package com.zalnerix.settings.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zalnerix.settings.R
import navigation.NavigationController

/** The settings screens, from the main settings menu, over the graph settings_navigation. */
class SettingsActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id must be R.id.settingsContainer, the container the controller is given below.
        setContentView(FrameLayout(this).apply { id = R.id.settingsContainer })
        // The intent's extras, possibly null, go to the first screen.
        NavigationController(this, R.id.settingsContainer, R.xml.settings_navigation).start(intent.extras)
    }
}
