/*
 * Receives broadcasts and ignores them, because onReceive has an empty body, so any delivered
 * intent is dropped without action.
 */
package com.gardavio.mypolice.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateReceiver extends BroadcastReceiver {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
