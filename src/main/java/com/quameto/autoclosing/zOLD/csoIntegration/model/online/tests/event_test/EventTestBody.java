/*
 * Builds the JSON body for a work order's event-test request. The factory copies the given ids
 * into the Gson-named fields and fixes the periodicity at 20. It also joins the ids of the
 * equipments bonded to the requested device into one semicolon-separated string, which the
 * repository passes to the call as its own argument as well.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.event_test;

import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.NumberUtils;
import br.com.calbetor.utils.java.StringUtils;

import com.quameto.autoclosing.zOLD.csoIntegration.model.domain.WOConfig;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EventTestBody extends BaseBody {
    @SerializedName("id_dispositivo")
    private Integer deviceId;
    /**
     * Semicolon-joined ids of the equipments bonded to deviceId, filled only in create; it stays
     * null when no equipment list was given.
     */
    @SerializedName("lstIdDispositivo")
    private String deviceIds;
    @SerializedName("id_comando")
    private Integer commandId;
    @SerializedName("id_ordem_servico")
    private Integer woNumber;
    @SerializedName("id_tipo_ignicao")
    private Integer ignitionTypeId;
    /**
     * Ids of the event tests to run, sent as a JSON array.
     */
    @SerializedName("ids_eventos_testes")
    private Integer[] eventTestIds;
    @SerializedName("ids_comandos_estados")
    private Integer[] commandIds; //Ids comandos estados
    @SerializedName("valor_periodicidade")
    private Integer periodicity;

    /**
     * Periodicity value written into every body built by create.
     */
    private static final int TESTS_PERIODICITY = 20;

    private EventTestBody() {
    }

    /**
     * The arrays are stored by reference, not copied, and no argument is checked for null.
     */
    public static EventTestBody create(Integer woNumber, Integer deviceId, Integer woCommandId, Integer ignitionTypeId, Integer[] eventTestIds, Integer[] commandIds, ArrayList<WOConfig.Equipment> equipments) {
        EventTestBody body = new EventTestBody();
        body.setWoNumber(woNumber);
        body.setDeviceId(deviceId);
        body.setCommandId(woCommandId);
        body.setIgnitionTypeId(ignitionTypeId);
        body.setEventTestIds(eventTestIds);
        body.setCommandIds(commandIds);
        body.setPeriodicity(TESTS_PERIODICITY);

        // With a null or empty equipment list, deviceIds stays null. With a non-empty list where
        // nothing matches, it becomes an empty string.
        if (ListUtils.isNotEmpty(equipments)) {
            StringBuilder lstIdDispositivosBuilder = new StringBuilder();
            for (WOConfig.Equipment equipment : equipments) {
                //Manda apenas os equipamentos vinculados ao dispositivo, separados por ";"
                if (NumberUtils.equals(deviceId, equipment.getBondedDeviceId())) {
                    // Each id is written through StringUtils.valueOf and followed by a separator,
                    // so a trailing semicolon is left to strip afterwards.
                    lstIdDispositivosBuilder.append(StringUtils.valueOf(equipment.getId()));
                    lstIdDispositivosBuilder.append(";");
                }
            }
            // Drops the last character, the trailing semicolon. For two matching ids written as 12
            // and 15, the builder holds 12;15; and the result is 12;15.
            String lstIdDispositivosString = lstIdDispositivosBuilder.length() > 0 ? lstIdDispositivosBuilder.substring(0,lstIdDispositivosBuilder.length()-1) :lstIdDispositivosBuilder.toString();
            body.setDeviceIds(lstIdDispositivosString);
        }
        return body;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getCommandId() {
        return commandId;
    }

    public void setCommandId(Integer commandId) {
        this.commandId = commandId;
    }

    public Integer getWoNumber() {
        return woNumber;
    }

    public void setWoNumber(Integer woNumber) {
        this.woNumber = woNumber;
    }

    public Integer getIgnitionTypeId() {
        return ignitionTypeId;
    }

    public void setIgnitionTypeId(Integer ignitionTypeId) {
        this.ignitionTypeId = ignitionTypeId;
    }

    public Integer getPeriodicity() {
        return periodicity;
    }

    public void setPeriodicity(Integer periodicity) {
        this.periodicity = periodicity;
    }

    public Integer[] getEventTestIds() {
        return eventTestIds;
    }

    public void setEventTestIds(Integer[] eventTestIds) {
        this.eventTestIds = eventTestIds;
    }

    public Integer[] getCommandIds() {
        return commandIds;
    }

    public void setCommandIds(Integer[] commandIds) {
        this.commandIds = commandIds;
    }

    public String getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(String deviceIds) {
        this.deviceIds = deviceIds;
    }
}
