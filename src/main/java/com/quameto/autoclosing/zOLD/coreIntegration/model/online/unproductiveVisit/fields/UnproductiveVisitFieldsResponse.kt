/*
 * Gson-mapped list of field definitions for an unproductive visit reason; each entry has an id, a
 * field type code, a mandatory flag and a label.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.fields

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UnproductiveVisitFieldsResponse : BaseResponse() {

    /**
     * Both the list and its entries may be null, so readers must null-check each one.
     */
    @SerializedName("co_ac_buscar_visita_improdutiva_motivo_campos")
    var unproductiveVisitFieldsPayload: ArrayList<UnproductiveVisitFieldPayload?>? = null

    class UnproductiveVisitFieldPayload : Serializable {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("field_type_id")
        var fieldTypeId: Int? = null // FieldType

        @SerializedName("is_mandatory")
        var isMandatory: Boolean? = null

        @SerializedName("label")
        var label: String? = null

    }

    /**
     * Codes for fieldTypeId; for example, fieldTypeId 6 means TEXT_AREA.
     */
    object FieldType : Serializable {
        const val COMBO_BOX: Int = 1
        const val TEXT: Int = 2
        const val IMAGE: Int = 3
        const val FILE: Int = 4
        const val CHECK_BOX: Int = 5
        const val TEXT_AREA: Int = 6
    }
}
