/*
 * Request body that carries the current password and the new one together.
 */
package com.gardavio.mypolice.model.api.profile;

/**
 * The current and the new password.
 */
public class ChangePasswordBody {
    public String oldPassword;
    public String newPassword;

    public ChangePasswordBody(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
