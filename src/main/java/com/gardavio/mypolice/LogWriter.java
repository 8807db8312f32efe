/*
 * Binds a LogDelegate to a fixed level and two flags, so call sites pass only a message and its
 * arguments. Every log method forwards those three stored values plus the message and up to three
 * arguments to delegate.write. Argument slots that are not used are filled with null.
 */
package com.gardavio.mypolice;

public final class LogWriter {
    public final LogDelegate delegate;
    public final int level;
    public final boolean debuggable;
    public final boolean enabled;

    public final void log(String message) {
        this.delegate.write(this.level, this.debuggable, this.enabled, message, null, null, null);
    }

    public final void logWithArg(String message, Object obj1) {
        this.delegate.write(this.level, this.debuggable, this.enabled, message, obj1, null, null);
    }

    public final void logWithTwoArgs(String message, Object arg1, Object arg2) {
        this.delegate.write(this.level, this.debuggable, this.enabled, message, arg1, arg2, null);
    }

    public final void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        this.delegate.write(this.level, this.debuggable, this.enabled, message, arg1, arg2, arg3);
    }

    /**
     * The fields are final, so a writer's level and flags stay the same for its whole lifetime,
     * and a different level needs a separate instance.
     */
    public LogWriter(LogDelegate delegate, int level, boolean debuggable, boolean enabled) {
        this.delegate = delegate;
        this.level = level;
        this.debuggable = debuggable;
        this.enabled = enabled;
    }
}
