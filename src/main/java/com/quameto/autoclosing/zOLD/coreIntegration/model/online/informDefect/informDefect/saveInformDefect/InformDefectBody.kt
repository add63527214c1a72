/*
 * Request body for saving a defect report, sent as JSON with Gson's key names.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.saveInformDefect

import com.quameto.autoclosing.model.online.bases.BaseBody
import com.google.gson.annotations.SerializedName

/**
 * woNumber and woSequenceNumber go to BaseBody; every other field is optional and maps to a
 * differently named key, e.g. workOrder is written as NumberOSAttemptsInstall.
 */
class InformDefectBody constructor (
    woNumber: Int?,
    woSequenceNumber: Int?,

    @SerializedName("Id_Device") var idDevice : Long? = null,
    @SerializedName("Id_DefectReasons") var reasonId : Long? = null,
    @SerializedName("Id_DefectSubReasons") var subReasonId : Long? = null,
    @SerializedName("Id_IdentificantionForm") var interestFormId : Long? = null,
    @SerializedName("NumberOSAttemptsInstall") var workOrder : String? = null,
    @SerializedName("Observation") var observation : String? = null,
    @SerializedName("cpf_technical") var technicianCpf : String? = null
)
    : BaseBody(woNumber, woSequenceNumber)
