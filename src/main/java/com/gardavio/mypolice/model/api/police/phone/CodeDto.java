package com.gardavio.mypolice.model.api.police.phone;

/**
 * The confirmation code received by SMS.
 */
public class CodeDto {
    public String code;

    public CodeDto(String code) {
        this.code = code;
    }
}
