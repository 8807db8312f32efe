/*
 * Lists every UserType for a selection control and labels each one with its string resource.
 */
package com.gardavio.mypolice;

import android.content.Context;

import com.gardavio.mypolice.model.profile.UserType;

import java.util.Arrays;
import java.util.List;

/**
 * The user types offered at registration, with their localized labels.
 */
public class UserTypeAdapter extends SelectionAdapter<UserType> {

    @Override
    public List<UserType> createItems() {
        // Items follow the enum's declaration order. Arrays.asList returns a fixed-size list.
        return Arrays.asList(UserType.values());
    }

    @Override
    public String getLabel(UserType item, Context context) {
        // The label comes from the given context's resources, so it follows that context's locale.
        return context.getString(item.getNameResourceId());
    }
}
