/*
 * Static reflection and argument-check helpers. The class cannot be instantiated.
 */
package com.gardavio.mypolice;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/**
 * Helpers of the call-adapter factories.
 */
public final class Utils {
    private Utils() {
    }

    /**
     * The X of Call&lt;X&gt; or Call&lt;? extends X&gt;.
     */
    public static Type getCallResponseType(Type returnType) {
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        Type type = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        // Call<Foo> and Call<? extends Foo> both give Foo. Call<?> gives Object, the upper bound
        // of an unbounded wildcard.
        return type instanceof WildcardType ? ((WildcardType) type).getUpperBounds()[0] : type;
    }

    /**
     * Returns the argument unchanged, so the check can sit inside an assignment.
     */
    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
