package com.quameto.autoclosing.zOLD.coreIntegration.model.online.uploadPictureAmazonS3

import com.quameto.autoclosing.model.bases.BaseResponse

/**
 * An uploaded picture: the transfer's id and the file name it was stored under.
 */
class UploadPicturesResponse : BaseResponse() {
    var id: Int? = null
    var filename: String? = null
}
