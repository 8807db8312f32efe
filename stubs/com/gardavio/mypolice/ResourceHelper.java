// Stand-in for androidx-core's ContextCompat.getDrawable under the name FastScrollIndicator uses.
package com.gardavio.mypolice;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceHelper {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
