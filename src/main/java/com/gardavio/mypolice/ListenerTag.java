package com.gardavio.mypolice;

/**
 * Implements ResultListener.Callback with no members of its own.
 */
public final class ListenerTag implements ResultListener.Callback {
}
