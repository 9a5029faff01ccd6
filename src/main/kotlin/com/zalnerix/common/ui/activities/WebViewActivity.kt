package com.zalnerix.common.ui.activities

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity

/** The web page of the extra "URL_CUSTOM" in the app. */
class WebViewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra loads an empty URL rather than passing null to loadUrl.
        setContentView(WebView(this).apply { loadUrl(intent.getStringExtra("URL_CUSTOM").orEmpty()) })
    }
}
