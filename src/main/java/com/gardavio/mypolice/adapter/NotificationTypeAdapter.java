/*
 * Adapts a list of NotificationType items into RecyclerView rows, each with a title, a description
 * and an on/off switch. The items themselves hold the state. updateSelectedTypes sets each item's
 * enabled flag from a key array and redraws, and flipping a switch writes straight back to its
 * item, so getItems shows the current choices.
 */
package com.gardavio.mypolice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gardavio.mypolice.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationTypeAdapter extends RecyclerView.Adapter<NotificationTypeAdapter.NotificationTypeHolder> {

    /**
     * Holds the caller's list itself, not a copy, so outside changes appear after a notify call.
     */
    public List<NotificationType> items;

    public NotificationTypeAdapter(ArrayList<NotificationType> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(NotificationTypeAdapter.NotificationTypeHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public List<NotificationType> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NotificationTypeAdapter.NotificationTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_notification, parent, false);
        return new NotificationTypeAdapter.NotificationTypeHolder(view);
    }


    /**
     * An item is enabled only when its lowercased key is exactly in the array; for example, key
     * "News" is on only if the array contains "news". Every unmatched item is turned off, and an
     * empty array turns all items off.
     */
    public void updateSelectedTypes(String[] selectedTypes) {

        final ArrayList<String> selectedTypesList = new ArrayList<>(Arrays.asList(selectedTypes));
        for (NotificationType type : items) {
            boolean enabled = selectedTypesList.contains(type.getTypeKey().toLowerCase());
            type.setEnabled(enabled);
        }
        // Redraws every row, since any item's flag may have changed.
        notifyDataSetChanged();
    }

    public class NotificationTypeHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public TextView tvDescription;
        public SwitchCompat switchStatus;

        public NotificationTypeHolder(View itemView) {
            super(itemView);
            // ButterKnife fills tvTitle, tvDescription and switchStatus through the generated
            // binding.
            ButterKnife.bind(this, itemView);
        }

        public void bind(NotificationType type) {
            tvTitle.setText(type.getTitle());
            tvDescription.setText(type.getDescription());
            // The old listener is removed before setChecked, so that a recycled view does not
            // write this item's state into the item it showed before.
            switchStatus.setOnCheckedChangeListener(null);
            switchStatus.setChecked(type.isEnabled());

            // The listener captures the item bound now, and the next bind replaces it.
            switchStatus.setOnCheckedChangeListener((button, checked) -> {
                if (type.isEnabled() != checked) {
                    type.setEnabled(checked);
                }
            });
        }
    }

    public static class NotificationType {
        public String title;
        public String description;
        public String typeKey;
        /**
         * Starts false until updateSelectedTypes or the row's switch sets it.
         */
        public boolean enabled;

        public NotificationType(String title, String msg, String typeKey) {
            this.title = title;
            this.description = msg;
            this.typeKey = typeKey;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeKey() {
            return typeKey;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
