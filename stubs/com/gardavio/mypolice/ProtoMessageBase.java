// Stand-in for protobuf-lite's GeneratedMessageLite under the second set of names the app's messages use (MessageList): the GeneratedMessage runtime, with its operations named Operation.
package com.gardavio.mypolice;

public abstract class ProtoMessageBase<M extends ProtoMessageBase<M, B>, B> extends GeneratedMessage<M, B> {

    public enum Operation {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    public int memoizedSerializedSize = -1;

    public abstract Object dynamicMethod(Operation operation, Object arg0, Object arg1);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return dynamicMethod(Operation.valueOf(method.name()), arg0, arg1);
    }

    public interface FieldVisitor extends Visitor {
        <T> ProtoCollections.ProtoList<T> visitList(ProtoCollections.ProtoList<T> mine, ProtoCollections.ProtoList<T> other);
    }

    public static class MergingVisitor extends MergeFromVisitor implements FieldVisitor {
        public static final MergingVisitor INSTANCE = new MergingVisitor();

        @Override
        public <T> ProtoCollections.ProtoList<T> visitList(ProtoCollections.ProtoList<T> mine, ProtoCollections.ProtoList<T> other) {
            if (other.isEmpty()) {
                return mine;
            }
            // When mine is empty, protobuf-lite returns other itself. Here mine, or a mutable copy
            // of it, gets other's items instead.
            ProtoCollections.ProtoList<T> merged = mine.isModifiable() ? mine : mutableCopy(mine);
            merged.addAll(other);
            return merged;
        }
    }

    public static class DefaultParser<T extends ProtoMessageBase<T, ?>> extends DefaultInstanceBasedParser<T> {
        public DefaultParser(T defaultInstance) {
            super(defaultInstance);
        }
    }

    public static class BaseBuilder<M extends ProtoMessageBase<M, ?>, B> extends Builder<M, B> {
        protected BaseBuilder(M defaultInstance) {
            super(defaultInstance);
        }
    }
}
