/*
 * Shows the home screen: a hold-to-trigger SOS button wired to the session's SOS controller, a
 * crime-report entry and a block of tips. The presenter is created in onCreate, views are bound in
 * onCreateView, and the presenter is attached and asked to load in onActivityCreated. It is
 * detached in onDestroy, after the layout listener has been removed in onDestroyView. On every
 * layout pass the button text is scaled to the SOS button height and the tips are cut to the lines
 * that fit. The screen view is logged to analytics on resume and on tab selection.
 */
package com.gardavio.mypolice.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import com.gardavio.mypolice.AppComponent;
import com.gardavio.mypolice.DensityUtils;
import com.gardavio.mypolice.MainPresenter;
import com.gardavio.mypolice.Presentable;
import com.gardavio.mypolice.BaseMenuFragment;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.SosHoldTouchListener;
import com.gardavio.mypolice.QuickSosFragment;
import com.gardavio.mypolice.Tracker;
import com.gardavio.mypolice.activity.EnterActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.phone.PhoneConfirmFragment;

public class MainFragment extends BaseMenuFragment implements Presentable<MainPresenter> {

    public MainPresenter presenter;

    public View sosButton;

    public Button determinateButton;

    public TextView textTips;

    /**
     * Assigned by MainFragment_ViewBinding, not by bindViews; the same holds for textTips.
     */
    public TextView textViewPhoneVerification;

    // Scales the button text to the SOS button height and fits the tips into the lines that are visible.
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            // The height is 0 before the first measure pass, so the text size is left alone until
            // real dimensions exist.
            int height = sosButton.getHeight();

            if (height != 0) {
                // A quarter of the height in pixels becomes the text size, converted to sp; for
                // example, a 400 px button gives 100 px, and integer division drops any remainder.
                determinateButton.setTextSize(DensityUtils.pxToSp(getActivity(), height / 4));
            }
            int h = textTips.getMeasuredHeight();
            int padding = textTips.getPaddingTop() + textTips.getPaddingBottom();
            // Integer division counts only whole lines; for example, a height of 300 with padding
            // of 20 and a line height of 40 gives 280 / 40 = 7 lines.
            int lines = (h - padding) / textTips.getLineHeight();
            // Set only when some line fits (none may on a short screen) and on a change: setMaxLines
            // asks for a new layout, which would call this again.
            if (lines > 0 && textTips.getMaxLines() != lines) {
                textTips.setMaxLines(lines);
            }
        }
    };

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.app_name);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaching before loadData lets the loaded results reach this view.
        getPresenter().attachView(this);
        presenter.loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that it already exists when onActivityCreated attaches it.
        presenter = new MainPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindViews(view);
        determinateButton.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        return view;
    }

    public final void bindViews(View view) {
        sosButton = view.findViewById(R.id.sos_button);

        determinateButton = view.findViewById(R.id.determinateMain);
        // The touch listener receives the fragment's root view and the SOS controller from the
        // session component, so PoliceApplication.onCreate must have run.
        determinateButton.setOnTouchListener(new SosHoldTouchListener(view,
                PoliceApplication.getInstance().getSessionManager().getSosController()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because getPresenter returns null if onCreate never assigned the presenter.
        if (getPresenter() != null)
            getPresenter().detach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // API 16 and up use the renamed removal method; older versions only have the deprecated
        // spelling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            determinateButton.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } else {
            //noinspection deprecation
            determinateButton.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged only when the parent is enabled; onTabSelectedChanged covers switching to this
        // tab while it is already resumed.
        if (isParentEnabled()) {
            Tracker tracker = PoliceApplication.getInstance().getAnalyticsTracker();
            tracker.setCurrentScreen("MainScreen", getActivity());
        }
    }

    public void openQuickSosFragment() {
        AppComponent component = PoliceApplication.getInstance().getSessionManager();
        // A stored token opens quick SOS in place; otherwise the login flow starts and this
        // activity finishes, so Back does not return to it.
        if (component.getAuthState().getToken() != null) {
            showFragment(new QuickSosFragment());
        } else {
            Intent intent = new Intent(getActivity(),
                    EnterActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    }

    public void showVerificationFragment() {
        showFragment(PhoneConfirmFragment.newInstance(0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public MainPresenter getPresenter() {
        return presenter;
    }

    public void setPhoneVerificationVisibility(int visibility) {
        textViewPhoneVerification.setVisibility(visibility);
    }

    @Override
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);
        if (selected) {
            Tracker tracker = PoliceApplication.getInstance().getAnalyticsTracker();
            tracker.setCurrentScreen("MainScreen", getActivity());
        }
    }
}
