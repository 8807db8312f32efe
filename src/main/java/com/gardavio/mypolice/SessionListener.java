package com.gardavio.mypolice;

/**
 * The outcome of a profile or account request. Callers override different names for the same
 * outcome, so each passes down a chain and an override at any link is reached:
 * onProfileLoaded - onSuccess - onComplete; onProfileError - onError - onFailure.
 */
public interface SessionListener {
    default void onProfileLoaded() {
        onSuccess();
    }

    default void onSuccess() {
        onComplete();
    }

    default void onComplete() {
    }

    default void onProfileError(String error) {
        onError(error);
    }

    default void onError(String error) {
        onFailure(error);
    }

    default void onFailure(String error) {
    }
}
