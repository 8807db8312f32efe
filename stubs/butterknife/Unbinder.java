// Stand-in for butterknife.Unbinder: releases what a *_ViewBinding set up.
package butterknife;

public interface Unbinder {
    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };

    void unbind();
}
