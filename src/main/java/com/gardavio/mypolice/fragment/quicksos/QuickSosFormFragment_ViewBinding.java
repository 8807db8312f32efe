/*
 * Wires an already inflated quick SOS form into its fragment. The constructor looks up eight views
 * by resource id and stores them in the fragment's fields. It then looks up the add-photo and send
 * buttons, stores them as Button fields, and attaches click listeners that call the fragment's
 * addPhoto and sendQuickSOS. All lookups happen once, in the constructor, so the fragment's fields
 * are set only after this binding has been built on its root view.
 */
package com.gardavio.mypolice.fragment.quicksos;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class QuickSosFormFragment_ViewBinding implements Unbinder {
  public QuickSosFormFragment_ViewBinding(final QuickSosFormFragment target, View source) {
    target.layoutPhotoAdd = ViewFinder.findRequiredView(source, R.id.layout_photo_add, "field 'layoutPhotoAdd'", LinearLayout.class);
    target.layoutReason = ViewFinder.findRequiredView(source, R.id.layout_reason, "field 'layoutReason'", LinearLayout.class);
    target.textCategoryNotImmediate = ViewFinder.findRequiredView(source, R.id.text_category_not_immediate, "field 'textCategoryNotImmediate'", TextView.class);
    target.senderName = ViewFinder.findRequiredView(source, R.id.quick_sos_sender, "field 'senderName'", TextView.class);
    target.sosReasonEditText = ViewFinder.findRequiredView(source, R.id.quick_sos_reason_edit, "field 'sosReasonEditText'", EditText.class);
    target.addressEditText = ViewFinder.findRequiredView(source, R.id.quick_sos_location_edit, "field 'addressEditText'", EditText.class);
    target.commentEditText = ViewFinder.findRequiredView(source, R.id.quick_sos_comment_edit, "field 'commentEditText'", EditText.class);
    target.recyclerViewPhotos = ViewFinder.findRequiredView(source, R.id.recycler_view_photos, "field 'recyclerViewPhotos'", RecyclerView.class);
    // The same view object is both cast into the field and given the listener, so the field and
    // the click target are one widget.
    View view = ViewFinder.findOptionalView(source, R.id.button_add_photo, "field 'buttonAddPhoto' and method 'addPhoto'");
    target.buttonAddPhoto = ViewFinder.castView(view, R.id.button_add_photo, "field 'buttonAddPhoto'", Button.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.addPhoto();
      }
    });
    // The local view variable is reused for the second button; the first listener is already
    // attached to its own view, so overwriting the variable changes nothing about it.
    view = ViewFinder.findOptionalView(source, R.id.button_quick_sos_send, "field 'quickSosButton' and method 'sendQuickSOS'");
    target.quickSosButton = ViewFinder.castView(view, R.id.button_quick_sos_send, "field 'quickSosButton'", Button.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.sendQuickSOS();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
