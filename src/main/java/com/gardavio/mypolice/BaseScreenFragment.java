/*
 * Gives screen fragments a toolbar back button that pops the fragment back stack and restores the
 * host toolbar. The listener is set on the host MainActivity on each menu query and, if
 * isParentEnabled holds, on view creation.
 */
package com.gardavio.mypolice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardavio.mypolice.activity.MainActivity;

public abstract class BaseScreenFragment extends  BaseMenuFragment{
    @Override
    public int getMenuResId() {
        // Runs on every menu query, so the host's back button always targets the fragment that
        // last built its menu.
        registerBackListener();
        return super.getMenuResId();
    }

    public void navigateBack(){
        // Popping after state is saved makes FragmentManager throw IllegalStateException, so the
        // click is dropped then.
        if ((getFragmentManager() != null) && (getActivity() != null) && (!getFragmentManager().isStateSaved())) {
            getFragmentManager().popBackStack();
            ((MainActivity)getActivity()).resetToolbar();
        }

    }

    public void registerBackListener(){
        ((MainActivity)getActivity()).setBackClickListener(v -> navigateBack());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(isParentEnabled()){
            registerBackListener();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
