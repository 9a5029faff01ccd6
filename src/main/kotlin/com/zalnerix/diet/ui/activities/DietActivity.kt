package com.zalnerix.diet.ui.activities

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zalnerix.R
import navigation.NavigationController

/** The diet, opened with its "dietDay": the diet graph, from the consent step. */
class DietActivity : FragmentActivity() {
    lateinit var navController: NavigationController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container needs R.id.diet_container before the controller below is built, because
        // the controller is given that same id to host in.
        setContentView(FrameLayout(this).apply { id = R.id.diet_container })
        navController = NavigationController(this, R.id.diet_container, R.xml.diet)
        // intent.extras is null when the Intent carries none, and start receives it as it is.
        navController.start(intent.extras)
    }
}
