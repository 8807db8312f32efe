package com.gardavio.mypolice;

/**
 * Told when the location has been handed on to the trusted person.
 */
public interface LocationSendListener {

    void onSendFinished();
}
