// Stand-in for protobuf-lite's MessageLite: a message that writes itself in the wire format.
package com.gardavio.mypolice;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public interface ProtoMessage {
    int getSerializedSize();

    void writeTo(CodedOutputStream output) throws IOException;
}
