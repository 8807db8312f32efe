package com.gardavio.mypolice;

import android.app.Dialog;
import android.os.Bundle;

import com.gardavio.mypolice.activity.PoliceBaseActivity;

/**
 * A layout dialog with a presenter: a BasePresenter is attached once the dialog is built and
 * detached in onDestroy. h() and g() show and hide the host's loading dialog.
 */
public abstract class GenericDialogFragment<P> extends LayoutDialogFragment {

    public P getPresenter() {
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (getPresenter() instanceof BasePresenter) {
            ((BasePresenter) getPresenter()).attachView(this);
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getPresenter() instanceof BasePresenter) {
            ((BasePresenter) getPresenter()).detach();
        }
    }

    public void showLoading() {
        if (getActivity() instanceof PoliceBaseActivity) {
            ((PoliceBaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof PoliceBaseActivity) {
            ((PoliceBaseActivity) getActivity()).hideLoading();
        }
    }
}
