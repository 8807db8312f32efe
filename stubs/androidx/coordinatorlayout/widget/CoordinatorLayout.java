// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: its children are laid out as in a FrameLayout; no behaviours are run.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
