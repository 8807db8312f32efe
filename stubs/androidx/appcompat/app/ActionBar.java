// Stand-in for androidx.appcompat.app.ActionBar: the obfuscated members the code calls, on the framework action bar.
package androidx.appcompat.app;

public class ActionBar {

    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void d(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setHomeAsUpIndicator */
    public void b(int resId) {
        bar.setHomeAsUpIndicator(resId);
    }
}
