package com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.newPassword;

import com.quameto.autoclosing.utils.HashPasswordUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;

/**
 * Password change request. oldPassword is the stored hash (UserVO.getTechnicianPassword); the new
 * password is hashed the same way, as the server keeps it for later tokens.
 */
public class NewPasswordBody extends BaseBody {
    private String username;
    private String oldPassword;
    private String newPassword;

    private NewPasswordBody() {
    }

    public static NewPasswordBody create(String username, String oldPassword, String newPassword) {
        NewPasswordBody newPasswordBody = new NewPasswordBody();
        newPasswordBody.username = username;
        newPasswordBody.oldPassword = oldPassword;
        newPasswordBody.newPassword = HashPasswordUtils.calculatePasswordHash(newPassword);

        return newPasswordBody;
    }

    public String getUsername() {
        return username;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
