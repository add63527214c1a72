/*
 * Runnable that smoothly scrolls the fragment's accessories ScrollView down to the apply button's
 * bottom edge, or to the top when that button is absent; requireView throws if the fragment has no
 * view.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import android.widget.Button
import android.widget.ScrollView

import com.quameto.autoclosing.R

internal class ApplyButtonScrollRunnable(private val executeCommand: ExecuteCommandResultListener) : Runnable {
    override fun run() {
        executeCommand.fragment.requireView().findViewById<ScrollView>(R.id.scrollViewDeviceAccessories).smoothScrollTo(
            0,
            executeCommand.fragment.requireView().findViewById<Button>(R.id.btAccessorySetupApply)?.bottom
                ?: 0
        )
    }
}
