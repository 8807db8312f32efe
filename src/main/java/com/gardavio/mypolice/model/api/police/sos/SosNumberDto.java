/*
 * Carries one SMS number string under the JSON key "smsNumber"; the constructor sets it and the
 * setter can change it.
 */
package com.gardavio.mypolice.model.api.police.sos;

import com.google.gson.annotations.SerializedName;

public class SosNumberDto {
    @SerializedName("smsNumber")
    public String smsNumber;

    public SosNumberDto(String smsNumber){
        this.smsNumber = smsNumber;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public void setSmsNumber(String smsNumber) {
        this.smsNumber = smsNumber;
    }
}
