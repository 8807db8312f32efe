package com.gardavio.mypolice;

/**
 * How a BaseTask ended: success, or an error with its code (e.g. "saving_photo_fail").
 */
public final class TaskResult {
    public final String error;

    private TaskResult(String error) {
        this.error = error;
    }

    public static TaskResult success() {
        return new TaskResult(null);
    }

    public static TaskResult error(String error) {
        return new TaskResult(error);
    }

    public boolean isSuccessful() {
        return error == null;
    }
}
