/*
 * A protobuf message whose only field is a repeated list of ProtoItem messages under field number
 * 1. The base class drives creation, builders, freezing, merging, stream parsing and parser lookup
 * through the single dispatch method dynamicMethod. DEFAULT_INSTANCE is shared and immutable, and
 * both the parser and the builder start from it. The serialized size is cached in
 * memoizedSerializedSize.
 */
package com.gardavio.mypolice;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class MessageList extends ProtoMessageBase<MessageList, MessageList.MessageListBuilder> implements MessageListOrBuilder {
    public static final MessageList DEFAULT_INSTANCE = new MessageList();
    public static volatile ProtoParser<MessageList> PARSER;
    /**
     * Starts as the shared empty list. Parsing swaps in a mutable copy before the first add,
     * because after makeImmutable the list must not be changed in place.
     */
    public ProtoCollections.ProtoList<ProtoItem> items = emptyProtoList();

    public static MessageList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoParser<MessageList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException {
        // Items are written in list order, followed by any unknown fields kept from parsing, so a
        // round trip preserves both.
        for (int i = 0; i < this.items.size(); i++) {
            codedOutputStream.a(1, this.items.get(i));
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. Once cached, it is never recomputed, so the
        // message must not change after the first call.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            i += CodedOutputStream.b(1, this.items.get(i2));
        }
        i = this.unknownFields.getSerializedSize() + i;
        this.memoizedSerializedSize = i;
        return i;
    }

    public List<ProtoItem> getItemsList() {
        return this.items;
    }

    public static MessageList parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return ProtoMessageBase.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    @Override
    public final Object dynamicMethod(ProtoMessageBase.Operation operation, Object obj, Object obj2) {
        ProtoMessageBase.FieldVisitor visitor;
        MessageList messageList;
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageList();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                this.items.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new MessageListBuilder();
            case VISIT:
                visitor = (ProtoMessageBase.FieldVisitor) obj;
                messageList = (MessageList) obj2;
                // Merges the other message's list into this one through the visitor, then returns
                // this.
                this.items = visitor.visitList(this.items, messageList.items);
                ProtoMessageBase.MergingVisitor mergingVisitor = ProtoMessageBase.MergingVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                ProtoInputStream protoInputStream = (ProtoInputStream) obj;
                ProtoExtensions extensions = (ProtoExtensions) obj2;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag of 0 marks the end of the input and stops the loop.
                        int tag = protoInputStream.readTag();
                        if (tag != 0) {
                            // field 1, length-delimited: one list item
                            if (tag == 10) {
                                // The list may still be the shared immutable one, so it is copied
                                // before the first add.
                                if (!this.items.isModifiable()) {
                                    this.items = ProtoMessageBase.mutableCopy(this.items);
                                }
                                this.items.add(protoInputStream.readMessage(ProtoItem.parser(), extensions));
                            } else if (!parseUnknownField(tag, protoInputStream)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both kinds of failure leave as a RuntimeException that wraps an
                        // InvalidProtocolBufferException carrying the partly filled message; an
                        // IOException is converted first.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER creates the parser only once, even
                // when several threads ask at the same time.
                if (PARSER == null) {
                    synchronized (MessageList.class) {
                        if (PARSER == null) {
                            PARSER = new ProtoMessageBase.DefaultParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Frozen at class load, so the shared default cannot gain items in place.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Builder that starts from the default instance, so a new builder describes an empty list.
     */
    public static final class MessageListBuilder extends ProtoMessageBase.BaseBuilder<MessageList, MessageListBuilder> implements MessageListOrBuilder {
        public MessageListBuilder() {
            super(MessageList.getDefaultInstance());
        }
    }
}
