/*
 * Binds the phone slide's country picker, input layout and phone field to the fragment, and makes
 * every text change in the phone field call changePhone. unbind does its work at most once: it
 * drops the target reference first, clears the fragment's view fields, and then removes the
 * watcher through its own saved copy of the view.
 */
package com.gardavio.mypolice.fragment.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

public class SlideRegistrationPhone_ViewBinding implements Unbinder {

    private SlideRegistrationPhone target;

    /**
     * Kept separately because unbind nulls target.inputEditPhone before the watcher is removed, so
     * the fragment's field can no longer be used for the removal.
     */
    private View inputPhoneView;

    public SlideRegistrationPhone_ViewBinding(final SlideRegistrationPhone target, View source) {
        this.target = target;
        target.countryCodePicker = ViewFinder.findRequiredViewAsType(source, R.id.pickerCodeCountry, "field 'countryCodePicker'", CountryCodePicker.class);
        target.phoneInLayout = ViewFinder.findRequiredViewAsType(source, R.id.phone_in_layout, "field 'phoneInLayout'", TextInputLayout.class);
        View view;
        view = ViewFinder.findRequiredView(source, R.id.input_phone, "field 'inputEditPhone' and method 'changePhone'");
        target.inputEditPhone = ViewFinder.castView(view, R.id.input_phone, "field 'inputEditPhone'", EditText.class);
        phoneTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s , int start , int before , int count) {
                target.changePhone();
            }
            
            @Override
            public void beforeTextChanged(CharSequence s , int start , int count , int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(phoneTextWatcher);
        inputPhoneView = view;
    }
    public TextWatcher phoneTextWatcher;

    @Override
    public void unbind() {
        SlideRegistrationPhone target = this.target;
        // A second call finds target already null and returns without touching anything.
        if (target == null) {
            return;
        }
        this.target = null;
        target.countryCodePicker = null;
        target.phoneInLayout = null;
        target.inputEditPhone = null;
        ((TextView) inputPhoneView).removeTextChangedListener(phoneTextWatcher);
        phoneTextWatcher = null;
        inputPhoneView = null;
    }
}
