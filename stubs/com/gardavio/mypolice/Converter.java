// Stand-in for Retrofit's Converter under the names the converter copies use: response bodies come as EmptyBody; Factory joins them to Retrofit's converter factories.
package com.gardavio.mypolice;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface Converter<F, T> {
    T convert(F value) throws IOException;

    /**
     * Returns null from either method for a type it does not handle, so Retrofit tries the next
     * factory.
     */
    abstract class Factory extends retrofit2.Converter.Factory {
        public Converter<EmptyBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return null;
        }

        @Override
        public final retrofit2.Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, retrofit2.Retrofit retrofit) {
            Converter<EmptyBody, ?> converter = responseBodyConverter(type, annotations, new Retrofit(retrofit, this));
            return converter == null ? null : body -> converter.convert(new EmptyBody(body));
        }

        @Override
        @SuppressWarnings("unchecked")
        public final retrofit2.Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, retrofit2.Retrofit retrofit) {
            Converter<Object, RequestBody> converter = (Converter<Object, RequestBody>) requestBodyConverter(type, parameterAnnotations, methodAnnotations, new Retrofit(retrofit, this));
            return converter == null ? null : converter::convert;
        }
    }
}
