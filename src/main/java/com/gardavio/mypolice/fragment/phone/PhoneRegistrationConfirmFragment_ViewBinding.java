/*
 * Binds the registration fragment's input layout, phone field, country picker and toolbar, and
 * attaches a TextWatcher that calls changePhone on every text change. The phone view and the
 * watcher are kept in fields so unbind can detach exactly that watcher.
 */
package com.gardavio.mypolice.fragment.phone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

public class PhoneRegistrationConfirmFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind removes the same instance that was added.
     */
    public TextWatcher phoneTextWatcher;
    /**
     * The phone field the watcher is attached to; set to null by unbind.
     */
    private View view;

    public PhoneRegistrationConfirmFragment_ViewBinding(PhoneRegistrationConfirmFragment target, View source) {
        target.phoneInLayout = ViewFinder.findRequiredViewAsType(source, R.id.phone_in_layout, "field 'phoneInLayout'", TextInputLayout.class);
        View view = ViewFinder.findRequiredView(source, R.id.input_phone, "field 'editTextPhoneEdit' and method 'changePhone'");
        this.view = view;
        target.editTextPhoneEdit = ViewFinder.castView(view, R.id.input_phone, "field 'editTextPhoneEdit'", EditText.class);
        this.phoneTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Also fires for changes made in code, such as the setText in showPhoneNumber, so
                // those clear the error as well.
                target.changePhone();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(this.phoneTextWatcher);
        target.countryCodePicker = ViewFinder.findRequiredViewAsType(source, R.id.pickerCodeCountry, "field 'countryCodePicker'", CountryCodePicker.class);
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // The null check makes a repeated unbind skip the view; the fragment's own fields are not
        // cleared here.
        if (this.view != null) {
            ((TextView) this.view).removeTextChangedListener(this.phoneTextWatcher);
            this.view = null;
        }
        this.phoneTextWatcher = null;
    }
}
