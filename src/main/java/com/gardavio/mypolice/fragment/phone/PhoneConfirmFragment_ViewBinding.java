/*
 * Binds the country picker and phone field into the phone entry fragment, and on unbind sets both
 * fields to null so the fragment no longer holds those views.
 */
package com.gardavio.mypolice.fragment.phone;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

public class PhoneConfirmFragment_ViewBinding implements Unbinder {
    private PhoneConfirmFragment target;

    public PhoneConfirmFragment_ViewBinding(PhoneConfirmFragment target, View source) {
        this.target = target;
        target.countryCodePicker = ViewFinder.findRequiredViewAsType(source, R.id.pickerCodeCountry, "field 'countryCodePicker'", CountryCodePicker.class);
        target.editTextPhoneEdit = ViewFinder.findRequiredViewAsType(source, R.id.input_phone, "field 'editTextPhoneEdit'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        PhoneConfirmFragment target = this.target;
        // A second unbind stops here, because the first one cleared target.
        if (target == null) {
            return;
        }
        this.target = null;
        target.countryCodePicker = null;
        target.editTextPhoneEdit = null;
    }
}
