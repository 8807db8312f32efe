// Stand-in for protobuf's CodedInputStream (lite runtime) under the name LongValuesMessage uses: reads the wire format of a stream, held in memory, within nested limits.
package com.gardavio.mypolice;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class CodedInput {
    public final byte[] buffer;
    public int pos;
    public int limit;
    /** The last tag read; 0 at the end of the input or of the current limit. */
    public int lastTag;

    /**
     * Reads the whole stream into memory at once, unlike protobuf, which fills its buffer in
     * chunks as parsing proceeds.
     */
    public CodedInput(InputStream input) throws IOException {
        buffer = input.readAllBytes();
        limit = buffer.length;
    }

    public int readTag() throws IOException {
        if (pos == limit) {
            return lastTag = 0;
        }
        lastTag = readRawVarint32();
        if (lastTag >>> 3 == 0) {
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public long readRawVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos == limit) {
                throw truncated();
            }
            byte b = buffer[pos++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    public int readRawVarint32() throws IOException {
        return (int) readRawVarint64();
    }

    public long readInt64() throws IOException {
        return readRawVarint64();
    }

    public String readString() throws IOException {
        int length = readRawVarint32();
        skip(length);
        return new String(buffer, pos - length, length, StandardCharsets.UTF_8);
    }

    public <T> T readMessage(ProtoParser<T> parser, ExtensionRegistry extensions) throws IOException {
        // No nesting depth is counted here, so deeply nested messages recurse without the
        // recursion-limit error protobuf's CodedInputStream raises.
        int oldLimit = pushLimit(readRawVarint32());
        T message = parser.parsePartialFrom(this, extensions);
        if (lastTag != 0) {
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
        }
        popLimit(oldLimit);
        return message;
    }

    /**
     * Reads no further than length bytes from here; returns the limit to restore with popLimit.
     */
    public int pushLimit(int length) throws IOException {
        // A negative length gives the truncated-input error here, whereas protobuf reports a
        // negative size instead.
        if (length < 0 || length > limit - pos) {
            throw truncated();
        }
        int oldLimit = limit;
        limit = pos + length;
        return oldLimit;
    }

    public void popLimit(int oldLimit) {
        limit = oldLimit;
    }

    public int getBytesUntilLimit() {
        return limit - pos;
    }

    /**
     * Skips the value of a field; false when the tag ends a group.
     */
    public boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(readRawVarint32());
                return true;
            case 3:
                int inner;
                do {
                    inner = readTag();
                } while (inner != 0 && skipField(inner));
                if (lastTag != ((tag >>> 3) << 3 | 4)) {
                    throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
                }
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
        }
    }

    public final void skip(int length) throws IOException {
        if (length < 0 || length > limit - pos) {
            throw truncated();
        }
        pos += length;
    }

    public static InvalidProtocolBufferException truncated() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
