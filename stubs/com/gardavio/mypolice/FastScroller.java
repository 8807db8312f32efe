// Stand-in for the fast scroller library's FastScroller: the scroller view, laid out along its scroll axis.
package com.gardavio.mypolice;

import android.content.Context;
import android.widget.LinearLayout;

public class FastScroller extends LinearLayout {
    public FastScroller(Context context) {
        super(context);
    }

    public boolean isVertical() {
        return getOrientation() == VERTICAL;
    }
}
