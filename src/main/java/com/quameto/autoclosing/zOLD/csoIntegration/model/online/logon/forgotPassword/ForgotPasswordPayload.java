/*
 * Password recovery response as mapped by Gson: the technical representative, the technician, and
 * a reset flag. Each party has its own nested class with a document number, an id and a name. All
 * three classes are Serializable, so the whole payload can be serialized together with its nested
 * objects.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.forgotPassword;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgotPasswordPayload extends BasePayload implements Serializable {

    /**
     * Either party object may be null when its key is absent from the JSON.
     */
    @SerializedName("representante_tecnico")
    private TechnicalRepresentativeResponse mTechnicalRepresentative;

    @SerializedName("tecnico")
    private TechnicianResponse mTechnician;

    /**
     * A Boolean wrapper, so a missing key leaves null rather than false; callers see three states.
     */
    @SerializedName("resetar_senha")
    private Boolean mResetPassword;

    public TechnicalRepresentativeResponse getTechnicalRepresentative() {
        return mTechnicalRepresentative;
    }

    public void setTechnicalRepresentative(TechnicalRepresentativeResponse technicalRepresentative) {
        this.mTechnicalRepresentative = technicalRepresentative;
    }

    public TechnicianResponse getTechnicianResponse() {
        return mTechnician;
    }

    public void setTechnicianResponse(TechnicianResponse technician) {
        this.mTechnician = technician;
    }

    public Boolean getResetPassword() {
        return mResetPassword;
    }

    public void setResetPassword(Boolean resetPassword) {
        this.mResetPassword = resetPassword;
    }

    /**
     * The representative, identified by the cnpj and id_representante keys.
     */
    public static class TechnicalRepresentativeResponse implements Serializable {

        @SerializedName("cnpj")
        private String mCnpj;

        @SerializedName("id_representante")
        private Integer mRepresentativeId;

        @SerializedName("nome")
        private String mName;

        public String getCnpj() {
            return mCnpj;
        }

        public void setCnpj(String cnpj) {
            this.mCnpj = cnpj;
        }

        public Integer getRepresentativeId() {
            return mRepresentativeId;
        }

        public void setRepresentativeId(Integer representativeId) {
            this.mRepresentativeId = representativeId;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            this.mName = name;
        }
    }

    /**
     * The technician, identified by the cpf and id_tecnico keys; its name key is the same as the
     * representative's, but it is mapped in this class.
     */
    public static class TechnicianResponse implements Serializable {

        @SerializedName("cpf")
        private String mCpf;

        @SerializedName("id_tecnico")
        private Integer mTechnicianId;

        @SerializedName("nome")
        private String mName;

        public String getCpf() {
            return mCpf;
        }

        public void setCpf(String cpf) {
            this.mCpf = cpf;
        }

        public Integer getTechnicianId() {
            return mTechnicianId;
        }

        public void setTechnicianId(Integer technicianId) {
            this.mTechnicianId = technicianId;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            this.mName = name;
        }
    }
}
