// Stand-in for the fast scroller library's R.layout under the name FastScrollIndicator uses.
package com.gardavio.mypolice;

public final class FastScrollLayout {
    public static final int fastscroll__default_bubble = R.layout.fastscroll__default_bubble;
}
