// Stand-in for the image loader (Picasso, renamed): wp1.a(context).a() is the loader, a(uri) a request for one image.
package com.gardavio.mypolice;

import android.content.Context;
import android.net.Uri;

public class wp1 {
    public final Context context;

    public wp1(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The loader of the context. */
    public static wp1 a(Context context) {
        return new wp1(context);
    }

    /** build */
    public wp1 a() {
        return this;
    }

    /** load */
    public sy1 a(Uri uri) {
        return new sy1(context, uri);
    }
}
