/*
 * Adapts Retrofit calls for API methods that return ObservableTask or ApiCall. The declared type
 * argument decides both the body type Retrofit converts and whether ApiCall should keep the whole
 * response.
 */
package com.gardavio.mypolice;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets API methods return ObservableTask or ApiCall, of ApiResponse&lt;X&gt; or of X itself.
 */
public final class TaskCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        if (raw != ObservableTask.class && raw != ApiCall.class) {
            // Returning null tells Retrofit that this factory does not handle the type, so it asks
            // the next factory.
            return null;
        }
        Type inner = getParameterUpperBound(0, (ParameterizedType) returnType);
        boolean wrap = getRawType(inner) == ApiResponse.class;
        // For ObservableTask<ApiResponse<User>> this gives User with wrap true. For
        // ObservableTask<User> it gives User with wrap false.
        Type responseType = wrap ? getParameterUpperBound(0, (ParameterizedType) inner) : inner;
        return new CallAdapter<Object, ApiCall<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public ApiCall<?> adapt(retrofit2.Call<Object> call) {
                return new ApiCall<>(call, wrap);
            }
        };
    }
}
