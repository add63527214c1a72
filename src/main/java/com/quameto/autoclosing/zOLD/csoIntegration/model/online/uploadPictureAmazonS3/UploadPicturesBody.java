/*
 * Holds the work-order number, picture id and local file path for one picture upload, and derives
 * the upload file name from the first two; the private constructor means other classes build it
 * through create.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.uploadPictureAmazonS3;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;

public class UploadPicturesBody extends BaseBody {

    private Integer woNumber;

    private Integer id;

    private String uriString;

    private UploadPicturesBody() {
    }

    public static UploadPicturesBody create(Integer id, Integer woNumber, String uriString) {
        UploadPicturesBody uploadPicturesBody = new UploadPicturesBody();
        uploadPicturesBody.setId(id);
        uploadPicturesBody.setWoNumber(woNumber);
        uploadPicturesBody.setUriString(uriString);
        return uploadPicturesBody;
    }

    public String getFilename() {
        // String concatenation turns a null field into the text "null", so woNumber 1234 and id 5
        // give "1234_5.jpg" but a missing id gives "1234_null.jpg"; the repository uses this name
        // both in the storage key and in the success payload.
        return woNumber + "_" + id + ".jpg";
    }

    public Integer getWoNumber() {
        return woNumber;
    }

    void setWoNumber(Integer woNumber) {
        this.woNumber = woNumber;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUriString() {
        return uriString;
    }

    public void setUriString(String uriString) {
        this.uriString = uriString;
    }
}
