package com.gardavio.mypolice;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Typeface span that re-applies styles the new typeface drops.
 */
public class StyledTypefaceSpan extends TypefaceSpan {

    public final Typeface typeface;

    /**
     * Constructor sets internal typeface.
     */
    public StyledTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    /**
     * Utility method to set typeface on paint to input. Will attempt to add any styles that have been dropped
     * from typeface e.g. italic.
     */
    public static void applyTypeface(Paint paint, Typeface newTypeface) {

        // The old typeface must be read before setTypeface replaces it below.
        final Typeface oldTypeface = paint.getTypeface();
        // A paint with no typeface is treated as normal style.
        final int oldStyle = oldTypeface == null ? 0 : oldTypeface.getStyle();
        // Keeps only the styles the old typeface had and the new one lacks. Old BOLD_ITALIC (3)
        // and new NORMAL (0) give 3, so both fake bold and skew are applied.
        final int dropStyle = oldStyle & ~newTypeface.getStyle();

        if ((dropStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((dropStyle & Typeface.ITALIC) != 0) {
            // A negative skew slants glyphs to the right to imitate italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(newTypeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Applied identically for measuring and drawing, so measured width matches what is drawn.
        applyTypeface(paint, typeface);
    }
}
