// Stand-in for Play services' dialog redirect: a click starts the resolution intent.
package com.gardavio.mypolice;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

public final class IntentClickListener implements View.OnClickListener {
    public final Context context;
    public final Intent intent;

    public IntentClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        // This uses a plain startActivity, so no result comes back, unlike the
        // startActivityForResult of Play services' redirect.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("IntentClickListener", "Failed to start resolution intent", e);
        }
    }
}
