/*
 * Gson fills this payload and its nested types from a server reply, matching each field to the
 * Portuguese JSON key in its @SerializedName, so the Java field names need not match the keys. A
 * reply holds one device id, one guide Command, and three lists: event groups of EventTest
 * entries, command groups of Commands, and ignition types. Every nested type is Serializable as
 * well, which Java serialization needs for the whole tree to serialize. Of its own fields, only
 * deviceId has a setter; the rest are set by parsing and read through getters, and any key absent
 * from the reply leaves its field null.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.info_test;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The CSO tests of one master device, which WOConfig keeps on that device: the guide command, the
 * events and commands to test, grouped, and the ignition types to choose from.
 */
public class InfoTestPayload extends BasePayload implements Serializable {

    /**
     * Id of the device the tests belong to; a null here makes isValid() reject the reply.
     */
    @SerializedName("id_dispositivo")
    private Integer deviceId;
    /**
     * The guide command, also required by isValid(); it uses the same Command type as the entries
     * of commandGroups.
     */
    @SerializedName("comando")
    private Command command;
    /**
     * Gson leaves this null when the reply has no grupos_eventos key, so code iterating it must
     * check first; the same holds for the other two lists.
     */
    @SerializedName("grupos_eventos")
    private ArrayList<EventGroup> eventGroups;
    @SerializedName("grupos_comandos")
    private ArrayList<CommandGroup> commandGroups;
    @SerializedName("tipos_ignicao")
    private ArrayList<IgnitionType> ignitionTypes;

    /**
     * A reply is used only when it names its device and carries the guide command.
     */
    public boolean isValid() {
        // Only references are checked: a device id of 0 passes, and the three lists may still be
        // null or empty in a valid reply.
        return deviceId != null && command != null;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public Command getCommand() {
        return command;
    }

    public ArrayList<EventGroup> getEventGroups() {
        return eventGroups;
    }

    public ArrayList<CommandGroup> getCommandGroups() {
        return commandGroups;
    }

    public ArrayList<IgnitionType> getIgnitionTypes() {
        return ignitionTypes;
    }

    /**
     * A labelled group of event tests; descricao maps to a label here and in the other nested
     * types, because each class maps its own fields.
     */
    public static class EventGroup implements Serializable {
        @SerializedName("descricao")
        private String label;
        @SerializedName("eventos_testes")
        private ArrayList<EventTest> eventTests;

        public String getLabel() {
            return label;
        }

        public ArrayList<EventTest> getEventTests() {
            return eventTests;
        }

        /**
         * One event test, identified by the id_evento_teste key.
         */
        public static class EventTest implements Serializable {
            @SerializedName("id_evento_teste")
            private Integer id;
            @SerializedName("descricao")
            private String label;

            public Integer getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }
        }
    }

    /**
     * A labelled group of commands, each read with the same Command type as the guide command.
     */
    public static class CommandGroup implements Serializable {
        @SerializedName("descricao")
        private String label;
        @SerializedName("comandos")
        private ArrayList<Command> commands;

        public String getLabel() {
            return label;
        }

        public ArrayList<Command> getCommands() {
            return commands;
        }
    }

    /**
     * A command to send to the device. Types 2 and 5 take a text parameter.
     */
    public static class Command implements Serializable {
        @SerializedName("id_comando")
        private Integer id;
        @SerializedName("tipo_comando")
        private Integer commandType;
        @SerializedName("descricao")
        private String description;
        @SerializedName("comando_auxiliar_1")
        private String auxCommand1;
        @SerializedName("comando_auxiliar_2")
        private String auxCommand2;
        /**
         * Boxed Boolean, so a missing key reads as null rather than false, and unboxing it without
         * a check throws NullPointerException.
         */
        @SerializedName("comando_habilitado")
        private Boolean enableCommand;

        public Integer getId() {
            return id;
        }

        public Integer getCommandType() {
            return commandType;
        }

        public String getDescription() {
            return description;
        }

        public String getAuxCommand1() {
            return auxCommand1;
        }

        public String getAuxCommand2() {
            return auxCommand2;
        }

        public Boolean getEnableCommand() {
            return enableCommand;
        }
    }

    /**
     * An id and a display name from id_tipo_ignicao and nome_tipo_ignicao.
     */
    public static class IgnitionType implements Serializable {
        @SerializedName("id_tipo_ignicao")
        private Integer id;
        @SerializedName("nome_tipo_ignicao")
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
