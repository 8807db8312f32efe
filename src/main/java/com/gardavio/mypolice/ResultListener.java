package com.gardavio.mypolice;

/**
 * Single callback that receives a message bundle together with a repository result.
 */
public interface ResultListener {
    void onResult(MessageBundle messageBundle, NotificationRepository result);
}
