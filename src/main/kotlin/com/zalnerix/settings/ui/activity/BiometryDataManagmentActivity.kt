/*
 * Hosts a DataAccessSettingsFragment above a close button in a vertical layout. The close button
 * passes the isEnabled value of the fragment's view model to an ActionLambda built with code 13
 * and this activity.
 */
package com.zalnerix.settings.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.ui.handlers.ActionLambda
import com.zalnerix.R
import com.zalnerix.settings.ui.DataAccessSettingsFragment

/** The access to the member's biometric data; closing it answers whether the access is on. */
class BiometryDataManagmentActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = DataAccessSettingsFragment()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(FrameLayout(context).apply { id = R.id.settingsContainer })
            // isEnabled is read at the moment of the tap, so it reflects the fragment's latest
            // data.
            addView(Button(context).apply { setText(R.string.close); setOnClickListener { ActionLambda(13, this@BiometryDataManagmentActivity)(fragment.viewModel.isEnabled) } })
        })
        // The fragment goes into the FrameLayout by its id, so setContentView must come first.
        supportFragmentManager.replace(R.id.settingsContainer, fragment, null)
    }
}
