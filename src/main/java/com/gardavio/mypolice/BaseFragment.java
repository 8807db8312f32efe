package com.gardavio.mypolice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.activity.PoliceBaseActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment that shows the layout of getLayoutId(). Its *_ViewBinding fields are set by the time
 * super.onCreateView returns and are released again in onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    public Unbinder unbinder;

    /**
     * 0 means the fragment has no view.
     */
    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() == 0) {
            return null;
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * True while this fragment sits in the tab the user has selected.
     */
    public boolean isShownToUser() {
        Fragment parent = getParentFragment();
        return parent instanceof TabbedFragment && ((TabbedFragment) parent).isSelectedTab();
    }

    public boolean isScreenVisible() {
        return isShownToUser();
    }

    public boolean isFragmentVisible() {
        return isShownToUser();
    }

    public boolean isActive() {
        return isShownToUser();
    }

    /**
     * Pushes the fragment onto the current tab's stack.
     */
    public void openFragment(Fragment fragment) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showFragment(fragment);
        }
    }

    /**
     * The host's blocking loading dialog; nothing happens on another host.
     */
    public void showProgress() {
        if (getActivity() instanceof PoliceBaseActivity) {
            ((PoliceBaseActivity) getActivity()).showLoading();
        }
    }

    public void hideProgress() {
        if (getActivity() instanceof PoliceBaseActivity) {
            ((PoliceBaseActivity) getActivity()).hideLoading();
        }
    }

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }
}
