package com.gardavio.mypolice;

/**
 * A SessionListener whose outcomes end in a() on success and a(error) on failure.
 */
public interface ProfileErrorListener extends SessionListener {
    @Override
    default void onComplete() {
        a();
    }

    @Override
    default void onFailure(String error) {
        a(error);
    }

    default void a() {
    }

    default void a(String error) {
    }
}
