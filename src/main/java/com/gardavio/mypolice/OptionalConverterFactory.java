package com.gardavio.mypolice;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

/**
 * A converter factory that supports use of {@code Optional} as a return type. The body data is
 * passed to a delegate converter matching the optional's generic type.
 */
public final class OptionalConverterFactory extends Converter.Factory {
  public static final Converter.Factory INSTANCE = new OptionalConverterFactory();

  @Override
  public Converter<EmptyBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    // Returning null tells Retrofit this factory does not handle the type, so it tries the next
    // factory.
    if (getRawType(type) != Optional.class) {
      return null;
    }

    // The return type must carry a type argument: Optional<Foo> yields Foo here, while a raw
    // Optional fails this cast.
    Type innerType = getParameterUpperBound(0, (ParameterizedType) type);
    Converter<EmptyBody, Object> delegate =
        retrofit.nextResponseBodyConverter(innerType, annotations);
    return new OptionalConverter<>(delegate);
  }

  public static final class OptionalConverter<T> implements Converter<EmptyBody, Optional<T>> {
    public final Converter<EmptyBody, T> delegate;

    public OptionalConverter(Converter<EmptyBody, T> delegate) {
      this.delegate = delegate;
    }

    @Override
    public Optional<T> convert(EmptyBody value) throws IOException {
      // A null from the delegate becomes Optional.empty() instead of a null return.
      return Optional.ofNullable(delegate.convert(value));
    }
  }
}
