/*
 * Carries the cpf and cnpj sent to start password recovery. The private constructor and
 * package-private setters mean create is the only way to build one, and both values are stored as
 * given, null included.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.forgotPassword;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;

public class ForgotPasswordBody extends BaseBody {
    private String cpf;
    private String cnpj;

    private ForgotPasswordBody() {
    }

    public static ForgotPasswordBody create(String cpf, String cnpj) {
        ForgotPasswordBody forgotPasswordBody = new ForgotPasswordBody();
        forgotPasswordBody.setCpf(cpf);
        forgotPasswordBody.setCnpj(cnpj);

        return forgotPasswordBody;
    }

    public String getCpf() {
        return cpf;
    }

    void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getCnpj() {
        return cnpj;
    }

    void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }
}
