package com.gardavio.mypolice;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** Converters from Statuses to Tasks. */
public class TaskUtils {

  /**
   * Sets the result of {@code status} as a {@code TaskSource}<{@code Void}>.
   *
   * @param status The Status to use to set the result.
   * @param source The TaskSource to modify.
   */
  public static void setResult(Status status, TaskSource<Void> source) {
    // Void tasks get a null result when the status passes.
    setResult(status, null, source);
  }

  /**
   * Sets the result of {@code status} as a {@code TaskSource}<{@code TResult}>. If {@code status} is
   * not successful, the resulting {@code Task} will be failed with a {@code ApiException} created
   * from the {@code status}. Otherwise the resulting task will be successful with {@code result}.
   *
   * @param status The Status to use to perform the setting.
   * @param result The result to use if {@code status} is successful.
   * @param source The TaskSource to modify.
   */
  public static <TResult> void setResult(Status status, TResult result,
                                         TaskSource<TResult> source) {
    // When status.isSuccess() is true, the source succeeds with result. Otherwise it fails with an
    // ApiException wrapping the status.
    if (status.isSuccess()) {
      source.setResult(result);
    } else {
      source.setException(new ApiException(status));
    }
  }

  /** Transforms a task from {@code Boolean} to {@code Void}. */
  @Deprecated
  public static Task<Void> toVoidTask(Task<Boolean> task) {
    // The Boolean result is passed through ResultToVoid, and the task that then() produces is
    // returned.
    return task.then(new ResultToVoid());
  }
}
