package com.gardavio.mypolice;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files by key in a folder of the app's files directory.
 */
public class FileStorage {
    public final File directory;

    public FileStorage(Context context, String name) {
        directory = new File(context.getFilesDir(), name);
    }

    /**
     * Written to a temporary file first, so a failed write leaves the old file in place.
     */
    public void write(String key, InputStream stream) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        File target = new File(directory, key);
        File temp = new File(directory, key + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            copy(stream, out);
        }
        if (!temp.renameTo(target)) {
            throw new IOException("Cannot write " + target);
        }
    }

    public InputStream open(String key) throws IOException {
        return new FileInputStream(new File(directory, key));
    }

    /**
     * Reads the stream to its end into memory, leaving it open (a zip stream moves on to its next
     * entry).
     */
    public static InputStream readFully(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(stream, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
