// Stand-in for the fast scroller library's R.dimen under the name FastScrollIndicator uses.
package com.gardavio.mypolice;

public final class FastScrollDimen {
    public static final int fastscroll__handle_inset = R.dimen.fastscroll__handle_inset;
    public static final int fastscroll__handle_clickable_width = R.dimen.fastscroll__handle_clickable_width;
    public static final int fastscroll__handle_height = R.dimen.fastscroll__handle_height;
}
