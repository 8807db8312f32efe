// Stand-in for Retrofit's Callback under the names CompletableFutureCallAdapterFactory uses: a ResponseCallback whose two outcomes are both named a.
package com.gardavio.mypolice;

public interface ApiCallback<T> extends ResponseCallback<T> {
    void a(ApiCall<T> call, ApiResponse<T> response);

    void a(ApiCall<T> call, Throwable error);

    @Override
    default void onResponse(ApiCall<T> call, ApiResponse<T> response) {
        a(call, response);
    }

    @Override
    default void onFailure(ApiCall<T> call, Throwable error) {
        a(call, error);
    }
}
