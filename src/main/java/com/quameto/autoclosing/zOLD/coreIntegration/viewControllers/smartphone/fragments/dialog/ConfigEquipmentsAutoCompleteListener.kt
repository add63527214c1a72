/*
 * Task-result callbacks that load the equipment available to a work order into the setup dialog
 * fragment. onPreExecute shows a progress blocker, and onComplete or onError hides it again.
 * onComplete stores the result on the fragment's woState. It then binds either the device list or
 * the accessory list to one autocomplete field: the exchange field in maintenance, otherwise the
 * serial field. When neither list can be bound, a non-maintenance order is routed to onError as a
 * synthetic I/O failure. onError resets the exchange switch and shows a non-cancelable alert.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import android.view.View

import androidx.appcompat.widget.SwitchCompat

import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.components.AutoFilterAutoCompleteTextView
import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.java.ListUtils
import br.com.calbetor.utils.java.StringUtils

import com.quameto.autoclosing.BuildConfig
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.equipments.AccessoryEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.DeviceEquipment
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableEquipments
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments.AvailableEquipmentsResponse

/**
 * Holds only the fragment. All view lookups, woState reads and alerts go through it, and the
 * nested adapters and click listeners get this instance to reach it.
 */
class ConfigEquipmentsAutoCompleteListener(
    val fragment: DeviceAccessorySetupDialogFragment,
) : ITaskResult<AvailableEquipmentsResponse> {

    /**
     * Runs before the request. The blocker it shows is hidden by whichever of onComplete or
     * onError ends the task.
     */
    override fun onPreExecute() {
        fragment.requireView()
            .findViewById<View>(R.id.progressBlockerDeviceAccessorySetup)
            ?.visibility = View.VISIBLE
    }

    /**
     * The result may be null; it is passed straight into the AvailableEquipments constructor.
     */
    override fun onComplete(result: AvailableEquipmentsResponse?) {
        // Stored before any branch reads the lists. If woState is null the assignment is skipped
        // and every later woState?. read below yields null.
        fragment.woState?.availableEquipments = AvailableEquipments(result)
        // Set by whichever branch binds an adapter. It keeps the accessory branch from running
        // after the device branch, and it decides whether the fallback at the end runs.
        var done = false
        // The device branch needs a DeviceEquipment and a non-empty device list; otherwise control
        // falls through to the accessory check.
        if (fragment.deviceAccessoryEquipment is DeviceEquipment && ListUtils.isNotEmpty(fragment.woState?.availableEquipments?.availableDevices)) { // Config Device
            val adapter = AbsListViewArrayAdapter(
                fragment.context, fragment.woState?.availableEquipments?.availableDevices,
                R.layout.simple_spinner_item, DeviceAdapter(this),
                R.layout.simple_dropdown_spinner_item
            )
            // The adapter goes to the exchange field for maintenance orders and to the serial
            // field otherwise; devices use a threshold of 1.
            if (fragment.woState?.isMaintenance == true) {
                fragment.requireView()
                    .findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledAccessorySetupExchange)
                    ?.setThreshold(1)

                fragment.requireView()
                    .findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledAccessorySetupExchange)
                    ?.setAdapter(adapter)

                fragment.requireView()
                    .findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledAccessorySetupExchange)
                    ?.onItemClickListener = InstalledExchangeDeviceItemClickListener(this, adapter)
            } else {
                fragment.requireView()
                    .findViewById<AutoFilterAutoCompleteTextView>(R.id.actvAccessorySetupSerial)
                    ?.setThreshold(1)

                fragment.requireView()
                    .findViewById<AutoFilterAutoCompleteTextView>(R.id.actvAccessorySetupSerial)
                    ?.setAdapter(adapter)

                fragment.requireView()
                    .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvAccessorySetupSerial)
                    ?.onItemClickListener = AccessorySetupSerialDeviceItemClickListener(this, adapter)
            }
            // Debug-only autofill. It runs for maintenance orders, or when the device serial is
            // still empty. The cast holds because the branch already checked the type. The first
            // device's serial is written to the exchange field only when maintenance is on and the
            // switch is checked. For example, a maintenance order with the switch off gets the
            // text in the serial field, even though its adapter was bound to the exchange field.
            if (BuildConfig.DEBUG_AUTO_FILL && (fragment.woState?.isMaintenance == true || StringUtils.isEmpty((fragment.deviceAccessoryEquipment as DeviceEquipment).serialNumber)) && fragment.woState?.availableEquipments?.availableDevices != null && ListUtils.isNotEmpty(fragment.woState?.availableEquipments?.availableDevices)) {
                if (fragment.woState?.isMaintenance == true && fragment.requireView()
                        .findViewById<SwitchCompat?>(R.id.swExchangeDeviceSetup)?.isChecked == true
                ) {
                    fragment.requireView()
                        .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvInstalledAccessorySetupExchange)
                } else {
                    fragment.requireView()
                        .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvAccessorySetupSerial)

                }?.setText(fragment.woState?.availableEquipments?.availableDevices?.get(0)?.serialNumber)
                // Puts the cursor at the end of the text, in the same field chosen by the same
                // maintenance-and-switch test.
                ViewUtils.setEndSelection(
                    if (fragment.woState?.isMaintenance == true && fragment.requireView()
                            .findViewById<SwitchCompat?>(R.id.swExchangeDeviceSetup)?.isChecked == true
                    ) {
                        fragment.requireView()
                            .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvInstalledAccessorySetupExchange)
                    } else {
                        fragment.requireView()
                            .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvAccessorySetupSerial)
                    }
                )
                // Focus moves to the filled field only when the equipment is not yet configured.
                if (fragment.deviceAccessoryEquipment == null || !fragment.deviceAccessoryEquipment!!.configured) {
                    fragment.requestFocus(
                        if (fragment.woState?.isMaintenance == true && fragment.requireView()
                                .findViewById<SwitchCompat?>(R.id.swExchangeDeviceSetup)?.isChecked == true
                        ) {
                            fragment.requireView()
                                .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvInstalledAccessorySetupExchange)
                        } else {
                            fragment.requireView()
                                .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvAccessorySetupSerial)
                        }
                    )
                }
            }
            // Marked done even when autofill was skipped, because the adapter is already bound.
            done = true
        }
        // The accessory branch mirrors the device branch, but it lists accessories and autofills
        // the model name instead of the serial.
        if (!done && fragment.deviceAccessoryEquipment is AccessoryEquipment && ListUtils.isNotEmpty(fragment.woState?.availableEquipments?.availableAccessories)) { // Config Accessory
            val adapter = AbsListViewArrayAdapter(
                fragment.context, fragment.woState?.availableEquipments?.availableAccessories,
                R.layout.simple_spinner_item, AccessoryAdapter(this),
                R.layout.simple_dropdown_spinner_item
            )
            if (fragment.woState?.isMaintenance == true) {
                fragment.requireView()
                    .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvInstalledAccessorySetupExchange)
                    ?.setAdapter(adapter)
                // Accessories use a threshold of 0 here, where devices use 1.
                fragment.requireView()
                    .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvInstalledAccessorySetupExchange)
                    ?.setThreshold(0)

                fragment.requireView()
                    .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvInstalledAccessorySetupExchange)
                    ?.onItemClickListener = InstalledExchangeAccessoryItemClickListener(this, adapter)
            } else {
                fragment.requireView()
                    .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvAccessorySetupSerial)
                    ?.setAdapter(adapter)

                fragment.requireView()
                    .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvAccessorySetupSerial)
                    ?.setThreshold(0)

                fragment.requireView()
                    .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvAccessorySetupSerial)
                    ?.onItemClickListener = AccessorySetupSerialAccessoryItemClickListener(this, adapter)
            }
            // Accessory autofill requires an empty model name whatever the order type. Unlike the
            // device branch, maintenance alone does not enable it. Field choice still follows the
            // maintenance-and-switch test.
            if (BuildConfig.DEBUG_AUTO_FILL && StringUtils.isEmpty((fragment.deviceAccessoryEquipment as AccessoryEquipment).modelName) && fragment.woState?.availableEquipments?.availableAccessories != null && ListUtils.isNotEmpty(fragment.woState?.availableEquipments?.availableAccessories)) {
                if (fragment.woState?.isMaintenance == true && fragment.requireView()
                        .findViewById<SwitchCompat?>(R.id.swExchangeDeviceSetup)?.isChecked == true
                ) {
                    fragment.requireView()
                        .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvInstalledAccessorySetupExchange)
                } else {
                    fragment.requireView()
                        .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvAccessorySetupSerial)
                }?.setText(fragment.woState?.availableEquipments?.availableAccessories?.get(0)?.modelName)
                ViewUtils.setEndSelection(
                    if (fragment.woState?.isMaintenance == true && fragment.requireView()
                            .findViewById<SwitchCompat?>(R.id.swExchangeDeviceSetup)?.isChecked == true
                    ) {
                        fragment.requireView()
                            .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvInstalledAccessorySetupExchange)
                    } else {
                        fragment.requireView()
                            .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvAccessorySetupSerial)
                    }
                )
                // Same rule as for devices: focus only when not yet configured.
                if (fragment.deviceAccessoryEquipment == null || !fragment.deviceAccessoryEquipment!!.configured) {
                    fragment.requestFocus(
                        if (fragment.woState?.isMaintenance == true && fragment.requireView()
                                .findViewById<SwitchCompat?>(R.id.swExchangeDeviceSetup)?.isChecked == true
                        ) {
                            fragment.requireView()
                                .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvInstalledAccessorySetupExchange)
                        } else {
                            fragment.requireView()
                                .findViewById<AutoFilterAutoCompleteTextView?>(R.id.actvAccessorySetupSerial)
                        }
                    )
                }
            }
            done = true
        }
        // Reached when no list was bound. Examples: a DeviceEquipment with an empty device list,
        // or an equipment of neither type.
        if (!done) {
            // For maintenance orders an empty list just turns the exchange option off, and no
            // error is shown.
            if (fragment.woState != null && fragment.woState!!.isMaintenance) {
                fragment.requireView().findViewById<SwitchCompat?>(R.id.swExchangeDeviceSetup)
                    ?.isChecked = false
            } else {
                // Outside maintenance a response carrying a UserMessageException is built, so
                // onError takes its message branch and shows msg_error_io.
                val availableEquipmentsResponse = AvailableEquipmentsResponse().apply {
                    exception =
                        UserMessageException(fragment.getString(R.string.msg_error_io))
                }
                onError(availableEquipmentsResponse)
            }
        }
        // Hidden last, after any adapter binding and after the fallback. When onError ran it has
        // already hidden the blocker, so this is a repeat.
        fragment.requireView()
            .findViewById<View>(R.id.progressBlockerDeviceAccessorySetup)
            ?.visibility = View.GONE
    }

    /**
     * Hides the blocker first so the alert is not covered. It is also called directly from
     * onComplete's fallback.
     */
    override fun onError(result: AvailableEquipmentsResponse?): Boolean {
        fragment.requireView()
            .findViewById<View>(R.id.progressBlockerDeviceAccessorySetup)
            ?.visibility = View.GONE
        // The switch is checked when woState is null or the order is not maintenance, and
        // unchecked for a maintenance order.
        fragment.requireView()
            .findViewById<SwitchCompat?>(R.id.swExchangeDeviceSetup)
            ?.setChecked(fragment.woState == null || !fragment.woState!!.isMaintenance)

        // A UserMessageException's own message is shown with DismissOnErrorRunnable. Any other or
        // missing exception shows the generic msg_error_io with DismissOnErrorAlternateRunnable.
        if (result?.exception is UserMessageException) {
            fragment.alertDialogInstanceNoTitleNotCancelable(
                result?.exception?.message,
                DismissOnErrorRunnable(this))
        } else {
            fragment.alertDialogInstanceNoTitleNotCancelable(
                R.string.msg_error_io,
                DismissOnErrorAlternateRunnable(this)
            )
        }
        // Returns true in every case.
        return true
    }
}
