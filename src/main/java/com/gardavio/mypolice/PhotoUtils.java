/*
 * Photo helpers built around content URIs. They request storage permission, check whether a URI
 * can be opened and is a JPEG, create timestamped media files, and decode, rotate, shrink and
 * re-encode images as JPEG. The decode paths open the same URI twice because decodeSampledBitmap
 * uses one stream to read only the bounds and the other to decode the pixels at the computed
 * sample size. The bitmap then passes through applyExifOrientation and scaleBitmapToFit before it
 * is compressed. Failures are logged, sent to CrashReporter and returned as null or false rather
 * than thrown.
 */
package com.gardavio.mypolice;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.gardavio.mypolice.application.PoliceApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoUtils {

    /**
     * Asks for WRITE_EXTERNAL_STORAGE with the camera photo error message; the request's listener
     * forwards to callback.onPermissionGranted.
     */
    public static void requestStoragePermission(AppCompatActivity activity, PermissionCallback callback) {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        PermissionRequest.PermissionRequestBuilder builder = new PermissionRequest.PermissionRequestBuilder();
        builder.setActivity(activity);
        builder.setPermissions(permissions);
        builder.setMessage(R.string.permissions_error_message_photo_camera);
        builder.setListener(callback::onPermissionGranted);
        PermissionRequest permissionRequest = builder.build();

        permissionRequest.show();
    }

    /**
     * Returns true only when the resolver returns a non-null stream, which is closed at once; an
     * exception is reported and gives false.
     */
    public static boolean canOpenUri(Uri uri) {
        boolean result = false;
        try {
            InputStream stream = PoliceApplication.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
            if (stream != null) {
                result = true;

                stream.close();
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            CrashReporter.getInstance().report(e);
        }
        return result;
    }

    /**
     * Maps the URI's MIME type to a file extension and accepts jpg or jpeg in any letter case. A
     * missing extension or an exception gives false.
     */
    public static boolean isJpegUri(Uri uri) {
        try {
            ContentResolver cR = PoliceApplication.getInstance().getContentResolver();
            String type = cR.getType(uri);
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String extension = mime.getExtensionFromMimeType(type);
            if (extension == null) {
                return false;
            } else {
                return extension.equalsIgnoreCase("JPG") || extension.equalsIgnoreCase("JPEG");
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            CrashReporter.getInstance().report(e);
        }
        return false;
    }

    /**
     * Overwrites the image at uri in place. It decodes the image at reduced size, rotates it
     * upright, scales it to fit 1280 by 960, stamps the current date and time near the top-left
     * corner and rewrites it as JPEG at quality 80. Returns the same URI as a string, or null when
     * decoding or writing fails.
     */
    @Nullable
    public static String savePhotoWithTimestamp(@NonNull Uri uri) {
        Bitmap bitmap = null;
        try {
            InputStream stream = PoliceApplication.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
            InputStream tempStream = PoliceApplication.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
            // Both streams must be open; if either is null, the bitmap stays null and the check
            // below reports it and returns null.
            if (stream != null && tempStream != null) {
                bitmap = decodeSampledBitmap(stream, tempStream, true);
                stream.close();
                tempStream.close();
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            CrashReporter.getInstance().report(e);
            return null;
        }

        if (bitmap == null) {
            CrashReporter.getInstance().report(new NullPointerException("Write Photo Bitmap is Null"));
            return null;
        }
        // Rotation must happen before the rewrite below, because the orientation is read from the
        // file at uri, which the new JPEG replaces.
        bitmap = applyExifOrientation(bitmap, uri);
        bitmap = scaleBitmapToFit(bitmap, 1280, 960);

        // add timestamp
        String hhmm = new SimpleDateFormat("yyyy.MM.dd HH:mm", new Locale("uk")).format(new Date());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The text is 10 px with its baseline 15 px from the top and 15 px from the left edge of
        // the scaled bitmap.
        paint.setColor(Color.rgb(0xFF, 0xCC, 0x00));
        paint.setTextSize(10);
        canvas.drawText(hhmm, 15, 15, paint);


        try {
            // This stream targets the same URI that was read, so the source image is replaced.
            OutputStream out = PoliceApplication.getInstance().getApplicationContext().getContentResolver().openOutputStream(uri);
            if (out == null) {
                CrashReporter.getInstance().report(new NullPointerException("Write Photo Stream is Null"));
                return null;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
        } catch (Exception e) {
            Log.getStackTraceString(e);
            CrashReporter.getInstance().report(e);
            return null;
        }
        String uriString = uriToString(uri);
        bitmap.recycle();

        return uriString;
    }

    /**
     * Uses the same decode, rotate and scale steps as savePhotoWithTimestamp, but adds no
     * timestamp and writes to targetUri, so the source is not overwritten. Returns targetUri as a
     * string, or null on failure.
     */
    @Nullable
    public static String compressPhotoToUri(@NonNull Uri sourceUri, @NonNull Uri targetUri) {
        Bitmap bitmap = null;
        try {
            InputStream stream = PoliceApplication.getInstance().getApplicationContext().getContentResolver().openInputStream(sourceUri);
            InputStream tempStream = PoliceApplication.getInstance().getApplicationContext().getContentResolver().openInputStream(sourceUri);
            if (stream != null && tempStream != null) {
                bitmap = decodeSampledBitmap(stream, tempStream, true);
                stream.close();
                tempStream.close();
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            CrashReporter.getInstance().report(e);
            return null;
        }

        if (bitmap == null) {
            CrashReporter.getInstance().report(new NullPointerException("Write Photo Bitmap is Null"));
            return null;
        }
        bitmap = applyExifOrientation(bitmap, sourceUri);
        bitmap = scaleBitmapToFit(bitmap, 1280, 960);

        try {
            OutputStream out = PoliceApplication.getInstance().getApplicationContext().getContentResolver().openOutputStream(targetUri);
            if (out == null) {
                CrashReporter.getInstance().report(new NullPointerException("Write Photo Stream is Null"));
                return null;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
        } catch (Exception e) {
            Log.getStackTraceString(e);
            CrashReporter.getInstance().report(e);
            return null;
        }
        String uriString = uriToString(targetUri);

        return uriString;
    }

    // type 1 creates an image file, type 3 a video file
    public static Uri createMediaFileUri(int type) {
        // Files go into a MyPol folder under the shared Pictures directory, which is created on
        // first use; null is returned if it cannot be created.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyPol");

        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            return null;
        }

        // File names have one-second resolution, so two calls for the same type within the same
        // second produce the same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", new Locale("uk")).format(new Date());
        File mediaFile;
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } else if (type == 3) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }

        // From Android N onward, a FileProvider content URI under this app's authority is
        // returned; older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(PoliceApplication.getInstance().getApplicationContext(), "com.gardavio.mypolice.fileProvider", mediaFile);
        } else {
            return Uri.fromFile(mediaFile);
        }

    }

    /**
     * Returns a rotated copy when the EXIF orientation is 6, 3 or 8. Otherwise it returns the
     * original bitmap, including when the tag is missing (default 1) or reading fails.
     */
    public static Bitmap applyExifOrientation(Bitmap bitmap, Uri uri) {
        InputStream stream = null;
        try {
            ExifReader reader;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stream = PoliceApplication.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
                reader = new ExifReader(stream);
            } else {
                // Before Android N, the EXIF data is read from the URI's path, which assumes that
                // path is a file system path.
                reader = new ExifReader(uri.getPath());
            }

            // EXIF orientation values: 6 = 90°, 3 = 180°, 8 = 270°
            int orientation = reader.getAttributeInt("Orientation", 1);

            Bitmap rotated = bitmap;
            switch (orientation) {
                case 6:
                    rotated = rotateBitmap(bitmap, 90);
                    break;
                case 3:
                    rotated = rotateBitmap(bitmap, 180);
                    break;
                case 8:
                    rotated = rotateBitmap(bitmap, 270);
                    break;
            }
            if (stream != null) {
                stream.close();
            }
            return rotated;
        } catch (Exception ignored) {
            return bitmap;
        }
    }

    /**
     * Rotates by angle degrees through a matrix with filtering; for 90 and 270 the result's width
     * and height are swapped.
     */
    public static Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Fits by the shape of the box. For a landscape box, the height becomes maxH and the width
     * follows the bitmap's aspect ratio; otherwise the width becomes maxW. With 1280 by 960, a 480
     * by 640 bitmap (ratio 0.75) becomes 720 by 960, and a 640 by 480 one is enlarged to 1280 by
     * 960. A zero or negative limit returns the bitmap unchanged.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, int maxW, int maxH) {
        if (maxH > 0 && maxW > 0) {
            final float ratioBitmap = (float) bitmap.getWidth() / bitmap.getHeight();
            final float ratioMax = (float) maxW / (float) maxH;

            int finalWidth = maxW;
            int finalHeight = maxH;
            if (ratioMax > 1.0F) {
                finalWidth = (int) (maxH * ratioBitmap);
            } else {
                finalHeight = (int) (maxW / ratioBitmap);
            }
            return Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true);
        } else {
            return bitmap;
        }
    }

    /**
     * Writes a JPEG into the app cache, decoded at reduced size and scaled to fit 1280 by 960,
     * with no EXIF rotation. The file name is fixed as file.jpg, so each call overwrites the
     * previous result. Returns null on failure or when a stream could not be opened.
     */
    @Nullable
    public static File compressToCacheFile(Uri uri, Context ctx) {
        File resultFile = null;
        try {
            InputStream stream = PoliceApplication.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
            InputStream tempStream = PoliceApplication.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);

            if (stream != null && tempStream != null) {
                Bitmap bitmap = decodeSampledBitmap(stream, tempStream, false);

                if (bitmap == null) {
                    CrashReporter.getInstance().report(new NullPointerException("Convert Bitmap To File is null " + uri));
                    stream.close();
                    tempStream.close();
                    return null;
                }

                // resize
                bitmap = scaleBitmapToFit(bitmap, 1280, 960);

                // compress
                int quality = 80;
                byte[] byteArray;
                // Quality starts at 80 and drops by 10 while the output exceeds 1 MiB (1,048,576
                // bytes). The tries are 80, 70 and so on down to 0; after that, quality becomes
                // -10 and the loop stops with the last result, which may still be over the limit.
                do {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                    byteArray = byteArrayOutputStream.toByteArray();
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                    quality -= 10;
                } while (byteArray.length > 1024 * 1024 && quality >= 0);

                bitmap.recycle();
                // save to cache
                File file = new File(ctx.getCacheDir(), "file.jpg");
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(byteArray);
                fos.flush();
                fos.close();
                stream.close();
                tempStream.close();

                resultFile = file;
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            CrashReporter.getInstance().report(e);
            return null;
        }
        return resultFile;
    }

    /**
     * Returns null instead of throwing if toString fails, and reports the failure.
     */
    public static String uriToString(Uri uri) {
        String uriString = null;
        try {
            uriString = uri.toString();
        } catch (Exception e) {
            Log.getStackTraceString(e);
            CrashReporter.getInstance().report(e);
            uriString = null;
        }
        return uriString;
    }

    /**
     * Decodes in two passes over two streams of the same data. tempStream only supplies the bounds
     * and is used up by that pass; stream supplies the pixels at a power-of-two sample size chosen
     * for a target of 640 by 480. The caller closes both streams, and a failed pixel decode
     * returns null.
     */
    public static Bitmap decodeSampledBitmap(InputStream stream, InputStream tempStream,
                                              boolean isMutable) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(tempStream, null, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 640, 480);

        // Decode bitmap with inSampleSize set
        options.inMutable = isMutable;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // This must be reset to false, or the second pass would again read only the bounds and
        // return no bitmap.
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        return BitmapFactory.decodeStream(stream, null, options);
    }

    /**
     * Same two-pass decode as decodeSampledBitmap, but sized for a target of 1200 by 400 and left
     * at the default mutability.
     */
    public static Bitmap decodeSmallBitmap(InputStream stream, InputStream tempStream) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(tempStream, null, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 1200, 400);

        // Decode bitmap with inSampleSize set
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        return BitmapFactory.decodeStream(stream, null, options);
    }

    /**
     * Doubles the sample size while both half-dimensions, divided by it, still reach the request.
     * For 4000 by 3000 against 640 by 480, the halves are 2000 and 1500: at 1 both pass, so it
     * becomes 2; at 2, 1000 and 750 pass, so it becomes 4; at 4, 500 fails. The result is 4, which
     * decodes at 1000 by 750. An image already within the request keeps 1.
     */
    public static int calculateInSampleSize(

            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfWidth / inSampleSize) >= reqWidth
                    && (halfHeight / inSampleSize) >= reqHeight) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public interface PermissionCallback {
        void onPermissionGranted();
    }
}
