/*
 * Connects Retrofit's call-adapter mechanism to the app's own Call type. Retrofit asks
 * CallAdapterFactory.get about each service method's return type, the subclass's createCallAdapter
 * decides whether to handle it, and its adapter then receives each Retrofit call wrapped as a
 * RetrofitCall. RetrofitCall forwards every operation to the wrapped Retrofit call and turns each
 * Retrofit response into an ApiResponse.
 */
package com.gardavio.mypolice;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * Adapts the app's Call to another return type, like Retrofit's CallAdapter does for its own.
 */
public interface CallAdapter<R, T> {
    Type responseType();

    T adapt(Call<R> call);

    /**
     * A Retrofit call-adapter factory whose adapters receive the app's Call over Retrofit's.
     */
    abstract class CallAdapterFactory extends retrofit2.CallAdapter.Factory {
        /**
         * Return null for a return type this factory does not handle.
         */
        public abstract CallAdapter<?, ?> createCallAdapter(Type returnType, Annotation[] annotations, Retrofit retrofit);

        @Override
        @SuppressWarnings("unchecked")
        public final retrofit2.CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // The unchecked cast lets the anonymous adapter below pass its Object-typed call
            // through.
            CallAdapter<Object, ?> adapter = (CallAdapter<Object, ?>) createCallAdapter(returnType, annotations, retrofit);
            if (adapter == null) {
                // Null tells Retrofit this factory declines, so Retrofit moves on to its next
                // registered factory.
                return null;
            }
            return new retrofit2.CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Object adapt(retrofit2.Call<Object> call) {
                    // Each call Retrofit creates is wrapped anew, so the app's adapter only ever
                    // sees the app's Call interface.
                    return adapter.adapt(new RetrofitCall<>(call));
                }
            };
        }
    }

    /**
     * The app's Call over a Retrofit call. Transport failures of execute come as
     * UncheckedIOException.
     */
    final class RetrofitCall<T> implements Call<T> {
        public final retrofit2.Call<T> delegate;

        public RetrofitCall(retrofit2.Call<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public ApiResponse<T> execute() {
            try {
                // Any HTTP status, including error codes, comes back inside an ApiResponse, so
                // only transport failures leave this method by exception.
                return new ApiResponse<>(delegate.execute());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        @Override
        public void enqueue(Callback<T> callback) {
            delegate.enqueue(new retrofit2.Callback<T>() {
                @Override
                public void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> response) {
                    // The callback receives this wrapper rather than the Retrofit call, so it can
                    // cancel or clone through the app's interface.
                    callback.onResponse(RetrofitCall.this, new ApiResponse<>(response));
                }

                @Override
                public void onFailure(retrofit2.Call<T> call, Throwable error) {
                    callback.onFailure(RetrofitCall.this, error);
                }
            });
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Call<T> clone() {
            // The delegate is cloned and wrapped again, because a Retrofit call runs only once and
            // a retry needs a fresh one.
            return new RetrofitCall<>(delegate.clone());
        }
    }
}
