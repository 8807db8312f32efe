/*
 * Runs a three-field change-password form: current password, new password and its repeat. Each
 * field is validated when it loses focus, and the save menu item validates all three at once
 * before passing the old and new password to the presenter. Errors are shown on the
 * TextInputLayout that wraps each edit text, and typing in the repeat field clears stale errors.
 * The view fields are filled by the binding during super.onCreateView, so they can only be used
 * between that call and unbind.
 */
package com.gardavio.mypolice.fragment.profile;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.gardavio.mypolice.BaseMvpFragment;
import com.gardavio.mypolice.ChangePasswordPresenter;
import com.gardavio.mypolice.InputValidators;
import com.gardavio.mypolice.PasswordInputFilter;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;

public class ChangePasswordFragment extends BaseMvpFragment<ChangePasswordPresenter> {

    public TextInputLayout oldPasswordLayout;

    public AppCompatEditText oldPasswordEditText;

    public TextInputLayout newPasswordLayout;

    public AppCompatEditText newPasswordEditText;

    public TextInputLayout newPasswordRepeatLayout;

    public AppCompatEditText newPasswordRepeatEditText;

    public ChangePasswordPresenter changePasswordPresenter;
    
    /**
     * When false, the save item still validates the form and shows errors but sends nothing to the
     * presenter; it is set through setSubmitEnabled.
     */
    public boolean submitEnabled = true;

    public void setSubmitEnabled(boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
    }

    @Override
    public int getMenuResId() {
        // The base value is discarded, so this screen always uses its own menu.
        super.getMenuResId();
        return R.menu.menu_change_password;
    }

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.change_password_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so that getPresenter returns it before any view callback can run.
        changePasswordPresenter = new ChangePasswordPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Each field accepts only what PasswordInputFilter lets through, up to 50 characters. The
        // edit texts must already be bound when super.onCreateView returns, or these calls fail.
        oldPasswordEditText.setFilters(new InputFilter[]{new PasswordInputFilter(), new InputFilter.LengthFilter(50)});
        newPasswordEditText.setFilters(new InputFilter[]{new PasswordInputFilter(), new InputFilter.LengthFilter(50)});
        newPasswordRepeatEditText.setFilters(new InputFilter[]{new PasswordInputFilter(), new InputFilter.LengthFilter(50)});

        return rootView;
    }

    /**
     * Clears the current-password error only when one is shown. The repeat field's text watcher
     * calls this on every change.
     */
    public void onOldPasswordChanged() {
        if (oldPasswordLayout.getError() != null) {
            InputValidators.showError(oldPasswordLayout, null);
        }
    }

    /**
     * Same pattern for the repeat field, so an old mismatch error disappears as soon as the user
     * edits it.
     */
    public void onNewPasswordCheckChanged() {
        if (newPasswordRepeatLayout.getError() != null) {
            InputValidators.showError(newPasswordRepeatLayout, null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_save) {
            return super.onOptionsItemSelected(item);
        }
        // isFormValid is evaluated before the submitEnabled check, so errors are refreshed on
        // every save tap even when sending is blocked.
        if (isFormValid() && submitEnabled) {
            getPresenter().changePassword(oldPasswordEditText.getText().toString(), newPasswordEditText.getText().toString());
        }
        // The save item is reported as not consumed even when it was handled here.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isParentEnabled()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("ProfilePasswordChangeScreen", getActivity());
        }
    }

    /**
     * The focus handlers act only on focus loss (focused == false), so gaining focus never shows
     * an error.
     */
    public void validateOldPassword(AppCompatEditText view, boolean focused) {
        if (!focused) {
            checkNotEmpty(view);
        }
    }

    public void validateNewPassword(AppCompatEditText view, boolean focused) {
        if (!focused) {
            checkNewPassword(view, newPasswordRepeatEditText);
        }
    }

    public void validateNewPasswordRepeat(AppCompatEditText view, boolean focused) {
        if (!focused) {
            // The current password is passed in so that reuse of it is caught as soon as the
            // repeat field is left.
            checkRepeatPassword(oldPasswordEditText, newPasswordEditText, view);
        }
    }

    @Override
    public ChangePasswordPresenter getPresenter() {
        return changePasswordPresenter;
    }

    @Override
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);
        if (selected) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("ProfilePasswordChangeScreen", getActivity());
        }
    }

    /**
     * All three checks are stored before they are combined, so each one runs and refreshes its own
     * error. A single && chain would stop at the first failure and leave later fields unmarked.
     * For example, an empty current password and a mismatched repeat both get errors in one tap.
     */
    public final boolean isFormValid() {
        boolean resultOld = checkNotEmpty(oldPasswordEditText);
        boolean resultNew = checkNewPassword(newPasswordEditText, newPasswordRepeatEditText);
        boolean resultRepeat = checkRepeatPassword(oldPasswordEditText, newPasswordEditText, newPasswordRepeatEditText);
        return resultOld && resultNew && resultRepeat;
    }

    // The edit text is wrapped by its TextInputLayout two levels up.
    public final boolean checkNotEmpty(AppCompatEditText view) {
        // Any character, including a space, counts as non-empty. An empty field gets
        // empty_field_error; otherwise its error is cleared.
        if (view.getText().toString().length() == 0) {
            InputValidators.showError((TextInputLayout) view.getParent().getParent(), getString(R.string.empty_field_error));
            return false;
        } else {
            InputValidators.showError((TextInputLayout) view.getParent().getParent(), null);
            return true;
        }
    }

    /**
     * The checks run in order: empty, then forbidden by InputValidators.isPasswordInvalid, then
     * success. The first failure sets the error on the new-password layout and returns false.
     */
    public final boolean checkNewPassword(AppCompatEditText newPassword, AppCompatEditText repeatPassword) {
        if (newPassword.getText().toString().length() == 0) {
            InputValidators.showError((TextInputLayout) newPassword.getParent().getParent(), getString(R.string.empty_field_error));
            return false;
        }
        if(InputValidators.isPasswordInvalid(newPassword.getText().toString(), getContext())) {
            InputValidators.showError((TextInputLayout) newPassword.getParent().getParent(),
                    getString(R.string.forbidden_password_error));
            return false;
        }
        // On success, a non-empty repeat that now equals the new password has its error cleared
        // here. A mismatching repeat keeps whatever error it already had.
        if (repeatPassword.getText().toString().length() != 0) {
            if (newPassword.getText().toString().equals(repeatPassword.getText().toString())) {
                ((TextInputLayout) repeatPassword.getParent().getParent()).setError(null);
            }
        }
        InputValidators.showError((TextInputLayout) newPassword.getParent().getParent(), null);
        return true;
    }

    /**
     * The checks run in order: empty, then mismatch with the new password, then equality with the
     * current password. The last check is reached only after new and repeat match.
     */
    public final boolean checkRepeatPassword(AppCompatEditText oldPassword, AppCompatEditText newPassword, AppCompatEditText repeatPassword) {
        if (repeatPassword.getText().toString().length() == 0) {
            InputValidators.showError((TextInputLayout) repeatPassword.getParent().getParent(), getString(R.string.empty_field_error));
            return false;
        }
        if (!newPassword.getText().toString().equals(repeatPassword.getText().toString())) {
            InputValidators.showError((TextInputLayout) repeatPassword.getParent().getParent(), getString(R.string.password_mismatch_error));
            return false;
        }
        // Reuse of the current password is reported on the new-password layout, not the repeat
        // one. In isFormValid this runs after checkNewPassword, so its error survives. For
        // example, with current, new and repeat all equal, checkNewPassword clears the
        // new-password error and this line sets password_match_error.
        if (newPassword.getText().toString().equals(oldPassword.getText().toString())) {
            InputValidators.showError((TextInputLayout) newPassword.getParent().getParent(), getString(R.string.password_match_error));
            InputValidators.showError((TextInputLayout) repeatPassword.getParent().getParent(), null);
            return false;
        }
        InputValidators.showError((TextInputLayout) repeatPassword.getParent().getParent(), null);
        return true;
    }

}
