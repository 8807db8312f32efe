// Stand-in for protobuf-lite's GeneratedMessageLite of the 3.0-3.5 runtime (dynamicMethod, visitors), under the name LongValuesMessage uses; ProtoMessageBase is the same runtime under MessageList's names.
package com.gardavio.mypolice;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class GeneratedMessage<M extends GeneratedMessage<M, B>, B> implements ProtoMessage {

    public enum MethodToInvoke {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    public UnknownFields unknownFields = new UnknownFields();
    public int memoizedSize = -1;

    public abstract void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException;

    public abstract int getSerializedSize();

    protected abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

    /**
     * Unlike protobuf-lite, which also freezes its unknown fields here, this stub leaves
     * unknownFields writable after the call.
     */
    public void makeImmutable() {
        dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    }

    @SuppressWarnings("unchecked")
    public ProtoParser<M> getParserForType() {
        return (ProtoParser<M>) dynamicMethod(MethodToInvoke.GET_PARSER, null, null);
    }

    /**
     * Keeps a field the message does not know; false when the tag ends a group.
     */
    protected boolean parseUnknownField(int tag, CodedInput input) throws IOException {
        return unknownFields.mergeField(tag, input);
    }

    /**
     * Reads fields up to the end of input or of its limit: reader takes the known tags (true), the
     * others are kept as unknown fields. Errors come out as MERGE_FROM_STREAM reports them.
     */
    protected final void readFields(CodedInput input, FieldReader reader) {
        try {
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                if (!reader.read(tag) && !parseUnknownField(tag, input)) {
                    return;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
    }

    public interface FieldReader {
        boolean read(int tag) throws IOException;
    }

    /**
     * The list with element added, copied first when it is frozen.
     */
    public static <E> ProtoCollections.ProtoList<E> added(ProtoCollections.ProtoList<E> list, E element) {
        ProtoCollections.ProtoList<E> result = list.isModifiable() ? list : mutableCopy(list);
        result.add(element);
        return result;
    }

    public static <M extends GeneratedMessage<M, ?>> M parseFrom(M defaultInstance, InputStream input) throws InvalidProtocolBufferException {
        return defaultInstance.getParserForType().parseFrom(input, null);
    }

    public static ProtoList.LongList emptyLongList() {
        return ProtoCollections.LongArrayList.EMPTY;
    }

    public static ProtoList.LongList mutableCopy(ProtoList.LongList list) {
        return new ProtoCollections.LongArrayList(list);
    }

    @SuppressWarnings("unchecked")
    public static <E> ProtoCollections.ProtoList<E> emptyProtoList() {
        return (ProtoCollections.ProtoList<E>) ProtoCollections.ArrayProtoList.EMPTY;
    }

    public static <E> ProtoCollections.ProtoList<E> mutableCopy(ProtoCollections.ProtoList<E> list) {
        return new ProtoCollections.ArrayProtoList<>(list);
    }

    /**
     * Reads the message from input; parse errors that the messages wrap come out unwrapped.
     */
    @SuppressWarnings("unchecked")
    public static <M extends GeneratedMessage<M, ?>> M parsePartialFrom(M defaultInstance, CodedInput input, ExtensionRegistry extensions) throws InvalidProtocolBufferException {
        M message = (M) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        try {
            message.dynamicMethod(MethodToInvoke.MERGE_FROM_STREAM, input, extensions);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e.getCause();
            }
            throw e;
        }
        message.makeImmutable();
        return message;
    }

    public static class DefaultInstanceBasedParser<T extends GeneratedMessage<T, ?>> implements ProtoParser<T> {
        public final T defaultInstance;

        public DefaultInstanceBasedParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T parsePartialFrom(CodedInput input, ExtensionRegistry extensions) throws InvalidProtocolBufferException {
            return GeneratedMessage.parsePartialFrom(defaultInstance, input, extensions);
        }
    }

    /**
     * Unlike protobuf-lite's builder, which keeps a mutable copy of the message to set fields on,
     * this one holds only the default instance.
     */
    public static class Builder<M extends GeneratedMessage<M, ?>, B> {
        public final M defaultInstance;

        protected Builder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /**
     * The protobuf-lite visitor has a method for each kind of field; here only long lists can be
     * visited.
     */
    public interface Visitor {
        ProtoList.LongList visitLongList(ProtoList.LongList mine, ProtoList.LongList other);
    }

    /**
     * Merges another message into this one: repeated fields are appended.
     */
    public static class MergeFromVisitor implements Visitor {
        public static final MergeFromVisitor INSTANCE = new MergeFromVisitor();

        @Override
        public ProtoList.LongList visitLongList(ProtoList.LongList mine, ProtoList.LongList other) {
            if (other.isEmpty()) {
                return mine;
            }
            ProtoList.LongList merged = mine.isModifiable() ? mine : mutableCopy(mine);
            merged.addAll(other);
            return merged;
        }
    }

    /**
     * The fields a message read but does not know, kept as their wire bytes and written back.
     */
    public static final class UnknownFields {
        public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        public boolean mergeField(int tag, CodedInput input) throws IOException {
            int start = input.pos;
            if (!input.skipField(tag)) {
                return false;
            }
            byte[] tagBytes = new byte[CodedOutputStream.c(tag)];
            new CodedOutputStream(tagBytes).a(tag);
            bytes.write(tagBytes, 0, tagBytes.length);
            bytes.write(input.buffer, start, input.pos - start);
            return true;
        }

        public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
            output.writeRawBytes(bytes.toByteArray());
        }

        public int getSerializedSize() {
            return bytes.size();
        }
    }
}
