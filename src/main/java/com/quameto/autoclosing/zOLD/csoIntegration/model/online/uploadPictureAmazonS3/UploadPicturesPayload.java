package com.quameto.autoclosing.zOLD.csoIntegration.model.online.uploadPictureAmazonS3;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;

/**
 * An uploaded picture: the transfer's id and the file name it was stored under.
 */
public class UploadPicturesPayload extends BasePayload {

    private Integer id;

    private String filename;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
