package com.gardavio.mypolice;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item animator whose change animation can be switched off.
 */
public abstract class ItemAnimatorSettings extends RecyclerView.ItemAnimator {

    public boolean changeAnimationsEnabled = true;

    public void setChangeAnimationsEnabled(boolean enabled) {
        changeAnimationsEnabled = enabled;
    }
}
