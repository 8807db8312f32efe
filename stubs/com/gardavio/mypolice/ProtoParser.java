// Stand-in for protobuf-lite's Parser: reads one message of its type.
package com.gardavio.mypolice;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public interface ProtoParser<T> {
    T parsePartialFrom(CodedInput input, ExtensionRegistry extensions) throws InvalidProtocolBufferException;

    /**
     * Reads a whole stream as one message.
     */
    default T parseFrom(InputStream input, ExtensionRegistry extensions) throws InvalidProtocolBufferException {
        CodedInput codedInput;
        try {
            codedInput = new ProtoInputStream(input);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
        // Protobuf's parseFrom also throws when the parsed message lacks required fields. There is
        // no such check here.
        T message = parsePartialFrom(codedInput, extensions);
        if (codedInput.lastTag != 0) {
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.").setUnfinishedMessage(message);
        }
        return message;
    }
}
