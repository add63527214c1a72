/*
 * Supplies rows and the filter test for an autocomplete list of AvailableDevice items, in the same
 * way as AccessoryAdapter. Unlike it, an item can match on serial number or model name, and each
 * row shows both, through the shared listener's fragment.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter
import br.com.calbetor.utils.java.StringUtils

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableDevice

class DeviceAdapter(private val outer: ConfigEquipmentsAutoCompleteListener) :
    AbsListViewArrayAdapter.ViewGetterAbsListViewArrayAdapter<AvailableDevice>() {

    @Override
    override fun isMatch(item: AvailableDevice?, query: CharSequence?): Boolean {
        // The serial number is tried first and the model name second, each case-insensitively with
        // nulls read as empty. So query "12" matches a device whose serial contains "12" even when
        // its model name does not.
        if ((item?.serialNumber ?: "").contains(query ?: "", true)) return true

        return (item?.modelName ?: "").contains(query ?: "", true)
    }

    @Override
    override fun getView(position: Int,
                         oldView: View?,
                         parent: ViewGroup?,
                         devicesAvailable: AvailableDevice?,
                         resId: Int): View? {
        var view: View? = oldView
        if (view == null) {
            view = LayoutInflater.from(outer.fragment.context)
                .inflate(resId, parent, false)
        }

        val tv = view?.findViewById<TextView>(R.id.text)
        // The " Serial " suffix and the number are appended only when StringUtils.isEmpty reports
        // the serial as non-empty; otherwise the row shows the model name alone.
        outer.fragment.setText(tv, StringUtils.capitalizeUpperCase(devicesAvailable?.modelName) +
                (if (StringUtils.isEmpty(devicesAvailable?.serialNumber)) "" else " Serial " +
                        devicesAvailable?.serialNumber))
        return view
    }
}
