/*
 * Connects the name-entry slide's three input layouts, a hint label and three edit fields to the
 * fragment's fields, and routes each edit field's focus and text events back into the fragment.
 * The surname, name and patronymic fields are wired the same way: the found view is cast into the
 * target field, given a focus listener that forwards to focusChange, and given a TextWatcher whose
 * onTextChanged calls that field's own handler. The watchers are kept in fields so that unbind can
 * remove the same instances later. The constructor must run after the layout is inflated, and
 * unbind reverses the listener wiring.
 */
package com.gardavio.mypolice.fragment.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

public class SlideRegistrationPerson_ViewBinding implements Unbinder {

    private SlideRegistrationPerson target;

    /**
     * target is captured as final because the anonymous listeners below call back into it after
     * the constructor has returned.
     */
    public SlideRegistrationPerson_ViewBinding(final SlideRegistrationPerson target, View source) {
        this.target = target;
        target.textViewNameHint = ViewFinder.findRequiredViewAsType(source, R.id.text_view_name_hint, "field 'textViewNameHint'", TextView.class);
        target.surnameLayout = ViewFinder.findRequiredViewAsType(source, R.id.surname_in_layout, "field 'surnameLayout'", TextInputLayout.class);
        target.nameLayout = ViewFinder.findRequiredViewAsType(source, R.id.name_in_layout, "field 'nameLayout'", TextInputLayout.class);
        target.patronymicLayout = ViewFinder.findRequiredViewAsType(source, R.id.patronymic_in_layout, "field 'patronymicLayout'", TextInputLayout.class);
        View view;
        // The local view is reused for each edit field, so its listener and watcher must be
        // attached before it is reassigned to the next field.
        view = ViewFinder.findRequiredView(source, R.id.input_surname, "field 'inputEditSurname', method 'focusChange', and method 'onTextChangeSurname'");
        target.inputEditSurname = ViewFinder.castView(view, R.id.input_surname, "field 'inputEditSurname'", AppCompatEditText.class);
        // All three edit fields share focusChange, which receives the focused view so it can tell
        // them apart.
        view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.focusChange(focusedView , hasFocus);
            }
        });
        // Only onTextChanged forwards to the fragment, and the other two callbacks are empty, so
        // the handler runs once per edit.
        surnameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s , int start , int before , int count) {
                target.onTextChangeSurname();
            }
            
            @Override
            public void beforeTextChanged(CharSequence s , int start , int count , int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(surnameTextWatcher);
        view = ViewFinder.findRequiredView(source, R.id.input_name, "field 'inputEditName', method 'focusChange', and method 'onTextChangeName'");
        target.inputEditName = ViewFinder.castView(view, R.id.input_name, "field 'inputEditName'", AppCompatEditText.class);
        view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.focusChange(focusedView , hasFocus);
            }
        });
        nameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s , int start , int before , int count) {
                target.onTextChangeName();
            }
            
            @Override
            public void beforeTextChanged(CharSequence s , int start , int count , int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(nameTextWatcher);
        view = ViewFinder.findRequiredView(source, R.id.input_patronymic, "field 'inputEditPatronymic', method 'focusChange', and method 'onTextChangePatronymic'");
        target.inputEditPatronymic = ViewFinder.castView(view, R.id.input_patronymic, "field 'inputEditPatronymic'", AppCompatEditText.class);
        view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.focusChange(focusedView , hasFocus);
            }
        });
        patronymicTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s , int start , int before , int count) {
                target.onTextChangePatronymic();
            }
            
            @Override
            public void beforeTextChanged(CharSequence s , int start , int count , int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(patronymicTextWatcher);
    }

    /**
     * Detaches the focus listeners and removes the stored watchers from the three edit fields,
     * while the fragment's view fields keep their references.
     */
    @Override
    public void unbind() {
        target.inputEditSurname.setOnFocusChangeListener(null);
        target.inputEditSurname.removeTextChangedListener(surnameTextWatcher);
        target.inputEditName.setOnFocusChangeListener(null);
        target.inputEditName.removeTextChangedListener(nameTextWatcher);
        target.inputEditPatronymic.setOnFocusChangeListener(null);
        target.inputEditPatronymic.removeTextChangedListener(patronymicTextWatcher);
    }
    /**
     * These fields are assigned in the constructor, and unbind passes these exact objects to
     * removeTextChangedListener, which removes a watcher by instance.
     */
    public TextWatcher patronymicTextWatcher;
    public TextWatcher nameTextWatcher;
    public TextWatcher surnameTextWatcher;
}
