package com.zalnerix.health.ui.activities

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zalnerix.R
import navigation.NavigationController

/** A screen that shows a weight graph, from its first destination. */
abstract class WeightGraphActivity(private val graph: Int) : FragmentActivity() {
    lateinit var navController: NavigationController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.weight_container })
        // graph is the subclass's navigation xml, and the container id must match the one set just
        // above.
        navController = NavigationController(this, R.id.weight_container, graph)
        // intent.extras is null when the Intent carries none, and start receives it as it is.
        navController.start(intent.extras)
    }
}

/** Weighing with the Bluetooth scale, then its details. */
class RegisterWeightActivity : WeightGraphActivity(R.xml.register_weight)

/** Entering a weight by hand, then its details. */
class ManualRegisterWeightActivity : WeightGraphActivity(R.xml.manual_register_weight)

/** The weight history, which the launchers open; no file of the app gives its content. */
class WeightHistoryActivity : android.app.Activity()
