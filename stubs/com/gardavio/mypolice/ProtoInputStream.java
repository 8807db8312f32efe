// Stand-in for protobuf's CodedInputStream under the name MessageList uses: the CodedInput reader.
package com.gardavio.mypolice;

import java.io.IOException;
import java.io.InputStream;

public class ProtoInputStream extends CodedInput {
    public ProtoInputStream(InputStream input) throws IOException {
        super(input);
    }
}
