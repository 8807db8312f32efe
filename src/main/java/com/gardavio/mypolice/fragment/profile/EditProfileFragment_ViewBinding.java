/*
 * Binds views of the profile-editing layout to fields of an EditProfileFragment and sends clicks
 * on some of them to the fragment's methods. All work happens in the constructor, in one pass over
 * the source view. A view that is both a field and a click target is looked up once, then checked
 * and cast against the same id, and that same object gets the listener that calls back into the
 * target. The other lookups only assign fields, and three views get listeners with no field kept.
 * The target's fields hold these views only after the constructor has run against the inflated
 * layout.
 */
package com.gardavio.mypolice.fragment.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class EditProfileFragment_ViewBinding implements Unbinder {

  /**
   * The local view variable is reused for each clickable lookup, so every listener is attached to
   * exactly the view just found. target is final so the anonymous listeners can capture it.
   */
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    View view;
    view = ViewFinder.findRequiredView(source, R.id.password, "field 'passwordEditText' and method 'showPasswordChangeFragment'");
    // The lookup runs on the already-found view rather than on source, so the field and the click
    // target are the same object.
    target.passwordEditText = ViewFinder.findRequiredViewAsType(view, R.id.password, "field 'passwordEditText'", AppCompatEditText.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        // A tap on the password field calls showPasswordChangeFragment on the target rather than
        // handing the click to the edit text itself.
        target.showPasswordChangeFragment();
      }
    });

    view = ViewFinder.findRequiredView(source, R.id.phone_edit, "field 'phoneEditText' and method 'showPhoneConfirmFragment'");
    target.phoneEditText = ViewFinder.findRequiredViewAsType(view, R.id.phone_edit, "field 'phoneEditText'", AppCompatEditText.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showPhoneConfirmFragment();
      }
    });

    // These bindings attach no listeners: each looks up its id in source and casts it to the given
    // class.
    target.editTextEmail = ViewFinder.findOptionalViewAsType(source, R.id.profile_edit_text_email, "field 'editTextEmail'", EditText.class);
    target.editTextSurname = ViewFinder.findOptionalViewAsType(source, R.id.profile_edit_text_surname, "field 'editTextSurname'", EditText.class);
    target.editTextName = ViewFinder.findOptionalViewAsType(source, R.id.profile_edit_text_name, "field 'editTextName'", EditText.class);
    target.editTextPatronymic = ViewFinder.findOptionalViewAsType(source, R.id.profile_edit_text_patronymic, "field 'editTextPatronymic'", EditText.class);
    target.editTextAddress = ViewFinder.findOptionalViewAsType(source, R.id.profile_editText_address, "field 'editTextAddress'", EditText.class);
    target.editTextFriendName = ViewFinder.findOptionalViewAsType(source, R.id.profile_editText_friendName, "field 'editTextFriendName'", EditText.class);
    target.editTextFriendPhoneNumber = ViewFinder.findOptionalViewAsType(source, R.id.profile_editText_friendPhoneNumber, "field 'editTextFriendPhoneNumber'", EditText.class);
    target.spinnerBloodType = ViewFinder.findOptionalViewAsType(source, R.id.profile_spinner_bloodType, "field 'spinnerBloodType'", Spinner.class);
    target.editTextChronicDiseases = ViewFinder.findOptionalViewAsType(source, R.id.profile_editText_chronicDiseases, "field 'editTextChronicDiseases'", EditText.class);
    target.editTextAllergies = ViewFinder.findOptionalViewAsType(source, R.id.profile_editText_allergies, "field 'editTextAllergies'", EditText.class);
    target.editTextInsurance = ViewFinder.findOptionalViewAsType(source, R.id.profile_editText_insurance, "field 'editTextInsurance'", EditText.class);
    target.userPhoto = ViewFinder.findOptionalViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    // The date text view is both bound and clickable, and a click goes to setDate on the target.
    view = ViewFinder.findRequiredView(source, R.id.datePicker, "field 'dateTextView' and method 'setDate'");
    target.dateTextView = ViewFinder.findRequiredViewAsType(view, R.id.datePicker, "field 'dateTextView'", TextView.class);
    view.setOnClickListener(new ViewClickListener() {

      @Override
      public void doClick(View v) {
        target.setDate();
      }
    });

    target.surnameHint = ViewFinder.findOptionalViewAsType(source, R.id.surname_hint, "field 'surnameHint'", TextView.class);
    target.nameHint = ViewFinder.findOptionalViewAsType(source, R.id.name_hint, "field 'nameHint'", TextView.class);
    target.patronymicHint = ViewFinder.findOptionalViewAsType(source, R.id.patronymic_hint, "field 'patronymicHint'", TextView.class);
    target.friendNameHint = ViewFinder.findOptionalViewAsType(source, R.id.friend_name_hint, "field 'friendNameHint'", TextView.class);
    target.addressHint = ViewFinder.findOptionalViewAsType(source, R.id.address_hint, "field 'addressHint'", TextView.class);
    target.scrollView = ViewFinder.findOptionalViewAsType(source, R.id.main_scrollview, "field 'scrollView'", ScrollView.class);
    target.layoutPatronymic = ViewFinder.findOptionalViewAsType(source, R.id.layout_patronymic, "field 'layoutPatronymic'", LinearLayout.class);
    // These three views are looked up only to attach click handlers, and no field keeps a
    // reference to them.
    view = ViewFinder.findRequiredView(source, R.id.edit_users_photo, "method 'editUserPhoto'");
    view.setOnClickListener(new ViewClickListener() {

      @Override
      public void doClick(View v) {
        target.editUserPhoto();
      }
    });

    view = ViewFinder.findRequiredView(source, R.id.select_from_contacts, "method 'openContacts'");
    view.setOnClickListener(new ViewClickListener() {

      @Override
      public void doClick(View v) {
        target.openContacts();
      }
    });

    view = ViewFinder.findRequiredView(source, R.id.delete_users_photo, "method 'deletePhoto'");
    view.setOnClickListener(new ViewClickListener() {

      @Override
      public void doClick(View v) {
        target.deletePhoto();
      }
    });

  }

  /**
   * Nothing is cleared here, so the target keeps its bound fields and the views keep their
   * listeners after unbinding.
   */
  @Override
  public void unbind() {
  }
}
