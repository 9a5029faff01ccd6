/*
 * Runs weighing with a Bluetooth scale as a chain of system requests. onViewCreated first asks for
 * the permissions that the device's API level needs. The three launchers, registered while the
 * fragment is being built, return their results to WeighFragmentResultCallback selectors 0, 1 and
 * 2. requestPermissions checks one step per call: it asks to enable Bluetooth, otherwise asks to
 * turn on the GPS provider, and only when both are on does it start the scan. The scan lists
 * devices from the lazily supplied LiveData while the view model's BLE source scans with the
 * adapter.
 */
package com.zalnerix.health.ui.fragments

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.bootstrap.koinViewModel
import app.health.nav.WeighFragmentBluetoothAdapterSupplier
import app.health.nav.WeighFragmentResultCallback
import com.zalnerix.R
import healthviewmodels.WeighViewModel
import navigation.NavigationController

/**
 * Weighing with a Bluetooth scale: the permissions, then Bluetooth and location turned on, then a
 * scan for the scale.
 */
@Suppress("UNCHECKED_CAST")
class WeighFragment : Fragment() {
    val viewModel by lazy { koinViewModel(this, WeighViewModel::class.java) }

    /**
     * From API 31 on, the Bluetooth scan and connect permissions are needed; older versions need
     * fine location for Bluetooth scanning instead.
     */
    val requiredPermissions = if (Build.VERSION.SDK_INT >= 31) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Lazy, so the supplier runs once, on first use, and its result is cast to BluetoothAdapter.
     */
    val bluetoothAdapter: Lazy<BluetoothAdapter> = lazy { WeighFragmentBluetoothAdapterSupplier(this, 0)() as BluetoothAdapter }
    private val devices = lazy(WeighFragmentBluetoothAdapterSupplier(this, 1))

    /**
     * Registered as field initializers because activity result launchers must be registered before
     * the fragment is created. The unchecked casts fit each callback to the result type of its
     * contract.
     */
    private val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
        WeighFragmentResultCallback(this, 0) as ActivityResultCallback<Map<String, Boolean>>)
    private val bluetoothLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        WeighFragmentResultCallback(this, 1) as ActivityResultCallback<ActivityResult>)
    private val locationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        WeighFragmentResultCallback(this, 2) as ActivityResultCallback<ActivityResult>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.weigh, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.scale_settings).setOnClickListener {
            NavigationController.find(this).navigate(R.id.basculeConfigFragment)
        }
        checkPermissions()
    }

    fun checkPermissions() = permissionsLauncher.launch(requiredPermissions)

    fun enableBluetooth() = bluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))

    fun enableLocation() = locationLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    /** With the permissions granted: turns Bluetooth, then location, on before scanning. */
    fun requestPermissions() {
        val location = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        when {
            !bluetoothAdapter.value.isEnabled -> enableBluetooth()
            // Only the GPS provider counts; network location alone still leads to the location
            // settings.
            !location.isProviderEnabled(LocationManager.GPS_PROVIDER) -> enableLocation()
            else -> startScan()
        }
    }

    fun dialogRequestCode() = DIALOG_REQUEST_CODE

    /** Scans for the scale, listing the devices found. */
    fun startScan() {
        // Devices without a name are listed by their address, and each new list replaces the whole
        // text.
        val view = requireView()
        view.findViewById<TextView>(R.id.weigh_status).setText(R.string.weigh_scanning)
        (devices.value as LiveData<List<BluetoothDevice>>).observe(viewLifecycleOwner) { found ->
            view.findViewById<TextView>(R.id.weigh_devices).text = found.joinToString("\n") { it.name ?: it.address }
        }
        viewModel.bleSource.startScan(bluetoothAdapter.value)
    }

    companion object {
        const val DIALOG_REQUEST_CODE = 1
    }
}
