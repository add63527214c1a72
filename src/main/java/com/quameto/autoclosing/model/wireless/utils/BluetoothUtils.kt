/*
 * Removes a Bluetooth pairing by reflectively calling removeBond on the device. unpairDevice
 * returns false for a null device or if any exception is thrown, and true otherwise.
 */
package com.quameto.autoclosing.model.wireless.utils

import android.bluetooth.BluetoothDevice
import java.lang.reflect.Method
import java.util.Locale

object BluetoothUtils {

    fun unpairDevice(bluetoothDevice: BluetoothDevice?): Boolean {
        var pairable = false
        if (bluetoothDevice != null)
            try {
                val methods: Array<Method> = bluetoothDevice.javaClass.declaredMethods
                for (method in methods) {
                    if (method.name.uppercase(Locale.getDefault()) == "removeBond".uppercase(
                            Locale.getDefault()
                        ))
                        method.invoke(bluetoothDevice)
                }
                // This is reached even when no method matched, because only methods declared on
                // the runtime class itself are searched, so true does not prove that a bond was
                // removed.
                pairable = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        return pairable
    }
}
