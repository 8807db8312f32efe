/*
 * Lets the user pick the app language from a list and save it. onViewCreated calls loadLanguage,
 * which builds the RecyclerView with its divider and LanguageAdapter, then preselects either the
 * position that onSaveInstanceState stored under "selected_item_position" or the language
 * LocaleHelper has persisted. When the save menu item is chosen, the adapter's selection is
 * compared with the persisted language. A different language is handed to the presenter's
 * changeLanguage, and an unchanged one just pops the back stack. The screen is tracked as
 * "LanguageScreen" both on resume and whenever its tab becomes selected.
 */
package com.gardavio.mypolice.fragment.language;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.mypolice.BaseMvpFragment;
import com.gardavio.mypolice.DividerDecoration;
import com.gardavio.mypolice.LanguageAdapter;
import com.gardavio.mypolice.LanguagePresenter;
import com.gardavio.mypolice.LocaleHelper;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.profile.Language;

/**
 * The type Language settings fragment.
 */
public class LanguageSettingsFragment extends BaseMvpFragment<LanguagePresenter> {

    public RecyclerView recyclerViewLanguage;

    public LanguageAdapter adapter;

    public LanguagePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_language_settings;
    }

    @Override
    public int getMenuResId() {
        super.getMenuResId();

        return R.menu.menu_change_language;
    }

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.menu_language);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, before the view exists, so getPresenter already returns this instance by
        // the time the save item can be handled.
        presenter = new LanguagePresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                String persistedLanguage =
                        LocaleHelper.getPersistedLanguage(PoliceApplication.getInstance().getApplicationContext());
                String selectedLanguage = adapter.getSelectedItem().getName();

                // The comparison ignores case, so a persisted "english" and a selected "English"
                // count as unchanged, and the screen just closes instead of changing language.
                if (!persistedLanguage.equalsIgnoreCase(selectedLanguage)) {
                    getPresenter().changeLanguage(selectedLanguage);
                } else {
                    // Popping the back stack after the manager has saved its state throws
                    // IllegalStateException, so closing is skipped in that case;
                    // getFragmentManager is null once the fragment is detached.
                    if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
                        getFragmentManager().popBackStack();
                    }
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        // Only the save item reaches this line, and false is returned here even though the item
        // was handled.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isScreenVisible()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("LanguageScreen", getActivity());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // adapter is set only in loadLanguage, so it can still be null if state is saved before
        // the view was built; the position is then simply not written.
        if (adapter != null) {
            outState.putInt("selected_item_position", adapter.getSelectedPosition());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadLanguage(savedInstanceState);
    }

    @Override
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);

        if (selected) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("LanguageScreen", getActivity());
        }
    }

    @Override
    public LanguagePresenter getPresenter() {
        return presenter;
    }

    public final void loadLanguage(Bundle savedInstanceState) {
        recyclerViewLanguage.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerDecoration divider = new DividerDecoration(getContext(), LinearLayoutManager.VERTICAL);
        divider.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_line_decorator));
        recyclerViewLanguage.addItemDecoration(divider);
        adapter = new LanguageAdapter();
        recyclerViewLanguage.setAdapter(adapter);

        // A restored position takes priority over the persisted language, so a choice that was not
        // yet saved survives recreation. On first show, the persisted name is turned into a
        // Language through getLanguageByNameOrDefault.
        if ((savedInstanceState != null) && savedInstanceState.containsKey("selected_item_position")) {
            adapter.setSelectedPosition(savedInstanceState.getInt("selected_item_position"));
        } else {
            String persistedLanguage =
                    LocaleHelper.getPersistedLanguage(PoliceApplication.getInstance().getApplicationContext());
            Language current = Language.getLanguageByNameOrDefault(persistedLanguage);
            adapter.setSelectedItem(current);
        }
    }

}
