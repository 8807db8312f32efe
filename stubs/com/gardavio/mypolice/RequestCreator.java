// Stand-in for the image loader's request (Picasso's RequestCreator): decodes the image behind a Uri into an ImageView.
package com.gardavio.mypolice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

public class RequestCreator {
    /** The outcome of a(ImageView, Callback). */
    public interface Callback {
        void onSuccess();

        void onError(Exception e);
    }

    public final Context context;
    public final Uri uri;
    public int width;
    public int height;
    public boolean centerInside;

    public RequestCreator(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /** resize: the image is decoded at about this size (0 = as it is). */
    public RequestCreator a(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** centerInside: the whole image fits the resize bounds. */
    public RequestCreator b() {
        centerInside = true;
        return this;
    }

    /** into: decodes now and shows the image; the callback (may be null) hears how it went. */
    public void a(ImageView view, Callback callback) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IllegalArgumentException("Not an image: " + uri);
            }
            if (centerInside && width > 0 && height > 0 && (bitmap.getWidth() > width || bitmap.getHeight() > height)) {
                float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            view.setImageBitmap(bitmap);
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }
}
