package com.gardavio.mypolice;

/**
 * A SessionListener for a profile change, told of its outcome through onComplete and onFailure.
 */
public interface ProfileErrorListener extends SessionListener {
}
