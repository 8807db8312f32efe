// Stand-in for the fast scroller library's R.animator under the name PivotAnimator uses.
package com.gardavio.mypolice;

public final class AnimatorResources {
    public static final int fastscroll__default_show = R.animator.fastscroll__default_show;
    public static final int fastscroll__default_hide = R.animator.fastscroll__default_hide;
}
