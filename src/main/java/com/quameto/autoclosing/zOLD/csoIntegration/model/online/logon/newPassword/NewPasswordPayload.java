/*
 * Holds the password-change response as Gson parses it, with SerializedName keys mapping JSON
 * fields onto the m-prefixed members. It carries the same technical representative, technician and
 * reset-password fields as the login response, in its own nested types. The payload and its nested
 * types are all Serializable, so the whole object can be serialized together. The nested types are
 * plain holders with no-argument constructors and getter/setter pairs.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.newPassword;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewPasswordPayload extends BasePayload implements Serializable {

    /**
     * Null when the response lacks "representante_tecnico".
     */
    @SerializedName("representante_tecnico")
    private TechnicalRepresentativeResponse mTechnicalRepresentative;

    @SerializedName("tecnico")
    private TechnicianResponse mTechnician;

    /**
     * Stays null when the response has no "resetar_senha" key.
     */
    @SerializedName("resetar_senha")
    private Boolean mResetPassword;

    public TechnicalRepresentativeResponse getTechnicalRepresentative() {
        return mTechnicalRepresentative;
    }

    public void setTechnicalRepresentative(TechnicalRepresentativeResponse technicalRepresentative) {
        mTechnicalRepresentative = technicalRepresentative;
    }

    public TechnicianResponse getTechnicianResponse() {
        return mTechnician;
    }

    public void setTechnicianResponse(TechnicianResponse technicianResponse) {
        mTechnician = technicianResponse;
    }

    /**
     * Returns the raw value, so callers must handle null. For example,
     * Boolean.TRUE.equals(getResetPassword()) is false both for false and for a missing key.
     */
    public Boolean getResetPassword() {
        return mResetPassword;
    }

    public void setResetPassword(Boolean resetPassword) {
        this.mResetPassword = resetPassword;
    }

    /**
     * Identifies the technical representative by CNPJ, numeric id and name.
     */
    public static class TechnicalRepresentativeResponse implements Serializable {

        @SerializedName("cnpj")
        private String mCnpj;

        /**
         * Integer, so an absent "id_representante" stays null instead of 0.
         */
        @SerializedName("id_representante")
        private Integer mRepresentativeId;

        @SerializedName("nome")
        private String mName;

        public TechnicalRepresentativeResponse() {}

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
            mRepresentativeId = representativeId;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

    }

    /**
     * Identifies the technician by CPF, numeric id and name.
     */
    public static class TechnicianResponse implements Serializable{

        @SerializedName("cpf")
        private String mCpf;

        /**
         * Integer, so an absent "id_tecnico" stays null instead of 0.
         */
        @SerializedName("id_tecnico")
        private Integer mTechnicianId;

        @SerializedName("nome")
        private String mName;

        public TechnicianResponse() {}

        public String getCpf() {
            return mCpf;
        }

        public void setCpf(String cpf) {
            mCpf = cpf;
        }

        public Integer getTechnicianId() {
            return mTechnicianId;
        }

        public void setTechnicianId(Integer technicianId) {
            mTechnicianId = technicianId;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

    }

}
