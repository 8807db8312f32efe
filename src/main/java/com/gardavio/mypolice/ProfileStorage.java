/*
 * Stores one user profile as a JSON string in shared preferences under a single key, and one
 * profile photo as a private file in the app's files directory. Save and load use the same
 * converter, built in the constructor, so they share its date handling. ProfilePhotoStore holds
 * its context only weakly, and each of its methods throws IllegalStateException once that context
 * has been collected.
 */
package com.gardavio.mypolice;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.gardavio.mypolice.model.profile.UserProfile;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.ProtocolException;

/**
 * Storage wrapper of main app profile.
 * Provides local preferences-based storage of profile data.
 */
public class ProfileStorage extends PreferencesHolder {
    private static final String PROFILE_FILE = "com.gardavio.mypolice.PROFILE_FILE";
    public final JsonConverter gson;
    public final ProfilePhotoStore photoStore;

    public ProfileStorage(Context context) {
        super(context, PROFILE_FILE);
        // Both CalendarDate adapters and the date pattern are set before create(), so they apply
        // to every save and every load.
        JsonConverterBuilder mb = new JsonConverterBuilder();
        mb.registerTypeAdapter(CalendarDate.class, new ProfileSerializer());
        mb.registerTypeAdapter(CalendarDate.class, new CalendarDateDeserializer());
        mb.setDateFormat("MMM dd, yyyy HH:mm:ss");
        gson = mb.create();
        photoStore = new ProfilePhotoStore(context);
    }

    /**
     * Save profile to local storage
     *
     * @param profile user profile
     */
    public void saveProfile(UserProfile profile) {
        String json = gson.toJson(profile);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following loadProfile sees the new JSON.
        preferences.edit().putString(PROFILE_FILE, json).apply();
    }

    /**
     * Load profile from local storage
     *
     * @return user profile or null if it doesn't exist
     */
    public UserProfile loadProfile() {
        UserProfile profile = null;
        try {
            // When nothing has been saved, this null is passed straight to the converter.
            String json = preferences.getString(PROFILE_FILE, null);
            profile = gson.fromJson(json, UserProfile.class);
        } catch (JsonSyntaxException e) {
            // Unreadable JSON is wiped so that later loads do not hit the same error; the error is
            // reported and null is returned.
            clearProfile();
            Log.getStackTraceString(e);
            CrashReporter.getInstance().report(e);
        }
        return profile;
    }

    /**
     * Get profile photo storage API object
     */
    public ProfilePhotoStore getPhotoStore() {
        return photoStore;
    }

    /**
     * Delete stored profile
     */
    public void clearProfile() {
        // Putting null for a string key removes it from shared preferences, so the next load reads
        // null.
        preferences.edit().putString(PROFILE_FILE, null).apply();
    }

    /**
     * Profile photo local storage wrapper
     */
    public static class ProfilePhotoStore {
        private static final String PHOTO_DEST = "profile_photo";
        public final WeakReference<Context> contextRef;

        public ProfilePhotoStore(Context context) {
            contextRef = new WeakReference<>(context);
        }

        /**
         * Save profile photo to local storage
         * @param input photo stream
         * @param bytesCount number of bytes in stream
         * @return file on local storage
         * @throws IOException file write error
         */
        public File savePhoto(InputStream input, long bytesCount) throws IOException {
            Context context = contextRef.get();
            // The context may have been collected since construction, and there is no fallback.
            if (context == null) {
                throw new IllegalStateException("context is clear");
            }
            File photo = new File(context.getFilesDir(), PHOTO_DEST);
            // An existing photo gets overwritten. If the file is missing and cannot be created,
            // null is returned and nothing is read from the stream.
            if (!photo.exists()) {
                if (!photo.createNewFile()) {
                    return null;
                }
            }
            try {
                byte[] b = new byte[2048];
                OutputStream output = context.openFileOutput(PHOTO_DEST, Context.MODE_PRIVATE);
                try {
                    int read;
                    // The count grows by the bytes actually read. A stream that ends early throws
                    // EOFException, and a bytesCount of 0 or less leaves an empty file. For
                    // example, a 3000-byte stream is read as 2048 bytes and then 952.
                    for (long i = 0; i < bytesCount; i += read) {
                        read = input.read(b);
                        if (read < 0) {
                            throw new EOFException("stream ended before expected byte count");
                        }
                        output.write(b, 0, read);
                    }

                    output.flush();
                } finally {
                    // Closed even when a read fails, and before the file is returned.
                    output.close();
                }
                return photo;
            } catch (ProtocolException e) {
                Log.getStackTraceString(e);
            }
            return null;
        }

        public File getPhotoFile() {
            Context context = contextRef.get();
            if (context == null) {
                throw new IllegalStateException("context is clear");
            }
            File photo = new File(context.getFilesDir(), PHOTO_DEST);
            // Null when no photo has been saved or imported, or after deletePhoto.
            if (photo.exists()) {
                return photo;
            } else {
                return null;
            }
        }

        /**
         * Import photo from file
         */
        public void importPhoto(File photoImport) throws IOException {
            Context context = contextRef.get();
            if (context == null) {
                throw new IllegalStateException("context is clear");
            }
            // A missing source is created empty, so the import then leaves an empty photo. If
            // creation fails, the stored photo stays as it was.
            if (!photoImport.exists()) {
                if (!photoImport.createNewFile()) {
                    return;
                }
            }
            InputStream is = new FileInputStream(photoImport);
            try {
                OutputStream os = context.openFileOutput(PHOTO_DEST, Context.MODE_PRIVATE);
                try {
                    byte[] buffer = new byte[1024];
                    int count;
                    // Copies 1024 bytes at a time until read reports end of stream; the output is
                    // closed before the input, even on failure.
                    while ((count = is.read(buffer)) > 0) {
                        os.write(buffer, 0, count);
                    }
                } finally {
                    os.close();
                }
            } finally {
                is.close();
            }
        }

        public void deletePhoto() {
            Context context = contextRef.get();
            if (context == null) {
                throw new IllegalStateException("context is clear");
            }
            File photo = new File(context.getFilesDir(), PHOTO_DEST);
            if (photo.exists()) {
                photo.delete();
            }
        }
    }
}
