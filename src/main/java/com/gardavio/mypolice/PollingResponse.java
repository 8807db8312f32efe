/*
 * Holds a retry delay read from a JSON object: parse scans the top-level fields for
 * nextRequestWaitMillis and returns at the first match, and create builds the generated value
 * class.
 */
package com.gardavio.mypolice;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * Poll interval response.
 */
public abstract class PollingResponse {
    /** Returns a response with the given millisecond retry interval. */
    public static PollingResponse create(long retryDelayMillis) {
        return new AutoValue_PollingResponse(retryDelayMillis);
    }

    /** Returns the retry delay interval in milliseconds. */
    public abstract long getRetryDelayMillis();

    /** Parses PollingResponse from reader. */
    public static PollingResponse parse(Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // Example: {"nextRequestWaitMillis":"3000"} and {"nextRequestWaitMillis":3000}
                    // both give 3000; a non-numeric string makes Long.parseLong throw
                    // NumberFormatException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return create(Long.parseLong(jsonReader.nextString()));
                    } else {
                        return create(jsonReader.nextLong());
                    }
                } else {
                    // skipValue also steps over nested objects and arrays, so other fields of any
                    // shape are ignored.
                    jsonReader.skipValue();
                }
            }
            // Reached when the object ends without the field, including for an empty object {}.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closes the JsonReader, and with it the given Reader, on both return and throw.
            jsonReader.close();
        }
    }
}
