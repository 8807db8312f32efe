package com.gardavio.mypolice;

/**
 * The outcome of Call.enqueue.
 */
public interface Callback<T> {
    void onResponse(Call<T> call, ApiResponse<T> response);

    void onFailure(Call<T> call, Throwable error);
}
