// Stand-in for converter-protobuf's response converter: reads the whole body as one message with the type's parser.
package com.gardavio.mypolice;

import java.io.IOException;

public final class ProtoResponseBodyConverter<T> implements Converter<EmptyBody, T> {
    public final ProtoParser<T> parser;
    public final ExtensionRegistry registry;

    public ProtoResponseBodyConverter(ProtoParser<T> parser, ExtensionRegistry registry) {
        this.parser = parser;
        this.registry = registry;
    }

    @Override
    public T convert(EmptyBody value) throws IOException {
        try {
            return parser.parseFrom(value.byteStream(), registry);
        } finally {
            value.close();
        }
    }
}
