/*
 * RecyclerView adapter that shows notifications from live results as cards with title, localized
 * date, optional region name and an unread indicator. onCreateViewHolder inflates the card and
 * gives each holder its own click listener. onBindViewHolder fills the views and then rebinds that
 * listener to the current position. A click opens a NotificationViewFragment for that
 * notification's key through MainActivity. The activity is held weakly, and when it is gone
 * holders are not created and region binding is skipped.
 */
package com.gardavio.mypolice;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.fragment.notifications.NotificationViewFragment;
import com.gardavio.mypolice.model.profile.Language;
import com.gardavio.mypolice.model.realm.Notification;
import com.gardavio.mypolice.model.realm.region.Region;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class NotificationAdapter extends RealmListAdapter<Notification, NotificationAdapter.NotificationViewHolder> {

    public final NotificationResults<Notification> notifications;
    /**
     * Weak reference so the adapter does not keep the activity alive once the activity has been
     * destroyed.
     */
    public final WeakReference<Activity> activityRef;
    public final DateFormatter dateFormatter;
    public final NotificationStore regionRepository;

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        public final CardView cardView;
        public final TextView titleView;
        public final TextView dateView;
        public final TextView regionView;
        /**
         * One listener per holder, reused across binds; its position is replaced on every bind, so
         * a recycled card opens whatever item it currently shows.
         */
        public final NotificationClickListener clickListener;
        public final View pushIndicator;

        public NotificationViewHolder(View view, NotificationClickListener clickListener) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.card_view);
            titleView = (TextView) view.findViewById(R.id.notification_title);
            dateView = (TextView) view.findViewById(R.id.notification_date);
            regionView = (TextView) view.findViewById(R.id.notification_region);
            pushIndicator = view.findViewById(R.id.push_indicator);

            this.clickListener = clickListener;
            cardView.setOnClickListener(clickListener);
        }
    }

    public static class NotificationClickListener implements View.OnClickListener {

        public final MainActivity activity;
        public NotificationResults<Notification> notifications;
        public int position;

        /**
         * The activity must be a MainActivity; any other Activity subclass makes this cast throw a
         * ClassCastException.
         */
        public NotificationClickListener(Activity activity) {
            this.activity = (MainActivity) activity;
        }

        public void bind(NotificationResults<Notification> notifications, int position) {
            this.position = position;
            this.notifications = notifications;
        }

        @Override
        public void onClick(View v) {
            if (activity != null) {
                // The notification is looked up when the click happens, so it reflects the results
                // at that moment rather than when the card was bound.
                NotificationViewFragment fragment = NotificationViewFragment.newInstance(notifications.get(position).getKey());
                activity.showFragment(fragment);
            }
        }
    }

    public NotificationAdapter(Context context, NotificationResults<Notification> notifications, Activity activity, NotificationStore regionRepository) {
        super(context, notifications, true);
        activityRef = new WeakReference<>(activity);
        this.notifications = notifications;
        dateFormatter = new DateFormatter();
        this.regionRepository = regionRepository;
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        holder.titleView.setText(notification.getTitle());
        String regionId = notification.getRegion();
        // Region text is shown only when the notification has a region id and the repository
        // resolves it; both fallbacks clear the text and set a zero margin.
        if (regionId != null) {
            Region region = regionRepository.findRegion(regionId);
            if (region != null) {
                String locate = LocaleHelper.getPersistedLanguage(holder.itemView.getContext());
                // The Ukrainian name is used only when the stored language matches
                // Language.UKRAINIAN's name ignoring case; any other language gets the English
                // name.
                String regionName = locate.equalsIgnoreCase(Language.UKRAINIAN.getName()) ? region.getNameUkr() : region.getNameEng();
                // The 8 here becomes an 8 dp right margin in bindRegion.
                bindRegion(holder, regionName, 8);
            } else {
                bindRegion(holder, null, 0);
            }
        } else {
            bindRegion(holder, null, 0);
        }
        holder.dateView.setText(dateFormatter.format(notification.getDate(),
                DateFormatType.NOTIFICATION.getPrimaryPattern(),
                new Locale(LocaleHelper.getPersistedLanguage(context))));
        // Unread notifications show the indicator; read ones use GONE, so the indicator takes up
        // no layout space.
        if (!notification.isRead()) {
            holder.pushIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.pushIndicator.setVisibility(View.GONE);
        }

        // Rebinding must happen after the views are filled, because a recycled holder's listener
        // still points at its old position until this call.
        holder.clickListener.bind(notifications, position);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When the weakly held activity has been collected, no view is inflated and null is
        // returned.
        if (activityRef.get() != null) {
            View rootView = inflater.inflate(R.layout.item_notification, parent, false);
            return new NotificationViewHolder(rootView, new NotificationClickListener(activityRef.get()));
        }
        return null;
    }

    /**
     * The indicatorVisibility argument is used as a right margin in dp, not as a visibility flag.
     * For example, 8 on a display with density 2.0 gives a margin of 16 px, and the cast truncates
     * any fraction.
     */
    public final void bindRegion(NotificationViewHolder holder, String regionName, int indicatorVisibility) {
        if (activityRef.get() != null) {
            if (regionName != null) {
                holder.regionView.setText(regionName);
            } else {
                holder.regionView.setText("");
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.regionView.getLayoutParams();
            // The margins are changed on the view's existing LayoutParams object, and the left,
            // top and bottom margins are overwritten with 0.
            layoutParams.setMargins(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorVisibility, activityRef.get().getResources().getDisplayMetrics()), 0  /*left, top, right, bottom*/);
        }
    }
}
