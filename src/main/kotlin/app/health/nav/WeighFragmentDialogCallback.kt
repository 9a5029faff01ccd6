package app.health.nav

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zalnerix.health.ui.fragments.WeighFragment

/**
 * The primary button of the weighing's info dialogs: 1 asks again to turn Bluetooth on, 2 to turn
 * location on, 3 asks again for the permissions, 4 opens the app's settings.
 */
class WeighFragmentDialogCallback(
    val fragment: WeighFragment,
    val branch: Int,
) : () -> Unit {
    override fun invoke() {
        // Every branch other than 1 to 3, not only 4, opens the app's details settings.
        when (branch) {
            1 -> fragment.enableBluetooth()
            2 -> fragment.enableLocation()
            3 -> fragment.checkPermissions()
            else -> fragment.requireActivity().startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null))
            )
        }
    }
}
