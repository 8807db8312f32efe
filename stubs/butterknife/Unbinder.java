// Stand-in for butterknife.Unbinder: releases what a *_ViewBinding set up; bindings that hold nothing keep the empty default.
package butterknife;

public interface Unbinder {
    Unbinder EMPTY = new Unbinder() {
    };

    default void unbind() {
    }
}
