/*
 * Handles a pick from an AvailableAccessory list. It writes the chosen item's model name into the
 * actvAccessorySetupSerial field of the shared listener's fragment, then passes that field to
 * ViewUtils.setEndSelection.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import android.view.View
import android.widget.AdapterView

import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.components.AutoFilterAutoCompleteTextView
import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableAccessory

class AccessorySetupSerialAccessoryItemClickListener(private val outer: ConfigEquipmentsAutoCompleteListener,
                                                     private val adapterAccessory: AbsListViewArrayAdapter<AvailableAccessory>) :
    AdapterView.OnItemClickListener {
    @Override
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Any exception here is printed and swallowed, such as a fragment with no view or a
        // position outside adapterAccessory.list. The click then does nothing further.
        try {
            outer.fragment.view!!
                .findViewById<AutoFilterAutoCompleteTextView>(R.id.actvAccessorySetupSerial)
                ?.setText(adapterAccessory.list[position].modelName)
            ViewUtils.setEndSelection(outer.fragment.view!!
                .findViewById<AutoFilterAutoCompleteTextView>(R.id.actvAccessorySetupSerial))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
