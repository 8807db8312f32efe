package com.gardavio.mypolice;

import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardavio.mypolice.model.api.police.place.Phone;

import java.util.List;

/**
 * Shows a place's phone numbers as rows right after the anchor view, in the anchor's parent.
 * Phone numbers are tappable; fax numbers are plain text.
 */
public class PhoneListRenderer {

    static final String ROW_TAG = "phone_list_row";

    /**
     * Rows left by an earlier call on the same (recycled) view are removed first.
     */
    public void render(View root, List<Phone> phones, int anchorId) {
        View anchor = root == null ? null : root.findViewById(anchorId);
        if (anchor == null || !(anchor.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) anchor.getParent();
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (ROW_TAG.equals(parent.getChildAt(i).getTag())) {
                parent.removeViewAt(i);
            }
        }
        if (phones == null) {
            return;
        }
        int index = parent.indexOfChild(anchor) + 1;
        for (Phone phone : phones) {
            TextView row = new TextView(root.getContext());
            row.setTag(ROW_TAG);
            if (!"fax".equalsIgnoreCase(phone.getType())) {
                row.setAutoLinkMask(Linkify.PHONE_NUMBERS);
            }
            row.setText(phone.getNumber());
            parent.addView(row, index++);
        }
    }
}
