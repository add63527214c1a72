/*
 * Supplies rows and the filter test for an autocomplete list of AvailableAccessory items. isMatch
 * decides which items fit the typed text, and getView builds or reuses a row that shows the model
 * name. Both use the shared listener's fragment, for the context and for setting text.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter
import br.com.calbetor.utils.java.StringUtils

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableAccessory

class AccessoryAdapter(private val outer: ConfigEquipmentsAutoCompleteListener) :
    AbsListViewArrayAdapter.ViewGetterAbsListViewArrayAdapter<AvailableAccessory>() {

    @Override
    override fun isMatch(accessory: AvailableAccessory?,
                         query: CharSequence?): Boolean {
        // A null accessory, model name or query each reads as empty text, so a null query matches
        // every item. Matching ignores case.
        return (accessory?.modelName ?: "").contains(query ?: "", true)
    }

    @Override
    override fun getView(position: Int,
                         oldView: View?,
                         parent: ViewGroup?,
                         accessoryAvailable: AvailableAccessory?,
                         resId: Int): View? {
        var view: View? = oldView
        if (view == null) {
            view = LayoutInflater.from(outer.fragment.context)
                .inflate(resId, parent, false)
        }

        val tv = view?.findViewById<TextView>(R.id.text)
        outer.fragment.setText(tv, StringUtils.capitalizeUpperCase(accessoryAvailable?.modelName))
        return view
    }
}
