package com.gardavio.mypolice;

import com.gardavio.mypolice.model.api.police.oauth.OAuthError;

/**
 * The base of the repository's request callbacks: a 2xx answer goes to onSaved, any other to
 * listener.onProfileError with the "error" code of its body (or the status as text), and a
 * transport failure to onProfileError("connection_fail").
 */
public class RepositoryCallback<T> extends AsyncCallback<ApiResponse<T>> {
    public final SessionListener listener;

    public RepositoryCallback(SessionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponse<T> response) {
        if (response.isSuccessful()) {
            onSaved(response);
        } else {
            listener.onProfileError(errorCode(response));
        }
    }

    /** Handles a 2xx answer; by default it only reports success. */
    public void onSaved(ApiResponse<T> response) {
        listener.onProfileLoaded();
    }

    @Override
    public void failure(Throwable error) {
        listener.onProfileError("connection_fail");
    }

    public static String errorCode(ApiResponse<?> response) {
        try {
            OAuthError error = JsonSupport.gson().fromJson(response.errorBody().string(), OAuthError.class);
            if (error != null && error.getError() != null) {
                return error.getError();
            }
        } catch (Exception e) {
            // Not a JSON error body: the status stands for it.
        }
        return String.valueOf(response.code());
    }
}
