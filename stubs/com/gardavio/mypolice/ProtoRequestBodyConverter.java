// Stand-in for converter-protobuf's request converter: a message as an application/x-protobuf body.
package com.gardavio.mypolice;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class ProtoRequestBodyConverter<T extends ProtoMessage> implements Converter<T, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/x-protobuf");

    @Override
    public RequestBody convert(T value) throws IOException {
        byte[] bytes = new byte[value.getSerializedSize()];
        // Unlike protobuf's toByteArray, nothing checks that writing filled the array exactly.
        value.writeTo(new CodedOutputStream(bytes));
        return RequestBody.create(MEDIA_TYPE, bytes);
    }
}
