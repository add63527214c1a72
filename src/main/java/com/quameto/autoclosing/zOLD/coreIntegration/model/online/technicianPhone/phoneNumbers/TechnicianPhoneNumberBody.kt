/*
 * Request body holding one technician id, sent under the JSON key technical_id, with both
 * base-class arguments set to null.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.phoneNumbers

import com.quameto.autoclosing.model.online.bases.BaseBody
import com.google.gson.annotations.SerializedName

class TechnicianPhoneNumberBody(@SerializedName("technical_id")
                                var technicianId: Int?): BaseBody(null, null)
