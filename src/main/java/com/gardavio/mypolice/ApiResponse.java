/*
 * Wraps a Retrofit response and reads its error body eagerly in the constructor; the accessors all
 * delegate to the wrapped response.
 */
package com.gardavio.mypolice;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * One HTTP response: status, headers, the decoded body of a 2xx answer or the error body of any
 * other.
 */
public class ApiResponse<T> {
    public final Response<T> response;
    public final ErrorBody errorBody;

    public ApiResponse(Response<T> response) {
        this.response = response;
        ErrorBody error = null;
        // Retrofit gives an error body only for non-2xx answers, so errorBody stays null on
        // success; the bytes are read here once, because an OkHttp body can be consumed only once.
        ResponseBody raw = response.errorBody();
        if (raw != null) {
            try {
                error = new ErrorBody(raw.bytes());
            } catch (IOException e) {
                // A failed read still yields an ErrorBody, empty, rather than null.
                error = new ErrorBody(new byte[0]);
            }
        }
        errorBody = error;
    }

    public int code() {
        return response.code();
    }

    public int getStatusCode() {
        return code();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    /** isSuccessful */
    public boolean e() {
        return isSuccessful();
    }

    public T body() {
        return response.body();
    }

    /** body */
    public T a() {
        return body();
    }

    public Headers headers() {
        return response.headers();
    }

    public ErrorBody errorBody() {
        return errorBody;
    }
}
