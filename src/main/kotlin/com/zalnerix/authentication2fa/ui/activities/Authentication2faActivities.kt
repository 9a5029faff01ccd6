package com.zalnerix.authentication2fa.ui.activities

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import app.ui.callbacks.DispatchLambda
import com.zalnerix.R

/** Asks whether to sign in with a second factor; the answer is this screen's result. */
class ConfigAuthentication2faActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            // Both buttons go through the same dispatch; only the answer, true or false, differs.
            addView(Button(context).apply { setText(R.string.accept); setOnClickListener { DispatchLambda(4, this@ConfigAuthentication2faActivity)(true) } })
            addView(Button(context).apply { setText(R.string.decline); setOnClickListener { DispatchLambda(4, this@ConfigAuthentication2faActivity)(false) } })
        })
    }
}

/** The second factor's validation from the settings; closing it ends it. */
class SettingsAuthValidatorActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closing sends null, as this screen has no answer to give.
        setContentView(Button(this).apply { setText(R.string.close); setOnClickListener { DispatchLambda(5, this@SettingsAuthValidatorActivity)(null) } })
    }
}
