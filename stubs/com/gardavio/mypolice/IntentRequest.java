// Stand-in for the cloud-messaging CloudMessage: a message received as an Intent.
package com.gardavio.mypolice;

import android.content.Intent;

public final class IntentRequest {
    public final Intent intent;

    public IntentRequest(Intent intent) {
        this.intent = intent;
    }
}
