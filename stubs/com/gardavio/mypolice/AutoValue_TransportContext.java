// Stand-in for the generated value class of TransportContext and its builder b.
package com.gardavio.mypolice;

/**
 * Has no generated equals or hashCode, so contexts with equal values compare by identity here,
 * unlike AutoValue's class.
 */
public final class AutoValue_TransportContext extends TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public AutoValue_TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String a() {
        return backendName;
    }

    @Override
    public byte[] b() {
        return extras;
    }

    @Override
    public Priority c() {
        return priority;
    }

    public static final class b extends TransportContext.a {
        public String backendName;
        public byte[] extras;
        public Priority priority;

        @Override
        public TransportContext.a a(String name) {
            if (name == null) {
                throw new NullPointerException("Null backendName");
            }
            backendName = name;
            return this;
        }

        @Override
        public TransportContext.a a(Priority value) {
            if (value == null) {
                throw new NullPointerException("Null priority");
            }
            priority = value;
            return this;
        }

        @Override
        public TransportContext.a a(byte[] bytes) {
            extras = bytes;
            return this;
        }

        @Override
        public TransportContext a() {
            if (backendName == null || priority == null) {
                // Names both properties even when only one is missing, unlike AutoValue, which
                // lists just the missing ones.
                throw new IllegalStateException("Missing required properties: backendName, priority");
            }
            return new AutoValue_TransportContext(backendName, extras, priority);
        }
    }
}
