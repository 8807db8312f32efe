package com.gardavio.mypolice.fragment.language;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

/**
 * The type Language settings fragment view binding.
 */
public class LanguageSettingsFragment_ViewBinding implements Unbinder {

    /**
     * Instantiates a new Language settings fragment view binding.
     *
     * @param target the target
     * @param source the source
     */
    public LanguageSettingsFragment_ViewBinding(LanguageSettingsFragment target, View source) {
        // This is a required lookup, so the layout must contain recycler_view_language.
        // loadLanguage uses this field without a null check.
        target.recyclerViewLanguage = ViewFinder.findRequiredViewAsType(
                source, R.id.recycler_view_language, "field 'recyclerViewLanguage'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
