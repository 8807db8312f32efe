/*
 * Protobuf lite message with a single repeated int64 field, number 1, held in a primitive long
 * list. Parsing accepts the unpacked form, one tag 8 per value, and the packed form, tag 10
 * followed by a length and the values; writing uses the packed form. getSerializedSize caches both
 * the total size and the packed payload length, and writeTo relies on that cache to write the
 * length prefix. The shared default instance is frozen at class load, and dynamicMethod dispatches
 * creation, freezing, merging, parsing and parser lookup.
 */
package com.gardavio.mypolice;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

public final class LongValuesMessage extends GeneratedMessage<LongValuesMessage, LongValuesMessage.Builder>
    implements LongValuesMessageOrBuilder {

  public static volatile ProtoParser<LongValuesMessage> parser;
  public static final LongValuesMessage defaultInstance = new LongValuesMessage();
  /**
   * Length in bytes of the packed payload alone, without tag or length prefix; set by
   * getSerializedSize and read by writeTo.
   */
  public int memoizedSerializedSize = -1;
  public ProtoList.LongList values = GeneratedMessage.emptyLongList();

  static {
    // Freezing the default list means any instance still sharing it must copy before adding, which
    // both parse cases do.
    defaultInstance.makeImmutable();
  }

  public static LongValuesMessage getDefaultInstance() {
    return defaultInstance;
  }

  public static ProtoParser<LongValuesMessage> parser() {
    return defaultInstance.getParserForType();
  }

  @Override
  public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException,
      InvalidProtocolBufferException {
    // Called for its side effect: it fills memoizedSerializedSize, which the length prefix below
    // needs.
    getSerializedSize();
    // An empty list writes neither tag nor length; 10 is field 1 with wire type 2, that is (1 <<
    // 3) | 2.
    if (getValuesList().size() > 0) {
      output.a(10);
      output.a(memoizedSerializedSize);
    }
    for (int i = 0; i < values.size(); i++) {
      output.a(values.getLong(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    {
      int dataSize = 0;
      for (int i = 0; i < values.size(); i++) {
        dataSize += CodedOutputStream
          .d(values.getLong(i));
      }
      size += dataSize;
      // The tag byte and length prefix are counted only for a non-empty list; for example
      // per-value sizes 1 and 2 give dataSize 3 and a total of 1 + CodedOutputStream.c(3) + 3
      // bytes before unknown fields.
      if (!getValuesList().isEmpty()) {
        size += 1;
        size += CodedOutputStream.c(dataSize);
      }
      memoizedSerializedSize = dataSize;
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  public List<Long>
      getValuesList() {
    return values;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessage.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LongValuesMessage();
      }
      case IS_INITIALIZED: {
        return defaultInstance;
      }
      case MAKE_IMMUTABLE: {
        values.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessage.Visitor visitor = (GeneratedMessage.Visitor) arg0;
        LongValuesMessage other = (LongValuesMessage) arg1;
        values = visitor.visitLongList(values, other.values);
        GeneratedMessage.MergeFromVisitor mergeVisitor = GeneratedMessage.MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInput input = (CodedInput) arg0;
        ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag of 0 marks the end of input, and an unknown tag that parseUnknownField rejects
            // also stops the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0: {
                done = true;
                break;
              }
              case 8: {
                // Copy on write: a frozen or shared list is replaced by a mutable copy before the
                // first add.
                if (!values.isModifiable()) {
                  values =
                      GeneratedMessage.mutableCopy(
                      values);
                }
                values.addLong(
                    input.readInt64());
                break;
              }
              case 10: {
                // The packed length becomes a read limit so the inner loop stops at the end of
                // this field; popLimit restores the outer limit, and an empty packed field skips
                // the copy.
                int length = input.pushLimit(input.readRawVarint32());
                if (!values.isModifiable() && input.getBytesUntilLimit() > 0) {
                  values =
                      GeneratedMessage.mutableCopy(
                      values);
                }
                while (input.getBytesUntilLimit() > 0) {
                  values.addLong(
                      input.readInt64());
                }
                input.popLimit(length);
                break;
              }
              default: {
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.a(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).a(this));
          }
        }
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        break;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile field creates the parser once across threads.
        if (parser == null) {
          synchronized (LongValuesMessage.class) {
            if (parser == null) {
              parser =
                  new GeneratedMessage.DefaultInstanceBasedParser<LongValuesMessage>(
                      defaultInstance);
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
    return defaultInstance;
  }

  public static final class Builder extends
      GeneratedMessage.Builder<LongValuesMessage, Builder>
      implements LongValuesMessageOrBuilder {
    public Builder() {
      super(LongValuesMessage.getDefaultInstance());
    }
  }
}
