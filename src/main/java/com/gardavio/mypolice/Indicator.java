package com.gardavio.mypolice;

import android.content.Context;
import android.view.View;

/**
 * A page indicator for an intro pager: newInstance builds its view, initialize makes one item per
 * page and selectPosition marks the current page.
 */
public interface Indicator {

    View newInstance(Context context);

    void initialize(int count);

    void selectPosition(int position);
}
