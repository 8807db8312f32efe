/*
 * Binds the three view fields of a notification-type holder by id when constructed, and nulls them
 * again in unbind as the ButterKnife Unbinder contract requires. Each lookup goes through
 * ViewFinder.findRequiredView with the expected view class.
 */
package com.gardavio.mypolice.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

public class NotificationTypeAdapter$NotificationTypeHolder_ViewBinding implements Unbinder {
    private NotificationTypeAdapter.NotificationTypeHolder target;

    public NotificationTypeAdapter$NotificationTypeHolder_ViewBinding(NotificationTypeAdapter.NotificationTypeHolder notificationTypeHolder, View view) {
        this.target = notificationTypeHolder;
        notificationTypeHolder.tvTitle = ViewFinder.findRequiredView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        notificationTypeHolder.tvDescription = ViewFinder.findRequiredView(view, R.id.tvDescriptionTypeNotification, "field 'tvDescription'", TextView.class);
        notificationTypeHolder.switchStatus = ViewFinder.findRequiredView(view, R.id.switchNotification, "field 'switchStatus'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        NotificationTypeAdapter.NotificationTypeHolder holder = this.target;
        // The target is cleared before the fields, so a second unbind returns here without doing
        // anything.
        if (holder == null) {
            return;
        }
        this.target = null;
        holder.tvTitle = null;
        holder.tvDescription = null;
        holder.switchStatus = null;
    }
}
