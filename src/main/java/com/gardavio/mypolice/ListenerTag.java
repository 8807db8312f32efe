package com.gardavio.mypolice;

/**
 * Implements ResultListenerCallback with no members of its own.
 */
public final class ListenerTag implements ResultListenerCallback {
}
