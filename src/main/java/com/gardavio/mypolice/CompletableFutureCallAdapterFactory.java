/*
 * Adapts API call objects into CompletableFuture values, choosing an adapter from the declared
 * return type. The method a returns null for types that do not resolve to CompletableFuture and
 * throws for a raw CompletableFuture. When the inner type resolves to ApiResponse, the future
 * yields the whole response; otherwise it yields only the body. Each adapter enqueues the call as
 * soon as it adapts it and links cancel on the future back to the call.
 */
package com.gardavio.mypolice;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public final class CompletableFutureCallAdapterFactory extends ChatItem.Observer {

    /**
     * A single shared instance; the factory holds no fields, so it can be reused freely.
     */
    public static final ChatItem.Observer INSTANCE = new CompletableFutureCallAdapterFactory();

    @Override
    public ChatItem<?, ?> a(Type paramType, Annotation[] paramArrayOfAnnotation, Retrofit paramRetrofit) {
        if (ChatItem.Observer.a(paramType) != CompletableFuture.class) {
            return null;
        } else if (!(paramType instanceof ParameterizedType)) {
            throw new IllegalStateException("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        } else {
            Type type = ChatItem.Observer.a(0, (ParameterizedType) paramType);
            if (ChatItem.Observer.a(type) != ApiResponse.class) {
                return new BodyCompletableFutureAdapter<>(type);
            } else if (!(type instanceof ParameterizedType)) {
                throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
            } else {
                return new ResponseCompletableFutureAdapter<>(ChatItem.Observer.a(0, (ParameterizedType) type));
            }
        }
    }

    public static final class ResponseCompletableFutureAdapter<R> implements ChatItem<R, CompletableFuture<ApiResponse<R>>> {
        public final Type responseType;

        public ResponseCompletableFutureAdapter(Type type) {
            responseType = type;
        }

        @Override
        public Type a() {
            return responseType;
        }

        @Override
        public CompletableFuture<ApiResponse<R>> a(final ApiCall<R> call) {
            CompletableFuture future = new CompletableFuture<ApiResponse<R>>() {
                @Override
                public boolean cancel(boolean mayInterruptIfRunning) {
                    // CompletableFuture's own cancel ignores this flag, so this is the only place
                    // it matters; with false, only the future is cancelled and the call is left
                    // running.
                    if(mayInterruptIfRunning) {
                        call.cancel();
                    }
                    return super.cancel(mayInterruptIfRunning);
                }
            };
            // Any response completes the future normally with the response itself; only a thrown
            // failure completes it exceptionally.
            call.enqueue(new ApiCallback<R>() {
                @Override
                public void a(ApiCall<R> source, ApiResponse<R> response) {
                    future.complete(response);
                }

                @Override
                public void a(ApiCall<R> source, Throwable throwable) {
                    future.completeExceptionally(throwable);
                }
            });
            return future;
        }
    }

    public static final class BodyCompletableFutureAdapter<R> implements ChatItem<R, CompletableFuture<R>> {
        public final Type responseType;

        public BodyCompletableFutureAdapter(Type type) {
            responseType = type;
        }

        @Override
        public Type a() {
            return responseType;
        }

        @Override
        public CompletableFuture<R> a(final ApiCall<R> call) {
            CompletableFuture future = new CompletableFuture<R>() {
                @Override
                public boolean cancel(boolean mayInterruptIfRunning) {
                    if(mayInterruptIfRunning) {
                        call.cancel();
                    }
                    return super.cancel(mayInterruptIfRunning);
                }
            };
            call.enqueue(new ApiCallback<R>() {
                @Override
                public void a(ApiCall<R> source, ApiResponse<R> response) {
                    // Unlike the response adapter, the response is checked here: when e() is
                    // false, the future fails with an HttpException built from the raw response
                    // instead of delivering a body.
                    if (response.e()) {
                        future.complete(response.a());
                    } else {
                        future.completeExceptionally(new HttpException(response.response));
                    }
                }

                @Override
                public void a(ApiCall<R> source, Throwable throwable) {
                    future.completeExceptionally(throwable);
                }
            });
            return future;
        }
    }
}
