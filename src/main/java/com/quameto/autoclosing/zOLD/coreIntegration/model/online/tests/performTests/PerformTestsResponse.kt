/*
 * Gson model of the perform-tests reply, extending BaseResponse. It carries the command-test id,
 * one overall operation result, and per-command and per-event result lists, each mapped from
 * snake_case keys into a nested class. Every field is nullable and defaults to null, so any key
 * missing from the JSON stays null.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.performTests

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

class PerformTestsResponse : BaseResponse() {
    @SerializedName("id_command_test")
    var commandTestId: Long? = null

    @SerializedName("result_operation")
    var resultOperation: ResultOperation? = null

    /**
     * One entry per command, each with its execution result code, message and enabled flag.
     */
    @SerializedName("result_state_commands")
    var resultStateCommands: ArrayList<ResultStateCommand>? = null

    @SerializedName("result_test_events")
    var resultTestEvents: ArrayList<ResultTestEvent>? = null

    class ResultOperation {
        @SerializedName("id_event_test")
        var eventTestId: Long? = null

        @SerializedName("success_operation")
        var successOperation: Boolean? = null

        @SerializedName("message_operation")
        var messageOperation: String? = null
    }

    class ResultStateCommand {
        @SerializedName("id_command")
        var commandId: Long? = null

        @SerializedName("result_execution_command")
        var resultExecutionCommand: Int? = null

        @SerializedName("message_operation")
        var messageOperation: String? = null

        @SerializedName("command_enable")
        var commandEnabled: Boolean? = null
    }

    /**
     * Uses the same three keys as ResultOperation, but appears as one list item per event test.
     */
    class ResultTestEvent {
        @SerializedName("id_event_test")
        var eventTestId: Long? = null

        @SerializedName("success_operation")
        var successOperation: Boolean? = null

        @SerializedName("message_operation")
        var messageOperation: String? = null
    }
}
