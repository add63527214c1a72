/*
 * Drives a setup dialog fragment through an async fetch of the equipment available for a work
 * order. onPreExecute shows a progress blocker. onComplete stores the response on
 * fragment.woState, builds a filterable adapter and attaches it to either the exchange field
 * (maintenance) or the main serial field, then hides the blocker. When no devices come back, it
 * unchecks the exchange switch, offers a technology change, or hands a user message to onError,
 * which hides the blocker, resets the switch and shows an alert. Every method calls
 * fragment.requireView(), so the fragment's view must still exist when the task reports back.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.components.AutoFilterAutoCompleteTextView
import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.java.ListUtils
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.viewcontroller.ProjectViewHelper

import com.quameto.autoclosing.BuildConfig
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableDevice
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableEquipments
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments.AvailableEquipmentsResponse

/**
 * Holds only the fragment; all state read or written here lives on fragment.woState and
 * fragment.mainEquipment.
 */
class AvailableEquipmentsTaskCallback(private val fragment: MainSetupDialogFragment):
    ITaskResult<com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments.AvailableEquipmentsResponse> {

    override fun onPreExecute() {
        fragment.requireView().findViewById<View?>(R.id.progressBlockerMainSetup)?.visibility = View.VISIBLE
    }

    override fun onComplete(result: com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments.AvailableEquipmentsResponse?) {
        val woState = fragment.woState

        // A null result and a null or empty devicesAvailable list both fall through to the
        // no-devices branch.
        if (result != null && result.devicesAvailable.isNullOrEmpty().not()) {
            // Stored on woState before the adapter is built. The adapter gets a copy of the list,
            // because its filter replaces the list's contents with the matches.
            woState?.availableEquipments = AvailableEquipments(result)

            val adapter = AbsListViewArrayAdapter(
                fragment.context,
                woState?.availableEquipments?.availableDevices?.let { ArrayList(it) },
                R.layout.simple_spinner_item,
                object: AbsListViewArrayAdapter.ViewGetterAbsListViewArrayAdapter<AvailableDevice>() {
                    override fun getView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup?,
                        devicesAvailable: AvailableDevice?,
                        resId: Int
                    ): View {
                        var convertView = convertView
                        if(convertView == null)
                            convertView = LayoutInflater.from(fragment.requireContext()).inflate(resId, parent, false)
                        // The non-null assertion holds because convertView was either recycled or
                        // inflated just above.
                        val text = convertView!!.findViewById<TextView>(R.id.text)
                        // Label is the model name plus " Serial <serial>" when a serial exists:
                        // model "X1", serial "99" gives "X1  Serial 99" (two spaces, from the
                        // joined literals) before capitalization; with no serial it is "X1 ".
                        fragment.setText(
                            text,
                            StringUtils.capitalizeUpperCase(
                                devicesAvailable?.modelName + " " +
                                if(devicesAvailable?.serialNumber.isNullOrEmpty().not()) " Serial " + devicesAvailable?.serialNumber else ""
                            )
                        )
                        return convertView
                    }

                    override fun isMatch(item: AvailableDevice?, query: CharSequence?): Boolean {
                        // Case-insensitive substring match on serial or model name. A null query
                        // becomes "", which matches every item that has a non-null serial or
                        // model.
                        return (item?.serialNumber?.contains(query ?: "", true) ?: false) ||
                                (item?.modelName?.contains(query ?: "", true) ?: false)
                    }
                },
                R.layout.simple_dropdown_spinner_item
            )
            // Maintenance orders pick the replacement through the exchange field; other orders
            // fill the main serial field.
            if(woState?.isMaintenance == true) {
                fragment.requireView().findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvInstalledEquipmentExchange)?.setAdapter(adapter)
                fragment.requireView().findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvInstalledEquipmentExchange)?.setThreshold(0)
                fragment.requireView().findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvInstalledEquipmentExchange)?.setOnItemClickListener(object:
                    AdapterView.OnItemClickListener {
                    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // position indexes adapter.list, which holds the filtered matches, so it
                        // lines up with the row the user tapped.
                        fragment.requireView().findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvInstalledEquipmentExchange)?.setText(adapter.list[position].serialNumber)
                        ViewUtils.setEndSelection(fragment.requireView().findViewById(R.id.actvInstalledEquipmentExchange))
                        AndroidUtils.hideVirtualKeyboard(fragment)
                    }
                })
            } else {
                fragment.requireView().findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvMainSetupSerial)?.setAdapter(adapter)
                fragment.requireView().findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvMainSetupSerial)?.setThreshold(0)
                fragment.requireView().findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvMainSetupSerial)?.setOnItemClickListener(object:
                    AdapterView.OnItemClickListener {
                    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        fragment.requireView().findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvMainSetupSerial)?.setText(adapter.list[position].serialNumber)
                        // Only this branch copies the chosen serial into mainEquipment, reading it
                        // back from the field after setText.
                        fragment.mainEquipment?.serialNumber = fragment.getText(fragment.requireView().findViewById(R.id.actvMainSetupSerial))
                        ViewUtils.setEndSelection(fragment.requireView().findViewById(R.id.actvMainSetupSerial))
                        AndroidUtils.hideVirtualKeyboard(fragment)
                    }
                })
            }

            // Debug autofill runs for maintenance orders, or for others only while the main
            // equipment has no serial yet, and puts the first device's serial into the chosen
            // field.
            if (BuildConfig.DEBUG_AUTO_FILL && ((woState?.isMaintenance ?: false) ||
                        StringUtils.isEmpty(fragment.mainEquipment?.serialNumber))) {
                woState?.availableEquipments?.availableDevices?.let {
                    if(ListUtils.isNotEmpty(it)) {
                        // The exchange field is used only when the order is maintenance and the
                        // exchange switch is checked; otherwise the main serial field is filled,
                        // even for maintenance.
                        val auto: AutoFilterAutoCompleteTextView? =
                            if(woState?.isMaintenance == true && fragment.requireView()
                                    .findViewById<SwitchCompat?>(R.id.swExchangeDeviceSetup)?.isChecked == true) {
                                fragment.requireView().findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvInstalledEquipmentExchange)?.setText(it[0]?.serialNumber)
                                fragment.requireView().findViewById(R.id.actvInstalledEquipmentExchange)
                            } else {
                                fragment.requireView().findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvMainSetupSerial)?.setText(it[0]?.serialNumber)
                                fragment.requireView().findViewById(R.id.actvMainSetupSerial)
                            }
                        ViewUtils.setEndSelection(auto)

                        // Focus moves to the filled field only when there is no main equipment or
                        // it is not yet configured.
                        if(fragment.mainEquipment == null || fragment.mainEquipment!!.configured.not()) {
                            fragment.requestFocus(auto)
                        }
                    }
                }
            }
        } else {
            if(woState?.isMaintenance == true) {
                // For maintenance an empty list just turns the exchange switch off, with no
                // message.
                fragment.requireView().findViewById<SwitchCompat?>(R.id.swExchangeDeviceSetup)?.isChecked = false
            } else {
                if(woState?.allowsProductExchange == true) {
                    // Yes triggers onTechnologyChange; both answers close the dialog.
                    fragment.createDialogWithMsgYesNoButtonNoTitle(R.string.device_setup_technology_change_msg,
                        object : ProjectViewHelper.AlertDialogYesNoButtonResult {
                            override fun onButtonClick(userClickedPositiveButton: Boolean) {
                                if(userClickedPositiveButton)
                                    fragment.onConfigureDevice?.onTechnologyChange()
                                fragment.dismiss()
                            }
                        })
                } else {
                    // Builds a response carrying a UserMessageException so onError shows the I/O
                    // error alert; its return value is ignored.
                    onError(AvailableEquipmentsResponse().also { it.exception = UserMessageException(fragment.getString(
                        R.string.msg_error_io)) })
                }
            }
        }

        // Reached by every branch, so the blocker is hidden even after onError has already hidden
        // it.
        fragment.requireView().findViewById<View?>(R.id.progressBlockerMainSetup)?.visibility = View.GONE
    }

    override fun onError(result: com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments.AvailableEquipmentsResponse?): Boolean {
        fragment.requireView().findViewById<View?>(R.id.progressBlockerMainSetup)?.visibility = View.GONE
        // Checked for non-maintenance orders and unchecked for maintenance; true when woState or
        // isMaintenance is null.
        fragment.requireView().findViewById<SwitchCompat?>(R.id.swExchangeDeviceSetup)?.isChecked = fragment.woState?.isMaintenance?.not() ?: true
        // Returns true only after showing a UserMessageException's message; any other error gets
        // no dialog here and false is returned.
        if(result?.exception is UserMessageException) {
            fragment.alertDialogInstanceNoTitleNotCancelable(result?.exception?.message
            ) {
                // After the alert is closed, installation orders close the setup dialog; other
                // orders keep it open.
                if (fragment.woState?.isInstallation == true)
                    fragment.dismiss()
            }
            return true
        }

        return false
    }
}
