package com.gardavio.mypolice;

/**
 * Defines a marker interface.
 */
public interface CallbackMarker extends BaseCallback {
}
