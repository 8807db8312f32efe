package com.gardavio.mypolice.model.api.police.oauth;

import com.gardavio.mypolice.SerializedName;

/**
 * The error body of a refused request, e.g. {"error":"invalid_grant"}.
 */
public class OAuthError {
    @SerializedName("error")
    public String error;
    @SerializedName("error_description")
    public String errorDescription;

    public String getError() {
        return error;
    }
}
