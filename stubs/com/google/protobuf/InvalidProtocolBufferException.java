// Stand-in for com.google.protobuf.InvalidProtocolBufferException, with the obfuscated name a(msg) the app's messages call.
package com.google.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    /** The message as far as it was read when the error came. */
    public Object unfinishedMessage;

    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    public InvalidProtocolBufferException setUnfinishedMessage(Object message) {
        unfinishedMessage = message;
        return this;
    }

    public InvalidProtocolBufferException a(Object message) {
        return setUnfinishedMessage(message);
    }
}
