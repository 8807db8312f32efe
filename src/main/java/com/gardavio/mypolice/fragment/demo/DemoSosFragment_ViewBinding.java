/*
 * Fills the six view fields of DemoSosFragment from the inflated layout by id, requiring each view
 * and checking its type, and clears them again on unbind.
 */
package com.gardavio.mypolice.fragment.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;
import com.gardavio.mypolice.view.CircleProgressBar;

public class DemoSosFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment.
   */
  private DemoSosFragment target;

  public DemoSosFragment_ViewBinding(DemoSosFragment target, View source) {
    this.target = target;
    target.sosLayout = ViewFinder.findRequiredView(source, R.id.layout_sos_container, "field 'sosLayout'");
    target.sosButton = ViewFinder.findRequiredViewAsType(source, R.id.button_sos, "field 'sosButton'", TextView.class);
    target.textViewTitle = ViewFinder.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.textViewDescription = ViewFinder.findRequiredViewAsType(source, R.id.text_view_description, "field 'textViewDescription'", TextView.class);
    target.imageViewOk = ViewFinder.findRequiredViewAsType(source, R.id.image_view_ok, "field 'imageViewOk'", ImageView.class);
    target.circleProgressBar = ViewFinder.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'circleProgressBar'", CircleProgressBar.class);
  }

  @Override
  public void unbind() {
    // The stored reference is cleared before the fields are nulled, so the binding stops holding
    // the fragment and the fragment no longer points at views of the released layout.
    DemoSosFragment target = this.target;
    this.target = null;

    target.sosLayout = null;
    target.sosButton = null;
    target.textViewTitle = null;
    target.textViewDescription = null;
    target.imageViewOk = null;
    target.circleProgressBar = null;
  }

}
