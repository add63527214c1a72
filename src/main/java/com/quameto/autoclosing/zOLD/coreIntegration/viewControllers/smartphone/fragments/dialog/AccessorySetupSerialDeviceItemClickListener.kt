/*
 * Handles a pick from an AvailableDevice list. The chosen device's serial number, not its model
 * name, goes into the same actvAccessorySetupSerial field. The field is then passed to
 * ViewUtils.setEndSelection, and the virtual keyboard is hidden.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import android.view.View
import android.widget.AdapterView

import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.components.AutoFilterAutoCompleteTextView
import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableDevice

class AccessorySetupSerialDeviceItemClickListener(private val outer: ConfigEquipmentsAutoCompleteListener,
                                                  private val adapterDevice: AbsListViewArrayAdapter<AvailableDevice>) :
    AdapterView.OnItemClickListener {
    @Override
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            outer.fragment.view!!
                .findViewById<AutoFilterAutoCompleteTextView>(R.id.actvAccessorySetupSerial)
                ?.setText(adapterDevice.list[position].serialNumber)

            ViewUtils.setEndSelection(outer.fragment.view!!
                .findViewById<AutoFilterAutoCompleteTextView>(R.id.actvAccessorySetupSerial))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This call sits outside the try block, so AndroidUtils.hideVirtualKeyboard runs even when
        // filling the field threw and the exception was only printed.
        AndroidUtils.hideVirtualKeyboard(outer.fragment)
    }
}
