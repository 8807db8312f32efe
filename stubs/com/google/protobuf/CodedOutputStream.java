// Stand-in for com.google.protobuf.CodedOutputStream: writes the protobuf wire format into an array, under the obfuscated names the app's messages call.
package com.google.protobuf;

import com.gardavio.mypolice.GeneratedMessage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class CodedOutputStream {
    public final byte[] buffer;
    public int position;

    public CodedOutputStream(byte[] buffer) {
        this.buffer = buffer;
    }

    /** Writes an unsigned 32-bit varint: a tag, a length or a uint32. */
    public void a(int value) throws OutOfSpaceException {
        a(value & 0xFFFFFFFFL);
    }

    /** Writes a 64-bit varint (an int64 without its tag). */
    public void a(long value) throws OutOfSpaceException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    /** Writes a message as a length-delimited field. */
    public void a(int field, GeneratedMessage<?, ?> message) throws OutOfSpaceException, InvalidProtocolBufferException {
        a(field << 3 | 2);
        a(message.getSerializedSize());
        message.writeTo(this);
    }

    public void writeString(int field, String value) throws OutOfSpaceException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        a(field << 3 | 2);
        a(bytes.length);
        writeRawBytes(bytes);
    }

    public void writeRawBytes(byte[] bytes) throws OutOfSpaceException {
        if (bytes.length > buffer.length - position) {
            throw new OutOfSpaceException();
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    public final void writeRawByte(int value) throws OutOfSpaceException {
        if (position == buffer.length) {
            throw new OutOfSpaceException();
        }
        buffer[position++] = (byte) value;
    }

    /** The size of a message field written by a(int, message). */
    public static int b(int field, GeneratedMessage<?, ?> message) {
        int size = message.getSerializedSize();
        return c(field << 3) + c(size) + size;
    }

    /** The size of an unsigned 32-bit varint. */
    public static int c(int value) {
        return d(value & 0xFFFFFFFFL);
    }

    /** The size of a 64-bit varint. */
    public static int d(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int computeStringSize(int field, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return c(field << 3) + c(length) + length;
    }

    /** Thrown when a message does not fit the array it is written to. */
    public static class OutOfSpaceException extends IOException {
    }
}
