/*
 * setBadgeCount wraps a menu icon in BadgeDrawable, which paints the icon and then a colored
 * circle with white bold centered text in its top-right corner; the drawable takes its size from
 * the wrapped icon.
 */
package com.gardavio.mypolice;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

/**
 * Draws a count badge over a menu item's icon.
 */
public final class BadgeHelper {

    public enum BadgeColor {
        /**
         * RED is the only color; the badge's circle takes its int value.
         */
        RED(Color.RED);

        public final int color;

        BadgeColor(int color) {
            this.color = color;
        }
    }

    private BadgeHelper() {
    }

    /**
     * The item's icon becomes the given icon with the count in a filled circle at its top right.
     * Counts above 99 show as "99+".
     */
    public static void setBadgeCount(Activity activity, MenuItem item, Drawable icon, BadgeColor color, int count) {
        if (item == null || icon == null) {
            return;
        }
        // mutate keeps alpha and filter changes from reaching other drawables that share the
        // icon's state. A count of 120 shows as 99+ and 7 as 7; negative counts are not clamped.
        item.setIcon(new BadgeDrawable(icon.mutate(), color.color, count > 99 ? "99+" : String.valueOf(count)));
    }

    static final class BadgeDrawable extends Drawable {
        final Drawable icon;
        final String text;
        final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BadgeDrawable(Drawable icon, int color, String text) {
            this.icon = icon;
            this.text = text;
            circlePaint.setColor(color);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setFakeBoldText(true);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            icon.setBounds(bounds);
            icon.draw(canvas);
            // For 48 by 48 bounds the radius is 14.4, and the center sits 14.4 in from the right
            // and top edges, so the circle touches both.
            float radius = Math.min(bounds.width(), bounds.height()) * 0.3f;
            float centerX = bounds.right - radius;
            float centerY = bounds.top + radius;
            canvas.drawCircle(centerX, centerY, radius, circlePaint);
            // Three-character text such as 99+ gets 0.9 times the radius (12.96 for radius 14.4),
            // and shorter text gets 1.3 times (18.72), so it fits the circle.
            textPaint.setTextSize(radius * (text.length() > 2 ? 0.9f : 1.3f));
            // Baseline placed so the digits sit in the middle of the circle.
            float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, centerX, baseline, textPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return icon.getIntrinsicWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return icon.getIntrinsicHeight();
        }

        /**
         * Alpha reaches the icon and both paints so the badge fades with the icon, while a color
         * filter below reaches only the icon.
         */
        @Override
        public void setAlpha(int alpha) {
            icon.setAlpha(alpha);
            circlePaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            icon.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
