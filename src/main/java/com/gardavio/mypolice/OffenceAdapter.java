/*
 * Shows Offence items in a RecyclerView, one item_offence row each, and forwards row taps to an
 * optional listener. Each holder wires its click targets once when it is created, and
 * onBindViewHolder then fills the title, description and icon for each position. The offence list
 * is read both at bind time and at click time, so list changes need the matching RecyclerView
 * notify calls.
 */
package com.gardavio.mypolice;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.mypolice.model.sos.Offence;

import java.util.List;

public class OffenceAdapter extends RecyclerView.Adapter<OffenceAdapter.OffenceViewHolder> {
    /**
     * Holds the list the caller passed in, not a copy; getItemCount, binding and clicks all read
     * it.
     */
    public List<Offence> offences;
    public OffenceClickListener listener;

    public interface OffenceClickListener {
        void onOffenceClicked(String title, int eventCode, boolean immediate);
    }

    public class OffenceViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descriptionView;
        public ImageView iconView;

        public OffenceViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.text_view_title);
            this.descriptionView = itemView.findViewById(R.id.text_view_description);
            this.iconView = itemView.findViewById(R.id.image_button_action);
            // The container and the icon both route to onItemClick, so a tap on either reports the
            // same offence.
            itemView.findViewById(R.id.layout_container).setOnClickListener((view) -> onItemClick());
            iconView.setOnClickListener((view) -> onItemClick());
        }

        public final void onItemClick() {
            if (listener != null) {
                // Looks up the offence by the holder's current adapter position rather than the
                // position it was bound at.
                Offence offence = offences.get(getAdapterPosition());
                listener.onOffenceClicked(offence.getTitle(), offence.getEventCode(), offence.isImmediate());
            }
        }
    }

    public OffenceAdapter(List<Offence> offences) {
        super();
        this.offences = offences;
    }

    public void setListener(OffenceClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public void onBindViewHolder(OffenceViewHolder holder, int position) {
        Offence offence = offences.get(position);
        holder.titleView.setText(offence.getTitle());

        if (!offence.isImmediate()) {
            // Non-immediate offences get a localized category prefix ending in ". " before the
            // description; immediate ones show the description alone.
            String s = holder.itemView.getResources().getString(R.string.category_not_immediate) + ". ";
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(s);
            try {
                // Colour -1 is opaque white as an ARGB int, and style 1 is bold; both cover the
                // prefix range.
                builder.setSpan(new ForegroundColorSpan(-1), 0, s.length(), 33);
                builder.setSpan(new StyleSpan(1), 0, s.length(), 33);
            } catch (Exception e) {
                // A span failure is reported rather than thrown, so the row still binds with the
                // prefix text and the description.
                CrashReporter.getInstance().report(new IllegalStateException("Illegal span: " + builder.toString() + " " + s));
            }
            builder.append(offence.getDescription());
            holder.descriptionView.setText(builder);
        } else {
            holder.descriptionView.setText(offence.getDescription());
        }

        holder.iconView.setImageDrawable(DrawableCompat.getDrawable(holder.itemView.getContext(), offence.getIconDrawableId()));
    }

    @Override
    public OffenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_offence, parent, false);

        return new OffenceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return offences.size();
    }
}
