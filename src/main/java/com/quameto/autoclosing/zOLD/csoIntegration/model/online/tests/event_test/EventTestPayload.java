/*
 * Holds the server's reply to an event-test request in Gson-mapped fields. These are the test
 * command id, an overall operation result, and lists of results per command and per event. Each
 * nested result class is Serializable and pairs an identifier or a success flag with a server
 * message under the shared key mensagem_operacao. The outer class itself does not declare
 * Serializable.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.event_test;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EventTestPayload extends BasePayload {
    /**
     * Test command id the server returns under its own key, separate from the state-command ids
     * held in the nested results.
     */
    @SerializedName("id_comando_teste")
    private Integer commandId;
    /**
     * One entry per state command, holding its execution status, message and enabled flag.
     */
    @SerializedName("resultado_estado_comandos")
    private ArrayList<OperationCommandResult> operationCommandResults;
    /**
     * One entry per tested event, with its success flag and message.
     */
    @SerializedName("resultado_testes_eventos")
    private ArrayList<OperationEventResult> operationEventResults;
    /**
     * Overall outcome of the request; its success flag is a Boolean, so it is null if the server
     * omits it.
     */
    @SerializedName("resultado_operacao")
    private OperationResult operationResult;

    public Integer getCommandId() {
        return commandId;
    }

    public void setCommandId(Integer commandId) {
        this.commandId = commandId;
    }

    public OperationResult getOperationResult() {
        return operationResult;
    }

    public void setOperationResult(OperationResult operationResult) {
        this.operationResult = operationResult;
    }

    public ArrayList<OperationEventResult> getOperationEventResults() {
        return operationEventResults;
    }

    public void setOperationEventResults(ArrayList<OperationEventResult> operationEventResults) {
        this.operationEventResults = operationEventResults;
    }

    public ArrayList<OperationCommandResult> getOperationCommandResults() {
        return operationCommandResults;
    }

    public void setOperationCommandResults(ArrayList<OperationCommandResult> operationCommandResults) {
        this.operationCommandResults = operationCommandResults;
    }

    /**
     * Result of one state command; its commandResultStatus field uses the codes named by the
     * STATUS constants declared here.
     */
    public static class OperationCommandResult implements Serializable {
        public static final int STATUS_NOT_SENT = 1;
        public static final int STATUS_WAITING_EXECUTION = 2;
        public static final int STATUS_EXECUTED = 3;
        @SerializedName("id_comando")
        private Integer commandId; //Id comandos estados
        @SerializedName("resultado_execucao_comando")
        private Integer commandResultStatus; //1 - comando não enviado, 2 - Aguardando execução do comando, 3 - Comando executado
        @SerializedName("mensagem_operacao")
        private String message;
        /**
         * Boxed Boolean that is null when the server omits the key, so unboxing it unchecked would
         * throw.
         */
        @SerializedName("comando_habilitado")
        private Boolean enableCommand;

        public Integer getCommandId() {
            return commandId;
        }

        public void setCommandId(Integer commandId) {
            this.commandId = commandId;
        }

        public Integer getCommandResultStatus() {
            return commandResultStatus;
        }

        public void setCommandResultStatus(Integer commandResultStatus) {
            this.commandResultStatus = commandResultStatus;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Boolean getEnableCommand() {
            return enableCommand;
        }

        public void setEnableCommand(Boolean enableCommand) {
            this.enableCommand = enableCommand;
        }
    }

    /**
     * Result of one event test: its id, a success flag and the server's message.
     */
    public static class OperationEventResult implements Serializable {
        @SerializedName("id_evento_teste")
        private Integer eventId;
        /**
         * Boolean rather than boolean, so a missing key stays null instead of false.
         */
        @SerializedName("sucesso_operacao")
        private Boolean success;
        @SerializedName("mensagem_operacao")
        private String message;

        public Integer getEventId() {
            return eventId;
        }

        public void setEventId(Integer eventId) {
            this.eventId = eventId;
        }

        public Boolean getSuccess() {
            return success;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Overall result, using the same keys as OperationEventResult's success and message but
     * without an id.
     */
    public static class OperationResult implements Serializable {
        @SerializedName("sucesso_operacao")
        private Boolean success;
        @SerializedName("mensagem_operacao")
        private String message;

        public Boolean getSuccess() {
            return success;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
