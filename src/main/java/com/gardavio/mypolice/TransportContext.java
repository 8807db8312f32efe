/*
 * Value type holding a name string, a Priority and optional extra bytes. It is built through the
 * abstract builder a, with AutoValue_TransportContext.b as the implementation d() returns.
 */
package com.gardavio.mypolice;

import android.util.Base64;

public abstract class TransportContext {

    /**
     * New builders start with Priority.DEFAULT as the priority.
     */
    public static a d() {
        AutoValue_TransportContext.b builder = new AutoValue_TransportContext.b();
        builder.a(Priority.DEFAULT);
        return builder;
    }

    public abstract byte[] b();

    public abstract String a();

    public abstract Priority c();

    /**
     * Returns a new instance with the priority replaced and the name and bytes copied from this
     * one.
     */
    public TransportContext a(Priority priority) {
        a builder = d();
        builder.a(a());
        builder.a(priority);
        builder.a(b());
        return builder.a();
    }

    @Override
    public final String toString() {
        // Bytes print as Base64 with no line breaks, and null bytes print as an empty string.
        return String.format(
                "TransportContext(%s, %s, %s)",
                a(),
                c(),
                b() == null ? "" : Base64.encodeToString(b(), Base64.NO_WRAP));
    }

    public abstract static class a {
        public abstract a a(String name);

        public abstract a a(Priority priority);

        public abstract a a(byte[] bytes);

        public abstract TransportContext a();
    }
}
