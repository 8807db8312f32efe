// Stand-in for the fast scroller library's R.drawable under the name FastScrollIndicator uses.
package com.gardavio.mypolice;

public final class FastScrollDrawable {
    public static final int fastscroll__default_handle = R.drawable.fastscroll__default_handle;
}
