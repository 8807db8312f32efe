// Stand-in for the protobuf-lite message ProtoConverterFactory knows by class: a message with no fields of its own; what it reads is kept as unknown fields.
package com.gardavio.mypolice;

import com.google.protobuf.CodedOutputStream;

public final class DefaultProtoMessage extends GeneratedMessage<DefaultProtoMessage, Void> {
    public static final DefaultProtoMessage DEFAULT_INSTANCE = new DefaultProtoMessage();

    public static ProtoParser<DefaultProtoMessage> parserInstance() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        return unknownFields.getSerializedSize();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DefaultProtoMessage();
            case MAKE_IMMUTABLE:
                return null;
            case MERGE_FROM_STREAM:
                readFields((CodedInput) arg0, tag -> false);
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
