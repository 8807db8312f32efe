/*
 * A static pass-through that fetches a drawable resource for a context through
 * ColorResolver.getDrawable.
 */
package com.gardavio.mypolice;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableCompat {

    private DrawableCompat() {
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ColorResolver.getDrawable(context, drawableRes);
    }
}
