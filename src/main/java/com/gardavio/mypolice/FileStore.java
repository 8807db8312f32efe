/*
 * Wraps a named FileStorage for a context: a write failure becomes a logged false return, while a
 * read passes its IOException to the caller.
 */
package com.gardavio.mypolice;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class FileStore {

    public final FileStorage store;

    public FileStore(final Context context, final String name) {
        this.store = new FileStorage(context, name);
    }

    public boolean writeStream(String key, InputStream stream) {
        try {
            store.write(key, stream);
            return true;
        } catch (IOException e) {
            // The error is logged and swallowed, so callers see only false.
            Logger.error(Logger.tag(FileStore.class), e, new Object[0]);
        }
        return false;
    }

    public InputStream openStream(String key) throws IOException {
        return store.open(key);
    }
}
