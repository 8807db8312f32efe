// Stand-in for androidx-core's ViewCompat.setBackground under the name FastScrollIndicator uses.
package com.gardavio.mypolice;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewUtils {
    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
