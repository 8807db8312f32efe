package com.gardavio.mypolice;

/**
 * Single callback that receives a send request together with its schedule callback.
 */
public interface ResultListener {
    void onResult(SendRequest messageBundle, TransportScheduleCallback result);
}
