/*
 * Selection list over every Language constant, in declaration order. Each item is labelled by its
 * own getDisplayName(), which does not depend on the context passed in.
 */
package com.gardavio.mypolice;

import android.content.Context;

import com.gardavio.mypolice.model.profile.Language;

import java.util.Arrays;
import java.util.List;

/**
 * The app languages, each shown under its own name.
 */
public class LanguageAdapter extends SelectionAdapter<Language> {

    @Override
    public List<Language> createItems() {
        return Arrays.asList(Language.values());
    }

    @Override
    public String getLabel(Language item, Context context) {
        return item.getDisplayName();
    }
}
