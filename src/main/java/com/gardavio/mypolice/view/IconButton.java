/*
 * Centers a compound icon and the button text together as one block. Setting the drawables records
 * which side holds the icon and how wide it is, then requests a layout. The layout pass measures
 * the text and picks side padding and drawable padding that place the icon, gap and text in the
 * middle of the button.
 */
package com.gardavio.mypolice.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.gardavio.mypolice.DensityUtils;

public class IconButton extends AppCompatButton {
    /**
     * Gap in pixels between icon and text, converted from 8 dp.
     */
    public int iconPadding = DensityUtils.dpToPx(8);
    public IconPosition iconPosition;

    public enum IconPosition{
        NONE, LEFT, RIGHT
    }

    public Rect textBounds = new Rect();
    // no initializer: may already be set by the super constructor
    public int iconWidth;

    public IconButton(Context context) {
        super(context);
    }

    public IconButton(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }
    public IconButton(Context context, AttributeSet attributeSet, int defStyleAttr){
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Paint paint = getPaint();
        String text = getText().toString();
        paint.getTextBounds(text,0, text.length(), textBounds);
        int textWidth = textBounds.width();
        // Example: icon 24, gap 8, text 68 gives content 100; with a 300 px button the offset is
        // 150 - 50 = 100.
        int contentWidth = iconWidth + iconPadding + textWidth;
        //get the offset:
        int offset = (int) (getWidth() / 2.0 - contentWidth / 2.0);
        // The negative drawable padding cancels the offset added as side padding, so the text area
        // starts where it would with only the icon and gap beside it: in the example 100 + 24 +
        // (-92) = 32 = 24 + 8.
        setCompoundDrawablePadding(-offset + iconPadding);
        switch(iconPosition){
            case LEFT:
                // Left padding pushes the left icon in by offset pixels.
                setPadding(offset, 0,0,0);
                break;
            case RIGHT:
                setPadding(0,0,offset,0);
                break;
            case NONE:
            default:
               // With no icon, any padding from an earlier layout is cleared.
               setPadding(0,0,0,0);
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        // A left drawable wins when both sides are given. In the NONE case iconWidth keeps its
        // last value.
        if(left != null){
            iconWidth = left.getIntrinsicWidth();
            iconPosition = IconPosition.LEFT;
        } else if(right != null) {
            iconWidth = right.getIntrinsicWidth();
            iconPosition = IconPosition.RIGHT;
        } else {
            iconPosition = IconPosition.NONE;
        }
        // The new icon width and side take effect in the next onLayout.
        requestLayout();
    }
}
