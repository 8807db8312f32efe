/*
 * Retrofit converter factory for protobuf messages. For a response type it finds the message
 * class's parser and wraps it in ProtoResponseBodyConverter with the optional extension registry;
 * for a request type it returns ProtoRequestBodyConverter. Returning null tells Retrofit to try
 * the next factory.
 */
package com.gardavio.mypolice;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;

import okhttp3.RequestBody;

/**
 * A converter factory which uses Protocol Buffers.
 */
public final class ProtoConverterFactory extends Converter.Factory {

    /**
     * May be null, as create() passes it.
     */
    public final ExtensionRegistry registry;

    public static ProtoConverterFactory create() {
        return new ProtoConverterFactory(/* registry= */ null);
    }

    public ProtoConverterFactory(ExtensionRegistry registry) {
        this.registry = registry;
    }

    @Override
    public Converter<EmptyBody, ?> responseBodyConverter(Type type,
                                                         Annotation[] annotations, Retrofit retrofit) {
        // Parameterized and other non-Class types are declined.
        if (!(type instanceof Class<?>)) {
            return null;
        }

        // DefaultProtoMessage gets its own parser before the ProtoMessage check.
        if (type == DefaultProtoMessage.class) {
            ProtoParser<DefaultProtoMessage> parser = DefaultProtoMessage.parserInstance();
            return new ProtoResponseBodyConverter<DefaultProtoMessage>(parser, registry);
        }

        if (!ProtoMessage.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }

        ProtoParser<?> parser = null;
        try {
            // Looks for a static parser() first. If it exists but throws, the cause is rethrown
            // wrapped in a RuntimeException; any other failure falls back to a static PARSER
            // field.
            parser = (ProtoParser<?>) ((Class<?>) type).getDeclaredMethod("parser").invoke(null);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            try {
                parser = (ProtoParser) ((Class<?>) type).getDeclaredField("PARSER").get(null);
            } catch (Exception f) {
                final String detailMessage = "Found a protobuf message but " + ((Class<?>) type).getName() +
                        " had no parser() method or PARSER field.";
                // Neither accessor worked, so the type is rejected with an
                // IllegalArgumentException that names the class.
                throw new IllegalArgumentException(detailMessage);
            }
        }
        return new ProtoResponseBodyConverter<>(parser, registry);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                      Annotation[] parameterAnnotations,
                                                                      Annotation[] methodAnnotations,
                                                                      Retrofit retrofit) {
        if (!(type instanceof Class<?>)) {
            return null;
        }
        // Every ProtoMessage subclass gets the same request converter.
        if (!ProtoMessage.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        return new ProtoRequestBodyConverter<>();
    }
}
