/*
 * Holds the parsed reply of a check of tests by configuration, built from JSON through Gson's
 * SerializedName mapping. The outer response carries a list of per-device entries, and each entry
 * holds a command, groups of tests and a list of ignition types. Each Test can also carry optional
 * setup data: a file, LoRaWAN keys, port settings and an accessory. The nested types implement
 * Serializable, so a parsed object can be passed on whole. isValid at the outer level and at the
 * entry level give callers a quick check before they read further.
 */
package com.quameto.autoclosing.model.online.tests

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class CheckTestsByConfigurationResponse(
    @SerializedName("CO_AC_CheckTestesPorConfiguracao")
    var testsByConfiguration: ArrayList<TestByConfiguration>? = null

) : BaseResponse() {

    /**
     * A null list counts as size 0, so null and empty both give false, and a list of one entry
     * gives true. The entries' own isValid is not called here, so a list holding only invalid
     * entries still passes.
     */
    fun isValid() = (testsByConfiguration?.size ?: 0) > 0

    data class TestByConfiguration(
        @SerializedName("id_device")
        var deviceId: Long? = null,

        @SerializedName("command")
        var command: Command? = null,

        @SerializedName("group_test_list")
        var testGroups: ArrayList<TestGroup>? = null,

        @SerializedName("type_ignition")
        var ignitionTypes: ArrayList<IgnitionType>? = null

    ) : Serializable {
        /**
         * A null deviceId becomes 0 and fails, as does a negative id. deviceId 5 with all three
         * members present gives true. The lists are only checked for null, so empty testGroups or
         * ignitionTypes still pass.
         */
        fun isValid() = (deviceId ?: 0L) > 0L && command != null && testGroups != null && ignitionTypes != null

        data class Command(
            @SerializedName("activation_procedure_id")
            var activationProcedureId: Long? = null,

            @SerializedName("description")
            var description: String? = null,

            @SerializedName("type")
            var type: Int? = null,

            @SerializedName("enable")
            var enabled: Boolean? = null,

            @SerializedName("execution_order")
            var executionOrder: Long? = null,

            @SerializedName("assistant_command_1")
            var assistantCommand1: Long? = null,

            @SerializedName("assistant_command_2")
            var assistantCommand2: Long? = null

        ) : Serializable

        /**
         * testItems, testGroupId and testGroupLabel are all nullable, so a group parsed from JSON
         * that lacks any of these keys keeps null there.
         */
        data class TestGroup(
            @SerializedName("teste_item_list")
            var testItems: ArrayList<Test>? = null,

            @SerializedName("id_test_group")
            var testGroupId: Long? = null,

            @SerializedName("label_test_group")
            var testGroupLabel: String? = null

        ) : Serializable {
            /**
             * Every constructor parameter has a default, so Kotlin also emits a no-argument
             * constructor. When a key is absent from the JSON, the field keeps that default:
             * testFormatDeny and booleanValue stay false and the rest stay null.
             */
            data class Test(
                @SerializedName("woc_activation_teste_id")
                val wocActivationTestId: Long? = null,
                @SerializedName("activation_procedure_id")
                var activationProcedureId: Long? = null,
                @SerializedName("assistant_command_1")
                var assistantCommand1: Long? = null,
                @SerializedName("assistant_command_2")
                var assistantCommand2: Long? = null,
                @SerializedName("type")
                var testType: Long? = null,
                @SerializedName("sub_type")
                var testSubType: Long? = null,
                @SerializedName("enable")
                var enabled: Boolean? = null,
                @SerializedName("description")
                var description: String? = null,
                @SerializedName("execution_order")
                var executionOrder: Int? = null,
                @SerializedName("test_category_id")
                var testCategoryId: Long? = null,
                @SerializedName("test_sub_category_id")
                var testSubCategoryId: Long? = null,
                @SerializedName("test_format_id")
                var testFormatId: Int? = null,
                @SerializedName("test_format_deny")
                var testFormatDeny: Boolean = false,
                @SerializedName("file")
                var coreFile: CoreFile? = null,
                @SerializedName("LoRaWan")
                var loraWan: LoraWan? = null,
                @SerializedName("ports_setup")
                var portsSetup: ArrayList<PortSetup>? = null,
                @SerializedName("accessory_setup")
                var accessorySetup: AccessorySetup? = null,
                @SerializedName("initial_double_value")
                var initialDoubleValue: Double? = null,
                @SerializedName("final_double_value")
                var finalDoubleValue: Double? = null,
                @SerializedName("boolean_value")
                var booleanValue: Boolean? = false,
                @SerializedName("text_value")
                var textValue: String? = null,
                @SerializedName("double_value")
                var doubleValue: Double? = null,
                @SerializedName("external_parameter")
                var externalParameter: Int? = null
            ) : Serializable {

                // Unlike the fields of Test, these fields are non-nullable and have no defaults,
                // so a CoreFile can only be built with all four values given.
                data class CoreFile(
                    @SerializedName("versao")
                    val version: String,
                    @SerializedName("id")
                    val id: Long,
                    @SerializedName("crc")
                    val crc: Long,
                    @SerializedName("type")
                    var type: String
                ) : Serializable

                data class LoraWan(
                    @SerializedName("deveui")
                    val devEUI: String,
                    @SerializedName("lora_id")
                    val loraId: Long,
                    @SerializedName("network_key")
                    val networkKey: String,
                    @SerializedName("application_key")
                    val applicationKey: String
                ) : Serializable

                // One PortSetup stands for one entry of the "ports_setup" array, giving a port
                // type, a port number and a value as integers.
                data class PortSetup(
                    @SerializedName("port_type")
                    val type: Int,
                    @SerializedName("port")
                    val port: Int,
                    @SerializedName("value")
                    val value: Int
                ) : Serializable

                // This is declared in the class body and not in the constructor, so it takes no
                // part in the data class's equals, hashCode, toString or copy. Gson still fills it
                // from "is_command".
                @SerializedName("is_command")
                private var isCommand: Boolean? = null

                fun setCommand(isCommand: Boolean?) {
                    this.isCommand = isCommand
                }

                // A missing or null flag reads as false, so this never returns null even though
                // its type is Boolean?.
                fun isCommand(): Boolean? = isCommand ?: false

                // The accessory is given by its port, port type, serial number and accessory type,
                // and all four are non-nullable.
                data class AccessorySetup(
                    @SerializedName("port")
                    val port: Int,
                    @SerializedName("port_type")
                    val portType: Int,
                    @SerializedName("serial_number")
                    val serialNumber: String,
                    @SerializedName("accessory_type")
                    val accessoryType: Int
                ) : Serializable

            }
        }
    }

    /**
     * IgnitionType sits directly in the response class, and each TestByConfiguration refers to it
     * through ignitionTypes. Both fields are nullable.
     */
    data class IgnitionType(
        @SerializedName("id_type_ignition")
        var ignitionTypeId: Long? = null,

        @SerializedName("name_type_ignition")
        var ignitionTypeName: String? = null
    ) : Serializable
}
