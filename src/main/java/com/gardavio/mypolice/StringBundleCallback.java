/*
 * Callback receiving a string and a Bundle of parameters.
 */
package com.gardavio.mypolice;

import android.os.Bundle;

public interface StringBundleCallback {
    void onEvent(String str, Bundle params);

}
