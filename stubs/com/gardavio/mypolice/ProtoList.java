// Stand-in for protobuf-lite's Internal.ProtobufList and Internal.LongList: lists a message can freeze.
package com.gardavio.mypolice;

import java.util.List;

public interface ProtoList<E> extends List<E> {
    boolean isModifiable();

    void makeImmutable();

    interface LongList extends ProtoList<Long> {
        long getLong(int index);

        void addLong(long value);
    }
}
