/*
 * Holds one picture's id and local file path; filename() names the upload, e.g. woNumber 12 and id
 * 3 give 12_3.jpg.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.uploadPictureAmazonS3

import com.quameto.autoclosing.model.online.bases.BaseBody

class UploadPicturesBody(woNumber: Int?, woSequenceNumber: Int?, val id: Int?, val uriString: String?) : BaseBody(woNumber, woSequenceNumber) {


    fun filename(): String = "${woNumber}_${id}.jpg"
}
