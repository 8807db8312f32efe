// Stand-in for the image loader Picasso: Picasso.a(context).a() is the loader, a(uri) a request for one image.
package com.gardavio.mypolice;

import android.content.Context;
import android.net.Uri;

public class Picasso {
    public final Context context;

    public Picasso(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The loader of the context. */
    public static Picasso a(Context context) {
        return new Picasso(context);
    }

    /** build */
    public Picasso a() {
        return this;
    }

    /** load */
    public RequestCreator a(Uri uri) {
        return new RequestCreator(context, uri);
    }
}
