package com.gardavio.mypolice;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

/**
 * An arc of region borders: its id, points and end vertex ids (schema in ProtoItem).
 */
public final class ArcMessage extends GeneratedMessage<ArcMessage, Void> {
    public static final ArcMessage DEFAULT_INSTANCE = new ArcMessage();
    public long id;
    public ProtoCollections.ProtoList<PointMessage> points = emptyProtoList();
    public ProtoList.LongList vertices = emptyLongList();

    public long getId() {
        return id;
    }

    public List<PointMessage> getPointsList() {
        return points;
    }

    public List<Long> getVerticesList() {
        return vertices;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException {
        if (id != 0) {
            output.writeInt64(1, id);
        }
        for (PointMessage point : points) {
            output.a(2, point);
        }
        for (int i = 0; i < vertices.size(); i++) {
            output.writeInt64(3, vertices.getLong(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = unknownFields.getSerializedSize() + (id != 0 ? CodedOutputStream.computeInt64Size(1, id) : 0);
        for (PointMessage point : points) {
            size += CodedOutputStream.b(2, point);
        }
        for (int i = 0; i < vertices.size(); i++) {
            size += CodedOutputStream.computeInt64Size(3, vertices.getLong(i));
        }
        return memoizedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ArcMessage();
            case MAKE_IMMUTABLE:
                points.makeImmutable();
                vertices.makeImmutable();
                return null;
            case MERGE_FROM_STREAM:
                CodedInput input = (CodedInput) arg0;
                readFields(input, tag -> {
                    switch (tag) {
                        case 8:
                            id = input.readInt64();
                            return true;
                        case 18:
                            points = added(points, input.readMessage(PointMessage.parser(), (ExtensionRegistry) arg1));
                            return true;
                        case 24:
                            vertices = vertices.isModifiable() ? vertices : mutableCopy(vertices);
                            vertices.addLong(input.readInt64());
                            return true;
                        case 26:
                            // packed
                            int oldLimit = input.pushLimit(input.readRawVarint32());
                            vertices = vertices.isModifiable() ? vertices : mutableCopy(vertices);
                            while (input.getBytesUntilLimit() > 0) {
                                vertices.addLong(input.readInt64());
                            }
                            input.popLimit(oldLimit);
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
