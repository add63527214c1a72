/*
 * Shows device equipments as rows with a formatted description and a test button. The button's
 * label, background and text colour reflect whether each device is already tested. setDevices
 * swaps in a whole list and rebinds every row. onCreateViewHolder inflates adapter_tests and
 * onBindViewHolder fills it. Button taps go to the listener given at construction, with the
 * equipment and its bound position.
 */
package com.quameto.autoclosing.ui.tests.hybridTests.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.calbetor.utils.android.androidtools.ColorUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.java.StringUtils

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.equipments.IDeviceEquipment

import java.text.MessageFormat
import java.util.ArrayList

class TestDevicesAdapter(val listener: (IDeviceEquipment,Int)->Unit): RecyclerView.Adapter<HybridTestsViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until setDevices is called.
     */
    private var deviceEquipments : ArrayList<IDeviceEquipment> = arrayListOf()

    override fun getItemCount(): Int = deviceEquipments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HybridTestsViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_tests, parent, false)
        return HybridTestsViewHolder(view)
    }

    override fun onBindViewHolder(holder: HybridTestsViewHolder, position: Int) {
        val deviceEquipment = this.deviceEquipments[position]
        // Prefers newSerialNumber when StringUtils reports it non-empty, otherwise uses
        // serialNumber; for example, a null new number and an old number A1 shows A1.
        val serialNumber = if (StringUtils.isNotEmptyOrNull(deviceEquipment.newSerialNumber)) deviceEquipment.newSerialNumber else deviceEquipment.serialNumber
        // Description and button styling are applied only when the item view has a context.
        holder.itemView.context?.let { context ->
            holder.textViewEquipmentDescription.text = MessageFormat.format(context.getString(R.string.hybrid_tests_item_description), deviceEquipment.productServiceDescription, serialNumber)
            // The defaults style a tested device: tested label, disabled selector and primary text
            // colour.
            var text = R.string.tests_tested_label
            var background = R.drawable.selector_disable
            var textColor = R.color.textColorPrimary

            // An untested device switches to the testable label, the enabled selector and dark red
            // text.
            if (!deviceEquipment.tested) {
                text = R.string.tests_testable_label
                background = R.drawable.selector_enable
                textColor = R.color.redDarkLib
            }

            holder.btnTestAction.text = context.getString(text)
            holder.btnTestAction.setBackgroundResource(background)
            ViewUtils.setTextColor(ColorUtils.getColor(context, textColor), holder.btnTestAction)
        }

        // The listener receives the position captured at bind time, not the holder's current
        // adapter position.
        holder.btnTestAction.setOnClickListener {

            this.listener(deviceEquipment, position)
        }
    }

    /**
     * Keeps the caller's list object itself rather than a copy, then redraws every row.
     */
    fun setDevices(list: ArrayList<IDeviceEquipment>){
        this.deviceEquipments = list
        notifyDataSetChanged()
    }
}
