/*
 * Carries a single phone verification token under the JSON key phoneVerificationToken, with a
 * getter and setter.
 */
package com.gardavio.mypolice.model.api.police.phone;

import com.gardavio.mypolice.SerializedName;

public class PhoneTokenDto {

    @SerializedName("phoneVerificationToken")
    public String phoneVerificationToken;

    /**
     * The only constructor requires the token, so no empty instance can be created through a
     * no-arg constructor.
     */
    public PhoneTokenDto(String phoneVerificationToken) {
        this.phoneVerificationToken = phoneVerificationToken;
    }

    public String getPhoneVerificationToken() {
        return phoneVerificationToken;
    }

    public void setPhoneVerificationToken(String phoneVerificationToken) {
        this.phoneVerificationToken = phoneVerificationToken;
    }
}
