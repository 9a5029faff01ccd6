/*
 * Receives activity results for a WeighFragment and, by branch, handles them as a permission
 * request result (0), a Bluetooth-enable result (1) or a location-enable result (any other value).
 * Each handler either lets the fragment go on, through requestPermissions or startScan, or shows
 * an InfoDialogFragment on the parent fragment manager. That dialog carries a
 * WeighFragmentDialogCallback holding the same fragment and a code from 1 to 4 per case, plus the
 * fragment's dialogRequestCode. Only branch 0 reads the result; the other branches check the
 * current Bluetooth or location state instead.
 */
package app.health.nav

import android.content.Context
import android.location.LocationManager
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.zalnerix.health.R
import com.zalnerix.health.ui.fragments.WeighFragment
import dialogs.InfoDialogData
import dialogs.InfoDialogFragment

class WeighFragmentResultCallback(
    val fragment: WeighFragment,
    val branch: Int,
) : ActivityResultCallback<Any> {

    // The message text differs from API 31 on
    private fun getPermissionMessage(): Int =
        if (Build.VERSION.SDK_INT >= 31) 2131952859 else 2131952858

    /**
     * Uses the same SDK split as getPermissionMessage and supplies the text for the dialog shown
     * when the denial can still be explained.
     */
    private fun getPermissionDeniedMessage(): Int =
        if (Build.VERSION.SDK_INT >= 31) 2131953268 else 2131953267

    /**
     * An empty result map counts as nothing denied, so it also leads to requestPermissions.
     */
    private fun onUsePermissionOnlyPermissions(result: Map<String, Boolean>) {
        val permissionsDenied = result.filterValues { granted -> !granted }
        if (permissionsDenied.isEmpty()) {
            fragment.requestPermissions()
        } else {
            val requiredPermissions = fragment.requiredPermissions
            val ctx = fragment.requireActivity()
            // A denied permission without rationale can only be granted from the settings
            val permission = requiredPermissions.firstOrNull { it in permissionsDenied && !ActivityCompat.shouldShowRequestPermissionRationale(ctx, it) }
            // Example: requiredPermissions is [A, B] and the result is {A: true, B: false}. If no
            // rationale may be shown for B, permission is B and the settings dialog appears;
            // otherwise it is null. Only the first match in requiredPermissions order counts, and
            // denied entries that are missing from that list are ignored.
            if (permission != null) {
                val infoDialogData = InfoDialogData(
                    title = fragment.getString(R.string.title_peco_permission_denied),
                    message = fragment.getString(getPermissionMessage()),
                    secondaryButton = fragment.getString(R.string.general_label_ok),
                    primaryButton = fragment.getString(R.string.general_label_settings_add),
                    callback = WeighFragmentDialogCallback(
                        fragment,
                        4
                    ),
                    dialogRequestCode = fragment.dialogRequestCode()
                )
                // Only this dialog has a secondary button and its own tag; the other dialogs share
                // "INFO_PERMISSION_DIALOG".
                InfoDialogFragment().also { dialog ->
                    dialog.dialogData = infoDialogData
                }
                    .show(fragment.parentFragmentManager, "INFO_FORCE_PERMISSION_DIALOG")
            } else {
                // Reached when every denied required permission may still show a rationale, or
                // when none of the denied permissions is required.
                val infoDialogData = InfoDialogData(
                    title = fragment.getString(R.string.title_peco_permission_denied),
                    message = fragment.getString(getPermissionDeniedMessage()),
                    secondaryButton = null,
                    primaryButton = fragment.getString(R.string.general_label_lets_go),
                    callback = WeighFragmentDialogCallback(
                        fragment,
                        3
                    ),
                    dialogRequestCode = fragment.dialogRequestCode()
                )
                InfoDialogFragment().also { dialog ->
                    dialog.dialogData = infoDialogData
                }
                    .show(fragment.parentFragmentManager, "INFO_PERMISSION_DIALOG")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any) {
        when (branch) {
            0 -> onUsePermissionOnlyPermissions(result as Map<String, Boolean>)
            1 -> onBluetoothEnableResult()
            else -> onLocationEnableResult()
        }
    }

    /**
     * The adapter's current state decides here, not the returned result: enabled starts the scan,
     * otherwise a single-button dialog with code 1 is shown.
     */
    private fun onBluetoothEnableResult() {
        when {
            fragment.bluetoothAdapter.value.isEnabled -> {
                fragment.startScan()
            }
            else -> {
                val dialog = InfoDialogFragment()
                val infoDialogData = InfoDialogData(
                    title = fragment.getString(R.string.title_peco_permission_denied),
                    message = fragment.getString(R.string.enable_bluetooth_message),
                    secondaryButton = null,
                    primaryButton = fragment.getString(R.string.general_label_lets_go),
                    callback = WeighFragmentDialogCallback(
                        fragment,
                        1
                    ),
                    dialogRequestCode = fragment.dialogRequestCode()
                )
                dialog.dialogData = infoDialogData
                dialog.show(fragment.parentFragmentManager, "INFO_PERMISSION_DIALOG")
            }
        }
    }

    /**
     * Only the GPS provider is checked. A detached fragment (null activity) and a disabled GPS
     * provider both fall through to the dialog with code 2.
     */
    private fun onLocationEnableResult() {
        val context = fragment.activity
        if (context != null) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                fragment.startScan()
                return
            }
        }

        val dialog = InfoDialogFragment()
        val infoDialogData = InfoDialogData(
            title = fragment.getString(R.string.title_peco_permission_denied),
            message = fragment.getString(R.string.enable_location_message),
            secondaryButton = null,
            primaryButton = fragment.getString(R.string.general_label_lets_go),
            callback = WeighFragmentDialogCallback(
                fragment,
                2
            ),
            dialogRequestCode = fragment.dialogRequestCode()
        )
        dialog.dialogData = infoDialogData
        dialog.show(fragment.parentFragmentManager, "INFO_PERMISSION_DIALOG")
    }
}
