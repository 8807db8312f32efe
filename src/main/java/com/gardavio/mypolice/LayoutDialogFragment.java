package com.gardavio.mypolice;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog whose content is the layout of getLayoutId(). Its *_ViewBinding fields are set by the
 * time super.onCreateDialog returns and are released when the fragment is destroyed.
 */
public abstract class LayoutDialogFragment extends DialogFragmentBase {

    public View rootView;
    public Unbinder unbinder;

    /**
     * 0 means a dialog without content.
     */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogCompat.Builder builder = new DialogCompat.Builder(getActivity());
        if (getLayoutId() != 0) {
            rootView = View.inflate(getActivity(), getLayoutId(), null);
            unbinder = ButterKnife.bind(this, rootView);
            builder.setView(rootView);
        }
        return builder.create();
    }

    /**
     * The dialog's content view, for helpers that fill parts of it.
     */
    public View getHostActivity() {
        return rootView;
    }

    public void closeDialog() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
