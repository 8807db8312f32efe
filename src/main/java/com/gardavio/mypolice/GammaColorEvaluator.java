package com.gardavio.mypolice;

import android.animation.TypeEvaluator;

/**
 * Converts an ARGB color (including alpha) to linear color (before gamma is applied),
 * then linearly interpolates the linear colors, and converts back to ARGB.
 */
public class GammaColorEvaluator implements TypeEvaluator {

    public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    /**
     * Gets a GammaColorEvaluator. Useful when called in a loop to
     * avoid many calls to the constructor.
     */
    public static GammaColorEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    public Object evaluate(float fraction, Object start, Object end) {
        // Only the colour channels are gamma-decoded with exponent 2.2. Alpha is interpolated as a
        // plain 0..1 fraction.
        int startColor = (Integer) start;
        float startA = ((startColor >> 24) & 0xff) / 255.0f;
        float startR = (float) Math.pow(((startColor >> 16) & 0xff) / 255.0f, 2.2);
        float startG = (float) Math.pow(((startColor >> 8) & 0xff) / 255.0f, 2.2);
        float startB = (float) Math.pow((startColor & 0xff) / 255.0f, 2.2);

        int endColor = (Integer) end;
        float endA = ((endColor >> 24) & 0xff) / 255.0f;
        float endR = (float) Math.pow(((endColor >> 16) & 0xff) / 255.0f, 2.2);
        float endG = (float) Math.pow(((endColor >> 8) & 0xff) / 255.0f, 2.2);
        float endB = (float) Math.pow((endColor & 0xff) / 255.0f, 2.2);

        float a = startA + fraction * (endA - startA);
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        a = a * 255.0f;
        // This re-encodes with 1/2.2. For example, the midpoint of black and white is linear 0.5,
        // and 0.5^(1/2.2) × 255 ≈ 186, not 128.
        r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

        // Each rounded channel is at most 255, so the shifts pack one byte per channel, with alpha
        // in the top byte.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
