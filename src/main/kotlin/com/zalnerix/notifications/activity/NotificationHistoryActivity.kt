/*
 * Lists the notifications received, rebuilding its column from JSON in viewModel.data on each
 * update and keeping the enabled switch first. The switch follows viewModel.enabled, and its
 * clicks go through ActionLambda. Tapping a notification opens another instance of this activity
 * for that push's id.
 */
package com.zalnerix.notifications.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import app.bootstrap.koinViewModel
import app.ui.handlers.ActionLambda
import app.ui.handlers.PushLambda
import com.google.gson.Gson
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.notifications.NotificationPushConfig
import kotlinx.coroutines.launch
import notifications.NotificationViewModel
import screens.LoadTask

/**
 * The notifications received (extra "idPush": one push's, -1 for all), and whether they are
 * received; tapping one shows that push's notifications.
 */
class NotificationHistoryActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = koinViewModel(this, NotificationViewModel::class.java)
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(content)
        val enabled = Switch(this).apply { setText(R.string.notifications_enabled) }
        // A click listener rather than a checked-change one, so the observer below can set the
        // switch without triggering this.
        enabled.setOnClickListener { ActionLambda(-1, viewModel)(enabled.isChecked) }
        viewModel.enabled.observe(this) { enabled.isChecked = it }
        // The id string is converted with toInt(), which throws NumberFormatException if it is not
        // numeric.
        val open = { idPush: String -> startActivity(Intent(this, NotificationHistoryActivity::class.java).putExtra("idPush", idPush.toInt())) }
        viewModel.data.observe(this) { pushes ->
            content.removeAllViews()
            content.addView(enabled)
            // JSON that parses to null adds no rows, leaving only the switch.
            Gson().fromJson(pushes, Array<NotificationPushConfig>::class.java)?.forEach { push ->
                content.addView(TextView(this).apply { text = push.message; setOnClickListener { PushLambda(open, push, 0)() } })
            }
        }
        val idPush = intent.getIntExtra("idPush", -1)
        // The default -1 selects the path suffix "" for all pushes; any other id becomes "/id", so
        // 7 gives "/7".
        viewModel.viewModelScope.launch(block = LoadTask(viewModel, if (idPush == -1) "" else "/$idPush"))
    }
}
