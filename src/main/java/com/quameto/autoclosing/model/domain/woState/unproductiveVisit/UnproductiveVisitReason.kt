/*
 * Holds an unproductive-visit reason, built either from a payload or from JSON under the keys id,
 * name and is_missing_client. createFrom turns a list of payloads into reasons and always puts a
 * placeholder reason first.
 */
package com.quameto.autoclosing.model.domain.woState.unproductiveVisit

import br.com.calbetor.utils.java.ListUtils

import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.reasons.UnproductiveVisitReasonsResponse.UnproductiveVisitReasonPayload
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class UnproductiveVisitReason : Serializable {
    @SerializedName("id")
    var id: Int?

    @SerializedName("name")
    var name: String?

    @SerializedName("is_missing_client")
    var isMissingClient: Boolean?

    constructor(unproductiveVisitReasonPayload: UnproductiveVisitReasonPayload?) {
        // A null payload gives a reason whose three fields are all null.
        id = if (unproductiveVisitReasonPayload == null) null else unproductiveVisitReasonPayload.id
        name =
            if (unproductiveVisitReasonPayload == null) null else unproductiveVisitReasonPayload.name
        isMissingClient =
            if (unproductiveVisitReasonPayload == null) null else unproductiveVisitReasonPayload.isMissingClient
    }

    /**
     * Default Constructor for "createDummy"
     */
    private constructor() {
        id = null
        name = null
        isMissingClient = null
    }

    companion object {
        private const val DUMMY_VALUE = "- - - - -"
        /**
         * The placeholder has id -1 and DUMMY_VALUE as its name; isMissingClient stays null.
         */
        fun createDummy(): UnproductiveVisitReason {
            val unproductiveVisitReason = UnproductiveVisitReason()
            unproductiveVisitReason.id = -1
            unproductiveVisitReason.name = DUMMY_VALUE
            return unproductiveVisitReason
        }

        @JvmStatic
        fun createFrom(unproductiveVisitReasonsPayload: ArrayList<UnproductiveVisitReasonPayload?>?): ArrayList<UnproductiveVisitReason> {
            val unproductiveVisitReasons: ArrayList<UnproductiveVisitReason> = ArrayList()
            // The dummy is added before any payload is read, so it always sits at index 0 and the
            // returned list is never empty.
            unproductiveVisitReasons.add(createDummy())
            if (ListUtils.isNotEmpty(unproductiveVisitReasonsPayload)) {
                // The !! is reached only after ListUtils.isNotEmpty has passed; null entries are
                // skipped, so [a, null, b] gives [dummy, a, b].
                for (unproductiveVisitReasonPayload in unproductiveVisitReasonsPayload!!) {
                    if (unproductiveVisitReasonPayload != null) {
                        unproductiveVisitReasons.add(UnproductiveVisitReason(unproductiveVisitReasonPayload))
                    }
                }
            }
            return unproductiveVisitReasons
        }
    }
}
