package com.gardavio.mypolice.model.api.police.phone;

/**
 * A phone number to confirm, "+" and country code first.
 */
public class PhoneDto {
    public String phone;

    public PhoneDto(String phone) {
        this.phone = phone;
    }
}
