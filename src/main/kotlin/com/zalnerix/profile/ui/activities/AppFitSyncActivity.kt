package com.zalnerix.profile.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.handlers.ActionLambda
import appfit.BindingScope
import com.zalnerix.R
import com.zalnerix.profile.ui.fragments.AppFitFragment
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import screens.ScreenApi

/** Connects Google Fit: once connected the member's data is synchronized; without its app, the store offers it. */
class AppFitSyncActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BindingScope.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // The binding's layout must contain R.id.fragmentContainer.
        supportFragmentManager.replace(R.id.fragmentContainer, AppFitFragment(), null)
        ActionLambda(1, this)(binding)
    }

    /** Asks the server to synchronize the member's Google Fit data, and tells whether it did. */
    fun syncAppFit() {
        lifecycleScope.launch {
            // An exception counts as not synchronized, the same as an unsuccessful answer.
            val synced = runCatching { GlobalContext.get().get<ScreenApi>().post("appfit/sync", true).isSuccessful }.getOrDefault(false)
            Toast.makeText(this@AppFitSyncActivity, if (synced) R.string.appfit_synced else R.string.msg_error_in_data, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens the store page for the same package AppFitFragment checks for.
     */
    fun showGooglePlayJoin() = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${AppFitFragment.FIT_PACKAGE}")))
}
