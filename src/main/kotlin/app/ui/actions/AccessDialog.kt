package app.ui.actions

import android.app.AlertDialog
import android.content.Context
import com.zalnerix.R

/** Tells the member that the center gives no access to this: to the rewards when [rewards], else to the feature. */
fun showAccessDialog(context: Context, rewards: Boolean) {
    AlertDialog.Builder(context).setMessage(if (rewards) R.string.access_dialog_rewards else R.string.access_dialog)
        .setPositiveButton(android.R.string.ok, null).show()
}
