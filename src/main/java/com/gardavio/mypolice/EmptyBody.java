package com.gardavio.mypolice;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;

/**
 * A raw response body (feeds, the profile photo), or a body whose content does not matter. It is
 * read into memory unless the method is @Streaming.
 */
public class EmptyBody extends ResponseBody {
    public final ResponseBody delegate;

    public EmptyBody(ResponseBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        return delegate.source();
    }

    /**
     * Converts response bodies for methods that return EmptyBody.
     */
    public static final class Factory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != EmptyBody.class) {
                return null;
            }
            for (Annotation annotation : annotations) {
                if (annotation instanceof Streaming) {
                    return EmptyBody::new;
                }
            }
            return body -> {
                try {
                    return new EmptyBody(ResponseBody.create(body.contentType(), body.bytes()));
                } finally {
                    body.close();
                }
            };
        }
    }
}
