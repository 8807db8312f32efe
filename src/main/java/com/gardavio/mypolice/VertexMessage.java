package com.gardavio.mypolice;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;


/**
 * A vertex shared by arcs: its id and point (schema in ProtoItem).
 */
public final class VertexMessage extends GeneratedMessage<VertexMessage, Void> {
    public static final VertexMessage DEFAULT_INSTANCE = new VertexMessage();
    public long id;
    public PointMessage point;

    public long getId() {
        return id;
    }

    public PointMessage getPoint() {
        return point != null ? point : PointMessage.DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException {
        if (id != 0) {
            output.writeInt64(1, id);
        }
        if (point != null) {
            output.a(2, point);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        if (memoizedSize == -1) {
            memoizedSize = unknownFields.getSerializedSize()
                    + (id != 0 ? CodedOutputStream.computeInt64Size(1, id) : 0)
                    + (point != null ? CodedOutputStream.b(2, point) : 0);
        }
        return memoizedSize;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VertexMessage();
            case MAKE_IMMUTABLE:
                return null;
            case MERGE_FROM_STREAM:
                CodedInput input = (CodedInput) arg0;
                readFields(input, tag -> {
                    switch (tag) {
                        case 8:
                            id = input.readInt64();
                            return true;
                        case 18:
                            point = input.readMessage(PointMessage.parser(), (ExtensionRegistry) arg1);
                            return true;
                        default:
                            return false;
                    }
                });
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
