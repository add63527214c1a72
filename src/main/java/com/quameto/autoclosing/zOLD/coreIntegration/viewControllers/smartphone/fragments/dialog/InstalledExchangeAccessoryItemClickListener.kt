/*
 * Handles a pick from an AvailableAccessory list. It puts the chosen item's model name into the
 * actvInstalledAccessorySetupExchange field of the shared listener's fragment, then passes that
 * field to ViewUtils.setEndSelection.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import android.view.View
import android.widget.AdapterView

import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.components.AutoFilterAutoCompleteTextView
import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableAccessory

class InstalledExchangeAccessoryItemClickListener(private val outer: ConfigEquipmentsAutoCompleteListener,
                                                  private val adapterAccessory: AbsListViewArrayAdapter<AvailableAccessory>) :
    AdapterView.OnItemClickListener {
    @Override
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // No try block surrounds these calls. A fragment without a view, or a position outside
        // adapterAccessory.list, therefore throws to the caller of onItemClick.
        outer.fragment.view!!
            .findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledAccessorySetupExchange)
            ?.setText(adapterAccessory.list[position].modelName)

        ViewUtils.setEndSelection(outer.fragment.view!!
            .findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledAccessorySetupExchange))
    }
}
