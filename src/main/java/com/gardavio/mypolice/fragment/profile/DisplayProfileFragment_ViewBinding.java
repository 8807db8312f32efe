/*
 * Looks up each profile view by id in the inflated layout and assigns it to the matching public
 * field of DisplayProfileFragment. It then makes the update-region button call refreshRegion when
 * clicked. Every lookup goes through ViewFinder's required variants, so the layout must contain
 * all these ids with the stated view types. The fragment's showProfile and region methods rely on
 * these fields being set before they run.
 */
package com.gardavio.mypolice.fragment.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class DisplayProfileFragment_ViewBinding implements Unbinder {

  public DisplayProfileFragment_ViewBinding(final DisplayProfileFragment target, View source) {

    target.textViewHeaderName = ViewFinder.findRequiredViewAsType(source, R.id.header_name, "field 'textViewHeaderName'", TextView.class);
    target.textViewHeaderRegion = ViewFinder.findRequiredViewAsType(source, R.id.header_region, "field 'textViewHeaderRegion'", TextView.class);
    target.textViewEmail = ViewFinder.findRequiredViewAsType(source, R.id.profile_textView_email, "field 'textViewEmail'", TextView.class);
    target.textViewPhone = ViewFinder.findRequiredViewAsType(source, R.id.profile_textView_phone, "field 'textViewPhone'", TextView.class);
    target.textViewAge = ViewFinder.findRequiredViewAsType(source, R.id.profile_textView_age, "field 'textViewAge'", TextView.class);
    target.textViewAddress = ViewFinder.findRequiredViewAsType(source, R.id.profile_textView_address, "field 'textViewAddress'", TextView.class);
    target.textViewFriendName = ViewFinder.findRequiredViewAsType(source, R.id.profile_textView_friendName, "field 'textViewFriendName'", TextView.class);
    target.textViewFriendPhoneNumber = ViewFinder.findRequiredViewAsType(source, R.id.profile_textView_friendPhoneNumber, "field 'textViewFriendPhoneNumber'", TextView.class);
    target.textViewBloodType = ViewFinder.findRequiredViewAsType(source, R.id.profile_textView_bloodType, "field 'textViewBloodType'", TextView.class);
    target.textViewChronicDiseases = ViewFinder.findRequiredViewAsType(source, R.id.profile_textView_chronicDiseases, "field 'textViewChronicDiseases'", TextView.class);
    target.textViewAl = ViewFinder.findRequiredViewAsType(source, R.id.profile_textView_al, "field 'textViewAl'", TextView.class);
    target.textViewInsurance = ViewFinder.findRequiredViewAsType(source, R.id.profile_textView_insurance, "field 'textViewInsurance'", TextView.class);
    target.userPhoto = ViewFinder.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    View view;
    // The button is looked up once as a plain View, so the same view both fills btnUpdateRegion
    // and receives the click listener.
    view = ViewFinder.findRequiredView(source, R.id.btnUpdateRegion, "field 'btnUpdateRegion' and method 'refreshRegion'");
    target.btnUpdateRegion = ViewFinder.castView(view, R.id.btnUpdateRegion, "field 'btnUpdateRegion'", TextView.class);
    view.setOnClickListener(new ViewClickListener(){
      @Override
      public void doClick(View v) {
          // The listener holds the fragment passed to the constructor, so a click calls
          // refreshRegion on that instance.
          target.refreshRegion();
        }
    });
  }

  /**
   * Does nothing: the bound fields and the click listener stay in place after unbind, and this
   * class keeps no reference to the fragment that could be cleared.
   */
  @Override
  public void unbind() {
  }

}
