package com.gardavio.mypolice;

import java.io.IOException;

/**
 * A response whose status is not 2xx, where the caller asked only for the body.
 */
public class HttpStatusException extends IOException {
    public final ApiResponse<?> response;

    public HttpStatusException(ApiResponse<?> response) {
        super("HTTP " + response.code());
        this.response = response;
    }
}
