// Stand-in for androidx.core.view.ViewCompat: the view offset helpers, on the framework's View.
package com.gardavio.mypolice;

import android.view.View;

public final class ViewCompat {
    public static void offsetTopAndBottom(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
