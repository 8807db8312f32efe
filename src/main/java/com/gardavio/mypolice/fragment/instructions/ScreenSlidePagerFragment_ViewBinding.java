/*
 * Looks up the pager, the circle indicator and the indicator row in the inflated view and stores
 * them on ScreenSlidePagerFragment. unbind clears nothing, so the fields keep their views.
 */
package com.gardavio.mypolice.fragment.instructions;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

import me.relex.circleindicator.CircleIndicator;

public class ScreenSlidePagerFragment_ViewBinding implements Unbinder {
  public ScreenSlidePagerFragment_ViewBinding(final ScreenSlidePagerFragment target, View source) {
    target.pager = ViewFinder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.circleIndicator = ViewFinder.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
    // circle_indicator and page_indicator are separate ids, and ScreenSlidePagerFragment hides
    // only the page_indicator row.
    target.indicatorLayout = ViewFinder.findRequiredViewAsType(source, R.id.page_indicator, "field 'indicatorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
