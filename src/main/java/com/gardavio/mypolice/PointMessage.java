package com.gardavio.mypolice;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;


/**
 * A point in degrees times 100000 (schema in ProtoItem).
 */
public final class PointMessage extends GeneratedMessage<PointMessage, Void> {
    public static final PointMessage DEFAULT_INSTANCE = new PointMessage();
    public int lat;
    public int lng;

    public static ProtoParser<PointMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public int getLat() {
        return lat;
    }

    public int getLng() {
        return lng;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException {
        if (lat != 0) {
            output.writeInt64(1, lat);
        }
        if (lng != 0) {
            output.writeInt64(2, lng);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        if (memoizedSize == -1) {
            memoizedSize = unknownFields.getSerializedSize()
                    + (lat != 0 ? CodedOutputStream.computeInt64Size(1, lat) : 0)
                    + (lng != 0 ? CodedOutputStream.computeInt64Size(2, lng) : 0);
        }
        return memoizedSize;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PointMessage();
            case MAKE_IMMUTABLE:
                return null;
            case MERGE_FROM_STREAM:
                CodedInput input = (CodedInput) arg0;
                readFields(input, tag -> {
                    switch (tag) {
                        case 8:
                            lat = input.readInt32();
                            return true;
                        case 16:
                            lng = input.readInt32();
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
