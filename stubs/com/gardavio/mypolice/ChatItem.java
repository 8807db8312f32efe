// Stand-in for Retrofit's CallAdapter under the names CompletableFutureCallAdapterFactory uses: a() is responseType, a(call) adapts the app's ApiCall; Observer, its factory, is joined to Retrofit's.
package com.gardavio.mypolice;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface ChatItem<R, T> {
    Type a();

    T a(ApiCall<R> call);

    abstract class Observer extends retrofit2.CallAdapter.Factory {
        /** The adapter for returnType, or null when this factory does not handle it. */
        public abstract ChatItem<?, ?> a(Type returnType, Annotation[] annotations, Retrofit retrofit);

        /** getRawType */
        public static Class<?> a(Type type) {
            return getRawType(type);
        }

        /** getParameterUpperBound */
        public static Type a(int index, ParameterizedType type) {
            return getParameterUpperBound(index, type);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final retrofit2.CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, retrofit2.Retrofit retrofit) {
            ChatItem<Object, ?> adapter = (ChatItem<Object, ?>) a(returnType, annotations, new Retrofit(retrofit, null));
            if (adapter == null) {
                return null;
            }
            return new retrofit2.CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.a();
                }

                @Override
                public Object adapt(retrofit2.Call<Object> call) {
                    return adapter.a(new ApiCall<>(call, false));
                }
            };
        }
    }
}
