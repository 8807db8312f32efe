/*
 * Adapts Retrofit service methods that return Call so that asynchronous results are delivered on a
 * given Executor. createCallAdapter accepts only return types whose raw type is Call, derives the
 * response type through Utils.getCallResponseType, and wraps every created call in
 * ExecutorCallbackCall. That wrapper forwards cancel, execute, request and isCanceled straight to
 * the delegate, while enqueue hands the delegate an ExecutorCallback that reposts each response or
 * failure as a Runnable onto the executor before the caller's callback runs.
 */
package com.gardavio.mypolice;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;
import retrofit2.Retrofit;

public final class ExecutorCallAdapterFactory extends CallAdapter.CallAdapterFactory {
	public final Executor callbackExecutor;

	public ExecutorCallAdapterFactory(Executor callbackExecutor) {
		this.callbackExecutor = callbackExecutor;
	}

	@Override
	public CallAdapter<?, ?> createCallAdapter(Type returnType, Annotation[] annotations, Retrofit retrofit) {
		// Returning null tells Retrofit this factory does not handle the type, so it moves on to
		// the next adapter factory.
		if (getRawType(returnType) != Call.class) {
			return null;
		}

		final Type responseType = Utils.getCallResponseType(returnType);

		return new CallAdapter<Object, Call<?>>() {
			@Override
			public Type responseType() {
				return responseType;
			}

			@Override
			public Call<Object> adapt(Call<Object> call) {
				return new ExecutorCallbackCall<>(callbackExecutor, call);
			}
		};
	}

	public static final class ExecutorCallbackCall<T> implements Call<T> {
		public final Executor callbackExecutor;
		public final Call<T> delegate;

		public ExecutorCallbackCall(Executor callbackExecutor, Call<T> delegate) {
			this.callbackExecutor = callbackExecutor;
			this.delegate = delegate;
		}

		@Override
		public void cancel() {
			delegate.cancel();
		}

		@Override
		public void enqueue(Callback<T> callback) {
			Utils.checkNotNull(callback, "callback == null");

			// The delegate still performs the request on its own terms; only the delivery of its
			// outcome moves to the executor.
			delegate.enqueue(new ExecutorCallback(this, callback));
		}

		@Override
		public ApiResponse<T> execute() {
			return delegate.execute();
		}

		@Override
		public Request request() {
			return delegate.request();
		}

		@Override
		public boolean isCanceled() {
			return delegate.isCanceled();
		}

		@Override
		public Call<T> clone() {
			// The copy wraps a clone of the delegate with the same executor, so it delivers
			// results on the same executor as this call.
			return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
		}

		public class ExecutorCallback implements Callback {
			public final ExecutorCallbackCall executorCallbackCall;
			public final Callback callback;

			public ExecutorCallback(ExecutorCallbackCall executorCallbackCall, Callback callback) {
				this.executorCallbackCall = executorCallbackCall;
				this.callback = callback;
			}

			@Override
			public void onFailure(Call call, Throwable t) {
				executorCallbackCall.callbackExecutor.execute(new FailureDelivery(this, t));
			}

			@Override
			public void onResponse(Call call, ApiResponse response) {
				executorCallbackCall.callbackExecutor.execute(new ResponseDelivery(this, response));
			}

			public class ResponseDelivery implements Runnable {
				public final ExecutorCallback executorCallback;
				public final ApiResponse response;

				public ResponseDelivery(ExecutorCallback executorCallback, ApiResponse response) {
					this.executorCallback = executorCallback;
					this.response = response;
				}

				@Override
				public void run() {
					// Cancellation is checked when the Runnable runs on the executor, not when the
					// response arrived, so a cancel made between the two still reaches the caller
					// as a failure.
					if (executorCallback.executorCallbackCall.delegate.isCanceled()) {
						// A call canceled in the meantime is reported as a failure.
						executorCallback.callback.onFailure(executorCallback.executorCallbackCall, new IOException("Canceled"));
					} else {
						executorCallback.callback.onResponse(executorCallback.executorCallbackCall, response);
					}
				}
			}

			public class FailureDelivery implements Runnable {
				public final ExecutorCallback executorCallback;
				public final Throwable throwable;

				public FailureDelivery(ExecutorCallback executorCallback, Throwable t) {
					this.executorCallback = executorCallback;
					this.throwable = t;
				}

				@Override
				public void run() {
					executorCallback.callback.onFailure(executorCallback.executorCallbackCall, this.throwable);
				}
			}
		}
	}

}
