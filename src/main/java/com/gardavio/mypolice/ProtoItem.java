/*
 * A hand-written protobuf message for one region: four strings and a repeated list of arc
 * messages, matching the schema below. writeTo and getSerializedSize walk the fields in the same
 * order, and both skip empty strings as proto3 omits default values, so the computed size matches
 * the bytes written. Parsing goes through the MERGE_FROM_STREAM case of dynamicMethod, which fills
 * the fields tag by tag. parser() hands out a parser built around DEFAULT_INSTANCE.
 */
package com.gardavio.mypolice;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

/**
 * A region description of regions.proto. The region messages' schema (the field numbers are this
 * app's own):
 * MessageList { repeated ProtoItem items = 1; }
 * ProtoItem { string alias = 1; string patrolPoliceAlias = 2; string nameUkr = 3; string nameEng = 4;
 * repeated LongValuesMessage arcs = 5; }
 * LongValuesMessage { repeated int64 values = 1; }
 */
public final class ProtoItem extends GeneratedMessage<ProtoItem, Void> {
    /**
     * The shared default returned for GET_DEFAULT_INSTANCE and used to build the parser.
     */
    public static final ProtoItem DEFAULT_INSTANCE = new ProtoItem();
    public String alias = "";
    public String patrolPoliceAlias = "";
    public String nameUkr = "";
    public String nameEng = "";
    /**
     * Starts as the shared empty list. Each parsed arc is appended through added, and its result
     * replaces the field.
     */
    public ProtoCollections.ProtoList<LongValuesMessage> arcs = emptyProtoList();

    public static ProtoParser<ProtoItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getAlias() {
        return alias;
    }

    public String getPatrolPoliceAlias() {
        return patrolPoliceAlias;
    }

    public String getNameUkr() {
        return nameUkr;
    }

    public String getNameEng() {
        return nameEng;
    }

    public List<LongValuesMessage> getArcsList() {
        return arcs;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException {
        // Array index plus one is the field number, so this order must match the schema: alias is
        // 1 and nameEng is 4. The same order is used in getSerializedSize.
        String[] strings = {alias, patrolPoliceAlias, nameUkr, nameEng};
        for (int i = 0; i < strings.length; i++) {
            if (!strings[i].isEmpty()) {
                output.writeString(i + 1, strings[i]);
            }
        }
        for (LongValuesMessage arc : arcs) {
            output.a(5, arc);
        }
        // Unknown fields are written last, after the known ones, and they are counted in the size
        // as well.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. After the first call the cached value is
        // returned, so the fields must not change after that.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = unknownFields.getSerializedSize();
        String[] strings = {alias, patrolPoliceAlias, nameUkr, nameEng};
        for (int i = 0; i < strings.length; i++) {
            if (!strings[i].isEmpty()) {
                size += CodedOutputStream.computeStringSize(i + 1, strings[i]);
            }
        }
        for (LongValuesMessage arc : arcs) {
            size += CodedOutputStream.b(5, arc);
        }
        return memoizedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtoItem();
            // Freezes the arc list once parsing is done. The string fields need no such step.
            case MAKE_IMMUTABLE:
                arcs.makeImmutable();
                return null;
            case MERGE_FROM_STREAM:
                CodedInput input = (CodedInput) arg0;
                // Each tag is the field number shifted left by three, with wire type 2
                // (length-delimited) in the low bits. For example, alias is (1 << 3) | 2 = 10 and
                // arcs is (5 << 3) | 2 = 42. Returning false hands an unknown tag back to
                // readFields.
                readFields(input, tag -> {
                    switch (tag) {
                        case 10:
                            alias = input.readString();
                            return true;
                        case 18:
                            patrolPoliceAlias = input.readString();
                            return true;
                        case 26:
                            nameUkr = input.readString();
                            return true;
                        case 34:
                            nameEng = input.readString();
                            return true;
                        case 42:
                            arcs = added(arcs, input.readMessage(LongValuesMessage.parser(), (ExtensionRegistry) arg1));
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
