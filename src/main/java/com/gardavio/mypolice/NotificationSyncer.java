/*
 * Pulls notifications from the last two days for the user's selected regions and stores those the
 * repository does not already have. syncNotifications calls loadRecentNotifications, which builds
 * a time filter and hands it to fetchNotifications. That method picks a conditional or a plain API
 * call, records the response's Last-Modified date, and returns null when no regions are selected
 * or on any error. New rows are built by toNotification and committed once after the loop.
 */
package com.gardavio.mypolice;

import android.app.Activity;
import android.content.Context;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.parameters.NotificationsFilterJSONField;
import com.gardavio.mypolice.model.api.police.notification.NotificationShortDto;
import com.gardavio.mypolice.model.realm.Notification;

import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class NotificationSyncer {

    public boolean syncNotifications(Context context) {
        List<NotificationShortDto> notices = this.loadRecentNotifications(context);
        // False covers no regions, a failed request and an empty list alike.
        if (notices == null || notices.size() == 0) {
            return false;
        }
        NotificationRepository repository = PoliceApplication.getInstance().getSessionManager().notificationRepository();
        for (NotificationShortDto notice : notices) {
            // Null entries are skipped, and only entries that isNew accepts are added.
            if (notice == null) {
                continue;
            }
            if (repository.isNew(notice)) {
                Notification row = this.toNotification(notice);
                repository.add(row);
            }
        }
        // Commit runs once even when nothing was added, and the method then returns true.
        repository.commit();
        return true;
    }

    public List<NotificationShortDto> loadRecentNotifications(Context context) {
        CalendarDate offset = new CalendarDate().minusDays(2);
        long since = offset.getMillis();
        NotificationsFilterJSONField filter = new NotificationsFilterJSONField.Builder()
                .setTimeFrom(since + 1)
                .setStatus("sent")
                .build();
        return this.fetchNotifications(context, filter);
    }

    public final Notification toNotification(NotificationShortDto notice) {
        Notification result = new Notification();
        result.setTitle(notice.getTitle());
        result.setText(notice.getText());
        result.setDate(notice.getSentAt().toDate());
        result.setRegion(notice.getRegion());
        // The hash is computed from the filled-in row, so it comes after the other setters.
        result.setHash(Notification.computeHash(result));
        return result;
    }

    public final List<NotificationShortDto> fetchNotifications(Context context, NotificationsFilterJSONField filter) {
        AppComponent sessionManager = PoliceApplication.getInstance().getSessionManager();
        SettingsRepository settingsRepository = sessionManager.settingsRepository();
        long lastSuccessfulSyncTimeInMillis = settingsRepository.getLastSyncTime();
        PoliceApi clientConfig = PoliceApplication.getInstance().getSessionManager().getPoliceApi();
        String[] regionAliases = sessionManager.regionRepository().getSelectedAliases();
        // With no selected regions no request is made; the join below also strips any whitespace
        // inside the aliases.
        if (regionAliases.length == 0) {
            return null;
        }
        // "[a, b]" -> "a|b"
        String arrayString = Arrays.toString(regionAliases)
                .replaceAll(",", "|")
                .replaceAll("[\\[\\]\\s]", "");
        ApiCall<List<NotificationShortDto>> call;
        // A stored sync time of 0 means none yet, so the plain call is used; otherwise the time is
        // formatted with the PREFERENCES pattern and sent as the if-modified date.
        if (lastSuccessfulSyncTimeInMillis != 0) {
            Date lastSyncDate = new Date(lastSuccessfulSyncTimeInMillis);
            String formattedLastSyncDate = new DateFormatter().format(lastSyncDate, DateFormatType.PREFERENCES.getPrimaryPattern());
            call = clientConfig.getNotificationsIfModified(
                    filter.getTimeFrom(),
                    arrayString,
                    formattedLastSyncDate);
        } else {
            call = clientConfig.getNotifications(
                    filter.getTimeFrom(),
                    arrayString);
        }
        try {
            List<NotificationShortDto> notices = call.execute();
            // The list's Last-Modified is the If-Modified-Since of the next sync.
            Date lastModified = call.lastResponse.headers().getDate("Last-Modified");
            // The date is saved only when a list came back and the header is present.
            if (notices != null && lastModified != null) {
                sessionManager.getPreferences().setNotificationsDate(lastModified.getTime());
            }
            return notices;
        } catch (Exception e) {
            // Only the exact SocketTimeoutException class shows the timeout message; subclasses
            // and other errors are only reported.
            if (e.getClass() == SocketTimeoutException.class) {
                Runnable action = () -> AuthHelper.showTimeoutMessage();
                // A non-null context must be an Activity, since it is cast to one to reach the UI
                // thread.
                if (context != null) {
                    Activity activity = (Activity) context;
                    activity.runOnUiThread(action);
                }
            }
            // Every caught exception is reported, and the method then returns null.
            PoliceApplication.getInstance().reportError(e);
        }
        return null;
    }

}
