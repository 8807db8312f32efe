/*
 * Screen that lists the offences in one category, chosen by a category code passed as a fragment
 * argument, and opens a QuickSos form when an offence is clicked. newInstance stores the category
 * name and code in the arguments; prepareMenu uses the name as the activity title and
 * setupOffenceList uses the code to build the list. The list is built in onViewCreated, and the
 * adapter's click listener is cleared again in onDestroyView. Clicks reach the fragment through a
 * weakly held listener, which calls openForm.
 */
package com.gardavio.mypolice;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.quicksos.QuickSosFormFragment;
import com.gardavio.mypolice.model.sos.Offence;
import com.gardavio.mypolice.model.sos.OffenceFactory;

import java.lang.ref.WeakReference;
import java.util.List;

public class QuickSosCategoriesFragment extends BaseMvpFragment<QuickSosPresenter> {

    public QuickSosPresenter presenter;
    public OffenceAdapter adapter;

    /**
     * Bundle keys shared by newInstance and the methods that read the arguments back.
     */
    private static final String ARGUMENT_CODE = "argument_category_code";
    private static final String ARGUMENT_NAME = "argument_category";

    /**
     * Use this factory rather than the bare constructor; setupOffenceList calls
     * getArguments().getInt directly and fails if no arguments were set.
     */
    public static QuickSosCategoriesFragment newInstance(String name, int code) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_NAME, name);
        args.putInt(ARGUMENT_CODE, code);
        QuickSosCategoriesFragment fragment = new QuickSosCategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_sos;
    }

    @Override
    public void prepareMenu() {
        // The title falls back to an empty string when the arguments or the name are missing, so
        // the title call never receives null.
        final String categoryName = getArguments() != null ? getArguments().getString(ARGUMENT_NAME, "") : "";
        getActivity().setTitle(categoryName);
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // The presenter exists only from onCreate onward, so getPresenter returns null if it is
        // called earlier.
        presenter = new QuickSosPresenter();
    }

    @Override
    public void onDestroyView() {
        // Assumes onViewCreated already built the adapter. Clearing the listener means a late
        // click after the view is gone does nothing.
        adapter.setListener(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks the screen only while it is shown; onTabSelectedChanged tracks the same screen name
        // when loading starts.
        if (isShownToUser()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("QuickSosCategoriesScreen", getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupOffenceList(view);
    }

    @Override
    public QuickSosPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);
        if (selected) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("QuickSosCategoriesScreen", getActivity());
        }
    }

    public final void setupOffenceList(View view) {
        OffenceFactory offenceFactory = new OffenceFactory();
        // A category code missing from the arguments reads as 0, Bundle's default for getInt.
        List<Offence> offences = offenceFactory.createOffenceList(getContext(), getArguments().getInt(ARGUMENT_CODE));
        RecyclerView mOffenceList = (RecyclerView) view.findViewById(R.id.offences_recycler_view);

        mOffenceList.setHasFixedSize(true);
        mOffenceList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every item gets 16 dp on the left and right and 8 dp on the top and bottom, so two
        // neighbouring cards end up 16 dp apart (8 below one plus 8 above the next).
        mOffenceList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int verticalOffset = DensityUtils.dpToPx(8);
                int horizontalOffset = DensityUtils.dpToPx(16);
                outRect.left = horizontalOffset;
                outRect.top = verticalOffset;
                outRect.right = horizontalOffset;
                outRect.bottom = verticalOffset;
            }
        });
        // The offence list is built once per view creation; a recreated view builds a new adapter
        // and a new listener.
        adapter = new OffenceAdapter(offences);
        adapter.setListener(new QuickSosListener(this));

        mOffenceList.setAdapter(adapter);
    }

    public final void openForm(String offenseCategory, int imageRes, boolean isModerated) {
        QuickSosFormFragment fragment = QuickSosFormFragment.newInstance(offenseCategory, imageRes, isModerated);
        openFragment(fragment);
    }

    /**
     * Holds the fragment weakly so the adapter's listener cannot keep a destroyed fragment alive;
     * after the fragment is collected, clicks are ignored.
     */
    public static class QuickSosListener implements OffenceAdapter.OffenceClickListener {

        public WeakReference<QuickSosCategoriesFragment> fragmentRef;

        public QuickSosListener(QuickSosCategoriesFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onOffenceClicked(String offenseCategory, int imageRes, boolean isModerated) {
            QuickSosCategoriesFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.openForm(offenseCategory, imageRes, isModerated);
            }
        }
    }
}
