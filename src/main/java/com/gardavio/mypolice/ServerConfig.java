package com.gardavio.mypolice;

import android.content.Context;

/**
 * The server settings of the resources: the server key (Base64) and the push topic suffixes.
 */
public class ServerConfig {
    public final Context context;

    public ServerConfig(Context context) {
        this.context = context;
    }

    public String getServerKey() {
        return context.getString(R.string.server_key);
    }

    public String[] getTopicSuffixes() {
        return context.getResources().getStringArray(R.array.topic_suffixes);
    }
}
