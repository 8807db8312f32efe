/*
 * Draws a row of numbered page icons and highlights the current page. newInstance must run first,
 * because it stores the context and inflates the LinearLayout that initialize fills with one
 * ImageView per page. selectPosition then sets each view to its inactive or active drawable.
 */
package com.gardavio.mypolice;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PageIndicator implements Indicator {

    public List<ImageView> indicatorViews;

    public LinearLayout container;

    public Context context;

    public int pageCount;

    public int itemWidth;

    public int itemHeight;

    /**
     * The inactive and active arrays are indexed by page position and hold six entries each, so a
     * count above six would throw when the seventh icon is looked up.
     */
    public static final int[] inactiveIcons = new int[]{
            R.drawable.ic_1,
            R.drawable.ic_2,
            R.drawable.ic_3,
            R.drawable.ic_4,
            R.drawable.ic_5,
            R.drawable.ic_6
    };

    public static final int[] activeIcons = new int[]{
            R.drawable.ic_1y,
            R.drawable.ic_2y,
            R.drawable.ic_3y,
            R.drawable.ic_4y,
            R.drawable.ic_5y,
            R.drawable.ic_6y
    };

    public PageIndicator(int width, int height) {
        itemWidth = width;
        itemHeight = height;
    }

    @Override
    public void initialize(int count) {
        indicatorViews = new ArrayList<>();
        pageCount = count;
        for (int i = 0; i < count; ++i) {
            ImageView imageView = new ImageView(context);
            // A nonzero total width is split evenly, so 300 px across 3 pages gives 100 px each; a
            // width of zero falls back to 18 dp per item.
            int width = itemWidth != 0
                    ? itemWidth / count
                    : DensityUtils.dp(18);
            int height = itemHeight != 0
                    ? itemHeight
                    : DensityUtils.dp(24);

            // These caps keep the drawn image within 20 by 28 dp even when the layout slot is
            // larger, and CENTER_INSIDE keeps the icon's proportions.
            imageView.setMaxWidth(DensityUtils.dp(20));
            imageView.setMaxHeight(DensityUtils.dp(28));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            imageView.setImageDrawable(ColorResolver.getDrawable(context, inactiveIcons[i]));

            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(
                            width,
                            height
                    );
            params.gravity = Gravity.CENTER;
            container.addView(imageView, params);
            indicatorViews.add(imageView);
        }
        // The first page starts highlighted.
        selectPosition(0);
    }

    @Override
    public View newInstance(Context context) {
        this.context = context;
        container = (LinearLayout) View.inflate(context, R.layout.indicator_default, null);
        return container;
    }

    @Override
    public void selectPosition(int index) {
        for (int i = 0; i < pageCount; ++i)
        {
            // An index outside 0 to pageCount-1 matches no view, so every icon is shown inactive.
            int resId = (i == index) ? activeIcons[i] : inactiveIcons[i];
            Drawable drawable = ColorResolver.getDrawable(context, resId);
            indicatorViews.get(i).setImageDrawable(drawable);
        }
    }
}
