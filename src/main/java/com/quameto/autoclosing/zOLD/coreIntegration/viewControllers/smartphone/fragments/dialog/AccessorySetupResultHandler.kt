/*
 * Reacts to the three phases of an accessory setup request for DeviceAccessorySetupDialogFragment,
 * changing only that fragment's views and fields. onPreExecute shows the progress blocker and
 * makes the dialog non-cancelable. onComplete filters the returned input, output and communication
 * ports through the dialog, stores them on a new InstallationPort, fills the port spinners and
 * locks the earlier inputs. onError makes the dialog cancelable again and hides the blocker. Every
 * callback calls requireView, so the fragment must still have its view when a callback runs.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat

import br.com.calbetor.utils.android.components.AutoFilterAutoCompleteTextView
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.java.ListUtils

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.locations.InstallationPort
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.PortType
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupAccessory.SetupAccessoryResponse

class AccessorySetupResultHandler(private val dialog: DeviceAccessorySetupDialogFragment) :
    ITaskResult<SetupAccessoryResponse> {
    override fun onPreExecute() {
        dialog.requireView().findViewById<View>(R.id.progressBlockerDeviceAccessorySetup)
            ?.apply {
                visibility = View.VISIBLE
            }
        // While the request runs, back press and outside touches cannot dismiss the dialog;
        // onComplete and onError both set this back to true.
        dialog.isCancelable = false
        dialog.bondConfiguredWebservice = false
    }

    override fun onComplete(result: SetupAccessoryResponse?) {
        // Throws only when all three lists in the response are empty; one non-empty list, such as
        // inputs [1, 2] with no outputs or communication ports, is enough to continue.
        if (ListUtils.isEmpty(result?.inputPortsList) &&
            ListUtils.isEmpty(result?.outputPortsList) &&
            ListUtils.isEmpty(result?.communicationPortsList)
        ) throw UserMessageException(dialog.getStringFromId(R.string.device_accessory_setup_ports_empty))

        // Each list is filtered with its own PortType code, so ports the dialog already treats as
        // configured are dropped per type; the cast gives the dialog method the ArrayList it
        // takes.
        val inputList = dialog.removeAlreadyConfiguredPorts(result?.inputPortsList as ArrayList<Int>?, PortType.INPUT.type)
        val outputList = dialog.removeAlreadyConfiguredPorts(result?.outputPortsList as ArrayList<Int>?, PortType.OUTPUT.type)
        val communicationList = dialog.removeAlreadyConfiguredPorts(result?.communicationPortsList as ArrayList<Int>?, PortType.COMMUNICATION.type)

        // A different message from the first check: the response did have ports, but filtering
        // left none, for example inputs [1, 2] where both are already configured.
        if (ListUtils.isEmpty(inputList) &&
            ListUtils.isEmpty(outputList) &&
            ListUtils.isEmpty(communicationList)
        ) throw UserMessageException(dialog.getStringFromId(R.string.device_accessory_setup_ports_already_configured))

        // A fresh InstallationPort replaces any earlier one before the filtered lists are
        // assigned; when deviceAccessoryEquipment is null, every one of these assignments is
        // skipped.
        dialog.deviceAccessoryEquipment?.installationPort = InstallationPort()
        dialog.deviceAccessoryEquipment?.installationPort?.inputPorts = inputList
        dialog.deviceAccessoryEquipment?.installationPort?.outputPorts = outputList
        dialog.deviceAccessoryEquipment?.installationPort?.communicationPorts = communicationList

        dialog.configPorts(inputList, outputList, communicationList)

        dialog.isCancelable = true
        dialog.bondConfiguredWebservice = true
        // After success only the three port spinners stay editable, while serial, scanner,
        // exchange, location and main-device controls are disabled, so the selection the ports
        // were fetched for cannot change.
        dialog.setEnabled(
            true,
            dialog.requireView().findViewById<Spinner>(R.id.spnInputPort),
            dialog.requireView().findViewById<Spinner>(R.id.spnOutputPort),
            dialog.requireView().findViewById<Spinner>(R.id.spnCommunicationPort)
        )
        dialog.setEnabled(
            false,
            dialog.requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvAccessorySetupSerial),
            dialog.requireView().findViewById<AppCompatImageView>(R.id.ivQRBarcodeReader),
            dialog.requireView().findViewById<SwitchCompat>(R.id.swExchangeDeviceSetup),
            dialog.requireView().findViewById<AutoFilterAutoCompleteTextView>(R.id.actvInstalledAccessorySetupExchange),
            dialog.requireView().findViewById<Spinner>(R.id.spnInstallationLocations),
            dialog.requireView().findViewById<TextView>(R.id.btDeviceSetupInstallationLocation),
            dialog.requireView().findViewById<Spinner>(R.id.spnMainDevices)
        )

        // Scroll down so the apply button becomes visible
        dialog.requireView().findViewById<ScrollView>(R.id.scrollViewDeviceAccessories)
            ?.post(
                object : Runnable {
                    // Runs later from the view's message queue rather than at once; if the apply
                    // button is missing, the target is 0, the top of the scroll view.
                    override fun run() {
                        dialog.requireView().findViewById<ScrollView>(R.id.scrollViewDeviceAccessories)
                            .smoothScrollTo(
                                0,
                                dialog.requireView().findViewById<Button>(R.id.btAccessorySetupApply)
                                    ?.bottom ?: 0
                            )
                    }
                })

        dialog.requireView().findViewById<View>(R.id.progressBlockerDeviceAccessorySetup)
            ?.apply {
                visibility = View.GONE
            }
    }

    override fun onError(result: SetupAccessoryResponse?): Boolean {
        dialog.isCancelable = true
        dialog.bondConfiguredWebservice = false
        // The exchange switch is unchecked only when the work order is a maintenance one;
        // otherwise its state is kept.
        if (dialog.woState?.isMaintenance == true)
            dialog.requireView().findViewById<SwitchCompat>(R.id.swExchangeDeviceSetup)?.apply {
                isChecked = false
            }
        dialog.requireView().findViewById<View>(R.id.progressBlockerDeviceAccessorySetup)
            ?.apply {
                visibility = View.GONE
            }
        // Returns true only when the response carries a UserMessageException, after showing its
        // message through alertDialogInstanceNoTitleNotCancelable; any other exception, or none,
        // gives false.
        return if (result?.exception is UserMessageException) {
            dialog.alertDialogInstanceNoTitleNotCancelable(result.exception?.message)
            true
        } else false
    }
}
