/*
 * Opens a health test screen with an info panel on top. The arguments come from the intent's
 * extras, or from an empty Bundle when there are none. If the view model says the info is not
 * shown for this test type, the panel is hidden at once. The panel's close, accept and hide
 * buttons get HealthTestClickListener selectors 0, 1 and 2.
 */
package com.zalnerix.healthtest.ui.activities

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import app.bootstrap.koinViewModel
import app.healthtest.HealthTestActivityArgs
import app.healthtest.HealthTestClickListener
import com.zalnerix.R
import viewmodel.HealthTestViewModel

/** A health test, opened with its "healthTestArguments": first its info, unless the user hid it. */
class HealthTestActivity : ComponentActivity() {
    val viewModel by lazy { koinViewModel(this, HealthTestViewModel::class.java) }
    val args by lazy { HealthTestActivityArgs.fromBundle(intent.extras ?: Bundle()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.health_test)
        if (!viewModel.isInfoShown(args.healthTestArguments.typeHealthTest)) {
            closeInfo()
        }
        findViewById<View>(R.id.info_close).setOnClickListener(HealthTestClickListener(this, 0))
        findViewById<View>(R.id.info_accept).setOnClickListener(HealthTestClickListener(this, 1))
        findViewById<View>(R.id.info_hide).setOnClickListener(HealthTestClickListener(this, 2))
    }

    fun closeInfo() {
        findViewById<View>(R.id.health_test_info).visibility = View.GONE
    }
}
