// Stand-in for Retrofit as the converter copies see it: the real Retrofit, asked on behalf of one converter factory.
package com.gardavio.mypolice;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public final class Retrofit {
    public final retrofit2.Retrofit retrofit;
    /** The factory asking; null when a call-adapter factory asks. */
    public final retrofit2.Converter.Factory skipPast;

    public Retrofit(retrofit2.Retrofit retrofit, retrofit2.Converter.Factory skipPast) {
        this.retrofit = retrofit;
        this.skipPast = skipPast;
    }

    /** The converter of the first factory after skipPast that handles type. */
    public <T> Converter<EmptyBody, T> nextResponseBodyConverter(Type type, Annotation[] annotations) {
        retrofit2.Converter<ResponseBody, T> next = retrofit.nextResponseBodyConverter(skipPast, type, annotations);
        return next::convert;
    }
}
