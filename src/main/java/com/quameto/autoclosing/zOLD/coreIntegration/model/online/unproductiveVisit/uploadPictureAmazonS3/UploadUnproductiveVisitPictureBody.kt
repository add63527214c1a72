/*
 * Carries the work order numbers, picture id and local file path for one picture upload.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.uploadPictureAmazonS3

import com.quameto.autoclosing.model.online.bases.BaseBody

class UploadUnproductiveVisitPictureBody(woNumber: Int?, woSequenceNumber: Int?, val id: Int?, uriString: String? = null) : BaseBody(woNumber, woSequenceNumber) {
    var uriString: String? = null

    /**
     * The remote name is built from woNumber and id: woNumber 12 with id 3 gives "12_3.jpg", and a
     * null part is written as "null".
     */
    val filename: String
        get() = woNumber?.toString() + "_" + id + ".jpg"

    init {
        this.uriString = uriString
    }
}
