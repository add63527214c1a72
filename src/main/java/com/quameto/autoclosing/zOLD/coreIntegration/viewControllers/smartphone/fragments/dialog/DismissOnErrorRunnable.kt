/*
 * When run, closes the listener's fragment through dismiss, but only when fragment.woState exists
 * and isInstallation is true.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import com.quameto.autoclosing.model.domain.woState.WOState

class DismissOnErrorRunnable(private val outer: ConfigEquipmentsAutoCompleteListener) :
    Runnable {
    override fun run() {
        val state: WOState? = outer.fragment.woState
        if (state != null) {
            if (state.isInstallation) {
                outer.fragment.dismiss()
            }
        }
    }
}
