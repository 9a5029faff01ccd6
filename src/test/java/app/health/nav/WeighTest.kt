/*
 * Drives the weight registration screen through its permission, Bluetooth and scan steps under
 * Robolectric. The activity is built twice. The first build has no permissions and shows the
 * dialog that forces the user to settings. The second has one permission granted and a rationale
 * flag, which brings up the request dialog. Each step moves on by pressing a dialog's primary
 * button through press, and dialog reads the data behind a dialog by its fragment tag. The order
 * matters, because each later step depends on the permissions, Bluetooth state and scan result set
 * before it.
 */
package app.health.nav

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.provider.Settings
import android.widget.TextView
import com.zalnerix.R
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import com.zalnerix.settle
import dialogs.InfoDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeighTest {
    private val app = RuntimeEnvironment.getApplication()
    private val permissions = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    /**
     * Casts whatever fragment holds the tag to InfoDialogFragment and forces dialogData to be
     * non-null, so a missing dialog or missing data ends the test with an exception rather than an
     * assertion mismatch.
     */
    private fun RegisterWeightActivity.dialog(tag: String) = (supportFragmentManager.findFragmentByTag(tag) as InfoDialogFragment).dialogData!!

    /** Taps the primary button of the dialog with tag. */
    private fun RegisterWeightActivity.press(tag: String) {
        (supportFragmentManager.findFragmentByTag(tag) as InfoDialogFragment).requireDialog().findViewById<View>(R.id.info_primary).performClick()
        // Runs the main-thread work queued by the click, so the next dialog or started activity is
        // already there when the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun permissionsThenBluetoothThenLocationThenTheScan() {
        // Bluetooth starts off and GPS on, so once permissions are settled the remaining hurdle
        // before scanning is turning Bluetooth on.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // With nothing granted and no rationale set, the activity shows the forcing dialog. Its
        // primary button reads Settings and opens the app's details settings page.
        val denied = Robolectric.buildActivity(RegisterWeightActivity::class.java).setup().get()
        assertEquals(listOf("Settings", "OK"), denied.dialog("INFO_FORCE_PERMISSION_DIALOG").run { listOf(primaryButton, secondaryButton) })
        denied.press("INFO_FORCE_PERMISSION_DIALOG")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(denied).nextStartedActivity.action)

        // One permission granted, the other one still to be asked with its rationale.
        shadowOf(app).grantPermissions(permissions[0])
        // A rationale for the second, still missing permission makes the activity show
        // INFO_PERMISSION_DIALOG instead of the forcing dialog.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permissions[1], true)
        val activity = Robolectric.buildActivity(RegisterWeightActivity::class.java).setup().get()
        assertEquals("string_2131953268", activity.dialog("INFO_PERMISSION_DIALOG").message)

        // Both permissions are granted before the press, so the press moves the flow on to the
        // request that enables Bluetooth.
        shadowOf(app).grantPermissions(*permissions)
        activity.press("INFO_PERMISSION_DIALOG")
        val enable = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.action)
        // Cancelling the enable request brings the same dialog tag back, now carrying the
        // Bluetooth message.
        shadowOf(activity).receiveResult(enable, Activity.RESULT_CANCELED, null)
        assertEquals("enable_bluetooth_message", activity.dialog("INFO_PERMISSION_DIALOG").message)

        // The adapter is now on, so the next press goes past the Bluetooth step.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        activity.press("INFO_PERMISSION_DIALOG")
        // One device with an RSSI of -50 is queued in the shadow scanner before the pending result
        // is answered, so a scan started afterwards finds it.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), null, -50, 0))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals("weigh_scanning", activity.findViewById<TextView>(R.id.weigh_status).text.toString())
        // The device list fills asynchronously, so settle waits for text. The list then holds just
        // that one address.
        settle { activity.findViewById<TextView>(R.id.weigh_devices).text.isNotEmpty() }
        assertEquals("00:11:22:33:44:55", activity.findViewById<TextView>(R.id.weigh_devices).text.toString())
    }
}
