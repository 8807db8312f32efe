// Stand-in for the measurement SDK's handler on a given looper.
package com.gardavio.mypolice;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
