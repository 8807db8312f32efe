/*
 * RecyclerView adapter for a single-choice list. Subclasses supply the items and their labels;
 * each row shows a label and a check mark, and tapping a row selects it. The selection is a
 * position index shared by the setters, getSelectedItem and binding, and any change redraws every
 * row.
 */
package com.gardavio.mypolice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class SelectionAdapter<T> extends RecyclerView.Adapter<SelectionAdapter<T>.SelectionViewHolder> {

    /**
     * -1 means nothing is selected.
     */
    public int selectedPosition = -1;
    /**
     * Runs as a field initialiser, so createItems is called before any subclass constructor body
     * or subclass field initialiser has run.
     */
    public List<T> items = createItems();

    public abstract List<T> createItems();

    public abstract String getLabel(T item, Context context);

    public void setSelectedItem(T item) {
        int index = items.indexOf(item);
        // An item not in the list leaves the selection unchanged; with duplicates, the first equal
        // element wins.
        if (index > -1 && index < items.size()) {
            setSelectedPosition(index);
        }
    }

    public T getSelectedItem() {
        // Any position outside the list, including -1, gives null.
        if(selectedPosition > -1 && selectedPosition < items.size()) {
            return items.get(selectedPosition);
        }
        return null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so both the old and new check marks are redrawn.
        notifyDataSetChanged();
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new SelectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectionViewHolder holder, final int position) {
        final T item = items.get(position);
        // INVISIBLE rather than GONE keeps the check mark's space reserved in every row.
        holder.getCheckView().setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        holder.getNameView().setText(getLabel(item, holder.itemView.getContext()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SelectionViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView checkView;

        public SelectionViewHolder(final View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.text_view_name);
            checkView = itemView.findViewById(R.id.image_view_selection);
            // getAdapterPosition returns NO_POSITION (-1) for a holder no longer bound, which
            // clears the selection.
            itemView.setOnClickListener(v -> setSelectedPosition(getAdapterPosition()));
        }

        TextView getNameView() {
            return nameView;
        }

        ImageView getCheckView() {
            return checkView;
        }
    }
}
