package com.zalnerix.login

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zalnerix.R
import navigation.NavigationController

/** The login: the account choice, its second factor and the terms, over the graph login. */
class LoginActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.loginContainer })
        // The intent's extras become the graph's start arguments.
        NavigationController(this, R.id.loginContainer, R.xml.login).start(intent.extras)
    }
}
