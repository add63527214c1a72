/*
 * Holds the login response as Gson parses it: the SerializedName keys map JSON fields onto the
 * m-prefixed members. The top level carries a technical representative, a technician and a
 * reset-password flag. Both nested types are Serializable like the payload, so the whole object
 * graph can be serialized together. Each nested type is a plain holder with a no-argument
 * constructor and getter/setter pairs.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.login;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginPayload extends BasePayload implements Serializable {

    /**
     * Null when the response has no "representante_tecnico" key; the getter returns it as is.
     */
    @SerializedName("representante_tecnico")
    private TechnicalRepresentativeResponse mTechnicalRepresentative;

    @SerializedName("tecnico")
    private TechnicianResponse mTechnician;

    /**
     * A nullable Boolean, so a missing key stays null here; isResetPassword treats null as false.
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
     * Null or false gives false and only TRUE gives true. A response without "resetar_senha"
     * therefore reads as false, and callers can unbox the result without a null check.
     */
    public Boolean isResetPassword() {
        if (mResetPassword != null && mResetPassword) return true;
        return false;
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
         * Integer rather than int, so an absent "id_representante" stays null instead of becoming
         * 0.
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
         * Integer, so an absent "id_tecnico" stays null rather than 0.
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
