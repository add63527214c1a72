/*
 * Builds a test command from one test entry of the configuration check response. The constructor
 * copies the identity and ordering fields. It chooses a test descriptor by trying the richest mix
 * of type, subtype and category first. It wraps the optional file, LoRaWAN, port and accessory
 * setups in their core value classes. The raw text, boolean and double values are kept beside the
 * descriptor, and the status starts as pending.
 */
package com.quameto.autoclosing.model.domain.woState.tests

import com.quameto.autoclosing.model.domain.wireless.ProtoCommand
import com.quameto.autoclosing.model.domain.wireless.StatusTest
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.CoreAccessorySetup
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.CoreFile
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.CoreLoraWan
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.CorePortSetup
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.TestFormat
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.TestDescriptor
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.UnknownDescriptor
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.command.CommandDescriptor
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.commandEvent.CommandEventDescriptor
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.event.EventDescriptor
import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationResponse
import com.quameto.autoclosing.utils.functions.ifLet
import com.google.gson.annotations.SerializedName

/**
 * A null test still builds a command: it is disabled, pending, has a test format, and its raw
 * values and optional setups are null.
 */
class Command(test: CheckTestsByConfigurationResponse.TestByConfiguration.TestGroup.Test?) : TestItem() {

    @SerializedName("value")
    var value: String? = null

    /**
     * The constructor never sets this field, so every new command starts pending.
     */
    @SerializedName("statusTest")
    var statusTest: StatusTest = StatusTest.Pending()

    @SerializedName("enabled")
    var enabled: Boolean? = null

    @SerializedName("assistantCommand1")
    var assistantCommand1: Long? = null

    @SerializedName("assistantCommand2")
    var assistantCommand2: Long? = null

    @SerializedName("executionOrder")
    var executionOrder: Int? = null

    @SerializedName("testDescriptor")
    var testDescriptor: TestDescriptor? = null

    @SerializedName("testFormat")
    var testFormat: TestFormat? = null

    @SerializedName("coreFile")
    var coreFile: CoreFile? = null

    @SerializedName("coreLoraWan")
    var coreLoraWan: CoreLoraWan? = null

    @SerializedName("corePortsSetup")
    var corePortsSetup: ArrayList<CorePortSetup>? = null

    @SerializedName("coreAccessorySetup")
    var coreAccessorySetup: CoreAccessorySetup? = null

    @SerializedName("externalParameter")
    var externalParameter: Int? = null

    @SerializedName("textValue")
    var textValue: String? = null

    @SerializedName("booleanValue")
    var booleanValue: Boolean? = null

    @SerializedName("doubleValue")
    var doubleValue: Double? = null

    @SerializedName("initialDoubleValue")
    var initialDoubleValue: Double? = null

    @SerializedName("finalDoubleValue")
    var finalDoubleValue: Double? = null

    init {
        this.wocActivationTestId = test?.wocActivationTestId
        this.id = test?.activationProcedureId
        // A missing test or missing flag leaves the command disabled.
        this.enabled = test?.enabled ?: false
        this.description = test?.description
        this.assistantCommand1 = test?.assistantCommand1
        this.assistantCommand2 = test?.assistantCommand2
        this.executionOrder = test?.executionOrder
        // Command+event, then plain command, then event, falling back to the unknown descriptor
        this.testDescriptor =
            ifLet(
                test?.testType,
                test?.testSubType,
                test?.testCategoryId
            ) { testType, testSubType, testCategoryId ->
                CommandEventDescriptor(
                    testType, testSubType, test?.booleanValue,
                    EventDescriptor(testCategoryId, test?.testSubCategoryId, test?.booleanValue)
                )
            } ?: ifLet(
                test?.testType,
                test?.testSubType
            ) { testType, subValue ->
                CommandDescriptor(testType, subValue)
            } ?: (if (test != null) {
                // This branch runs only when both ifLet chains above yield null. An event
                // descriptor then needs a category id; without one, the unknown descriptor built
                // from ProtoCommand.UNKNOWN is used.
                test.testCategoryId?.let {
                    EventDescriptor(
                        it, test.testSubCategoryId,
                        test.booleanValue
                    )
                }
            } else
                null) ?: UnknownDescriptor(
                ProtoCommand.UNKNOWN.testDescriptor.value,
                ProtoCommand.UNKNOWN.testDescriptor.subValue,
                ProtoCommand.UNKNOWN.testDescriptor.onOffValue
            )
        // A format object is always created, even when the id is null. Deny defaults to false.
        this.testFormat = TestFormat(test?.testFormatId, test?.testFormatDeny ?: false)
        // The core file and the LoRaWAN setup stay null unless the response carries them.
        test?.coreFile?.let {
            coreFile = it.let { CoreFile(it) }
        }
        test?.loraWan?.let {
            coreLoraWan = it.let { CoreLoraWan(it) }
        }
        // corePortsSetup stays null for a missing or empty port list, and is created only when at
        // least one entry exists. The ?.add below relies on that. For example, an empty list
        // leaves null, while two entries give a list of two CorePortSetup.
        test?.portsSetup?.let {
            if (!it.isEmpty()) {
                corePortsSetup = ArrayList()
            }
            for (value in it) {
                corePortsSetup?.add(CorePortSetup(value))

            }
        }
        // Stays null when the response has no accessory setup.
        test?.accessorySetup?.let {
            coreAccessorySetup = CoreAccessorySetup(it)
        }
        // These values are copied without defaults, so each one may be null.
        this.externalParameter = test?.externalParameter
        this.textValue = test?.textValue
        this.booleanValue = test?.booleanValue
        this.doubleValue = test?.doubleValue
        this.initialDoubleValue = test?.initialDoubleValue
        this.finalDoubleValue = test?.finalDoubleValue
    }
}
