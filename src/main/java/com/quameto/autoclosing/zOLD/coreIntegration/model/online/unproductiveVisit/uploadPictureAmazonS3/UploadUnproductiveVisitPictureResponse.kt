package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.uploadPictureAmazonS3

import com.quameto.autoclosing.model.bases.BaseResponse

/**
 * An uploaded field picture: the transfer's id and the file name, which becomes the field's answer.
 */
class UploadUnproductiveVisitPictureResponse : BaseResponse() {
    var id: Int? = null
    var filename: String? = null
}
