/*
 * Acts as a zero-argument function tied to a WeighFragment, with branch picking the result: 0
 * gives the system Bluetooth adapter, and any other value gives what observing the view model's
 * BLE device source returns.
 */
package app.health.nav

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import com.zalnerix.health.ui.fragments.WeighFragment
import kotlin.jvm.internal.Lambda

class WeighFragmentBluetoothAdapterSupplier(
    val fragment: WeighFragment,
    val branch: Int,
) : Lambda<Any?>(0), () -> Any? {

    private fun bluetoothAdapter(): BluetoothAdapter? {
        // requireContext throws if the fragment is not attached, and the adapter is null on
        // devices without Bluetooth.
        val manager = fragment.requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        return manager.adapter
    }

    override fun invoke(): Any? {
        return when (branch) {
            0 -> bluetoothAdapter()
            else -> observeDevice()
        }
    }

    private fun observeDevice(): Any? = fragment.viewModel.bleSource
        .devices
        .observe()
}
