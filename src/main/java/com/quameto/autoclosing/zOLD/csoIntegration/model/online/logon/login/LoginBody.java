package com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.login;

import com.quameto.autoclosing.utils.HashPasswordUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;

/**
 * Login request. The password is kept as the hash the app stores for the user (UserVO), so the
 * Basic token of the login is the one every later request carries.
 */
public class LoginBody extends BaseBody {
    private String username;
    private String password;

    private LoginBody() {
    }

    public static LoginBody create(String username, String password) {
        LoginBody loginBody = new LoginBody();
        loginBody.username = username;
        loginBody.password = HashPasswordUtils.calculatePasswordHash(password);

        return loginBody;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
