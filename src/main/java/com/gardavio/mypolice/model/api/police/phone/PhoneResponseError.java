/*
 * Two string constants naming phone request error codes: time limit exceeded and too many
 * requests.
 */
package com.gardavio.mypolice.model.api.police.phone;

public class PhoneResponseError {

    public static final String TIME_LIMIT_EXCEEDED = "time_limit_exceeded";
    public static final String TOO_MANY_REQUESTS = "too_many_requests";
}
