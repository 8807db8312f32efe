package com.gardavio.mypolice;

import android.view.View;

/**
 * Until onViewLayout runs, layout positions are 0, so offsets are measured from 0 rather than the
 * laid-out position.
 */
public class ViewOffsetHelper {

    public final View view;

    public int offsetTop;
    public int offsetLeft;
    public int layoutTop;
    public int layoutLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }


    /**
     * Returns true only when the offset changed and was applied.
     */
    public boolean setLeftAndRightOffset(int pxToOffset) {
        if (this.offsetLeft != pxToOffset) {
            this.offsetLeft = pxToOffset;
            applyOffsets();

            return true;
        }

        return false;
    }

    /**
     * Accept an offset from the view's original top position, and apply it
     */
    public boolean setTopAndBottomOffset(int pxToOffset) {
        if (this.offsetTop != pxToOffset) {
            this.offsetTop = pxToOffset;
            applyOffsets();

            return true;
        }

        return false;
    }

    /**
     * Call this when the view is laid out.
     */
    public void onViewLayout() {
        //Keep the current top and left positions and apply the offsets
        this.layoutTop = view.getTop();
        this.layoutLeft = view.getLeft();
        applyOffsets();
    }

    /**
     * Apply the top and left offsets to the view.
     */
    public final void applyOffsets() {
        // Subtracts the shift already applied since layout, so repeated calls do not stack.
        // Example: layoutTop 100, top now 110, offsetTop 30 moves by 20 to 130.
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop()
                - layoutTop));
        ViewCompat.offsetLeftAndRight(view, offsetLeft - (view.getLeft()
                - layoutLeft));
    }

    /**
     * Return the top position of the view at the last layout
     */
    public int getLayoutTop() {
        return layoutTop;
    }

    public int getTopAndBottomOffset() {
        return offsetTop;
    }

}
