package com.gardavio.mypolice;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.exceptions.Exceptions;
import retrofit2.Response;

/**
 * One API request. Each subscription or execute sends it anew. When T is ApiResponse it yields
 * the response for every status; otherwise it yields the body of a 2xx answer, nothing for 304,
 * and fails with HttpStatusException for any other status.
 */
public class ApiCall<T> extends ObservableTask<T> {
    public final retrofit2.Call<Object> call;
    public final boolean wrap;
    public volatile retrofit2.Call<Object> running;
    public volatile boolean canceled;
    public volatile Response<Object> lastResponse;

    public ApiCall(retrofit2.Call<Object> call, boolean wrap) {
        super(null);
        this.call = call;
        this.wrap = wrap;
        source = Observable.create(this::send);
    }

    public void send(ObservableEmitter<T> emitter) {
        retrofit2.Call<Object> c = call.clone();
        emitter.setCancellable(c::cancel);
        try {
            T value = convert(c.execute());
            if (value != null) {
                emitter.onNext(value);
            }
            emitter.onComplete();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            emitter.tryOnError(e);
        }
    }

    @SuppressWarnings("unchecked")
    public T convert(Response<Object> response) throws HttpStatusException {
        if (wrap) {
            return (T) new ApiResponse<>(response);
        }
        if (response.isSuccessful()) {
            return (T) response.body();
        }
        if (response.code() == 304) {
            return null;
        }
        throw new HttpStatusException(new ApiResponse<>(response));
    }

    /**
     * Sends the request on the calling thread. Its response stays in lastResponse, for the headers.
     */
    public T execute() throws IOException {
        retrofit2.Call<Object> c = call.clone();
        running = c;
        if (canceled) {
            c.cancel();
        }
        lastResponse = c.execute();
        return convert(lastResponse);
    }

    public void cancel() {
        canceled = true;
        retrofit2.Call<Object> c = running;
        if (c != null) {
            c.cancel();
        }
    }

    /**
     * Sends the request in the background; the callback runs on the main thread.
     */
    @SuppressWarnings("unchecked")
    public void enqueue(ResponseCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        retrofit2.Call<Object> c = call.clone();
        running = c;
        c.enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(retrofit2.Call<Object> call, Response<Object> response) {
                main.post(() -> callback.onResponse(ApiCall.this, (ApiResponse<T>) new ApiResponse<>(response)));
            }

            @Override
            public void onFailure(retrofit2.Call<Object> call, Throwable error) {
                main.post(() -> callback.onFailure(ApiCall.this, error));
            }
        });
    }
}
