/*
 * Handles incoming push messages by the "type" key of their data payload. Most types become a
 * NotificationShortDto passed to NotificationHandler, while emergency messages and region
 * notifications from a non-matching topic only unsubscribe from the sender via
 * RegistrationIntentService. A region notification is shown only when the sender topic contains
 * the current profile's region alias and user type and also one of the configured suffixes.
 * Anything thrown while handling goes to CrashReporter instead of leaving the service.
 */
package com.gardavio.mypolice.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.DateFormatType;
import com.gardavio.mypolice.DateConverter;
import com.gardavio.mypolice.DateFormatter;
import com.gardavio.mypolice.NotificationHandler;
import com.gardavio.mypolice.model.api.police.notification.NotificationShortDto;
import com.gardavio.mypolice.model.profile.UserProfile;
import com.gardavio.mypolice.RemoteMessage;
import com.gardavio.mypolice.CrashReporter;

public class FireBaseListenerService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        try {
            String type = (String) remoteMessage.getData().get("type");
            String from = remoteMessage.getFrom();
            // A payload without a "type" key is dropped here, before any profile lookup; unknown
            // types fall through to the default branch and are dropped as well.
            if (type == null) return;

            NotificationShortDto notificationShortDto = new NotificationShortDto();
            // Only the "notification" branch needs this profile; the other branches build their
            // notification whether or not a profile exists.
            UserProfile userProfile = PoliceApplication.getInstance().getSessionManager().getProfileRepository().getCurrentProfile();
            switch (type) {
                case "notification":
                    if (userProfile == null || userProfile.getPolygonRegion() == null) return;
                    String[] topics = PoliceApplication.getInstance().getSessionManager().getConfig().getTopicSuffixes();
                    boolean correctSuffix = false;
                    // The sender must contain at least one configured suffix; the loop keeps
                    // scanning after a match, since it only sets the flag.
                    for (String f : topics) {
                        if (from.contains(f)) correctSuffix = true;
                    }
                    // Both checks use contains, so the prefix with region alias and user type must
                    // appear somewhere in the sender. Example: with alias "kv", type "citizen" and
                    // a configured suffix "emergency", a sender
                    // "/topics/v4.mypol.prod.notifications.kv.citizen.emergency" passes, while a
                    // sender for alias "od" is unsubscribed instead.
                    if (from.contains("/topics/v4.mypol.prod.notifications."
                            + userProfile.getPolygonRegion().getAlias()
                            + "." + userProfile.getUserType()
                    ) && correctSuffix) {

                        String notificationTitle = (String) remoteMessage.getData().get("notification_title");
                        String notificationBody = (String) remoteMessage.getData().get("notification_body");

                        String title = (String) remoteMessage.getData().get("title");
                        String region = (String) remoteMessage.getData().get("region");
                        String text = (String) remoteMessage.getData().get("text");
                        final String sentAt = (String) remoteMessage.getData().get("sentAt");

                        notificationShortDto.setPreviewTitle(notificationTitle);
                        notificationShortDto.setPreviewText(notificationBody);

                        notificationShortDto.setType(type);
                        notificationShortDto.setTitle(title);
                        notificationShortDto.setText(text);
                        // Region notifications record sentAt through DateConverter, while SOS
                        // responses below set createdAt instead.
                        notificationShortDto.setSentAt(DateConverter.convert(sentAt));
                        notificationShortDto.setRegion(region);

                        sendNotification(notificationShortDto);
                    } else {
                        RegistrationIntentService.unsubscribeFromTopic(from);
                    }
                    break;
                case "emergency_message":
                    // Emergency messages are never shown; receiving one only unsubscribes from its
                    // sending topic.
                    RegistrationIntentService.unsubscribeFromTopic(from);
                    break;
                case "sos_response":
                    String notificationTitle = (String) remoteMessage.getData().get("notification_title");
                    String notificationBody = (String) remoteMessage.getData().get("notification_body");
                    String time = (String) remoteMessage.getData().get("time");
                    // The time string becomes epoch milliseconds via the SOS secondary pattern;
                    // anything thrown while parsing lands in the outer catch, so no notification
                    // is shown.
                    long timeL = new DateFormatter().parse(time, DateFormatType.SOS.getSecondaryPattern(), true).getTime();

                    notificationShortDto.setType(type);
                    notificationShortDto.setTitle(notificationTitle);
                    notificationShortDto.setText(notificationBody);
                    notificationShortDto.setCreatedAt(timeL);
                    sendNotification(notificationShortDto);
                    break;
                case "single_notification":
                    // These variables were declared in the sos_response case; a switch body is one
                    // scope, so they are reused here without redeclaring.
                    notificationTitle = (String) remoteMessage.getData().get("notification_title");
                    notificationBody = (String) remoteMessage.getData().get("notification_body");

                    notificationShortDto.setType(type);
                    notificationShortDto.setTitle(notificationTitle);
                    notificationShortDto.setText(notificationBody);
                    sendNotification(notificationShortDto);
                    break;
                case "confirm_phone_notification":
                    notificationTitle = (String) remoteMessage.getData().get("notification_title");
                    notificationBody = (String) remoteMessage.getData().get("notification_body");

                    notificationShortDto.setType(type);
                    notificationShortDto.setTitle(notificationTitle);
                    notificationShortDto.setText(notificationBody);
                    sendNotification(notificationShortDto);
                    break;
                default:
                    break;
            }
        } catch (Throwable throwable) {
            // Reporting is wrapped separately so that a failing crash reporter cannot escape
            // onMessageReceived.
            try {
                CrashReporter.getInstance().report(throwable);
            } catch (Throwable th) {
                Log.getStackTraceString(th);
            }
        }
    }

    /**
     * Puts the DTO in the "notification" extra of an intent addressed to NotificationHandler and
     * calls handleIntent on a new handler instance directly in the calling thread, rather than
     * sending the intent through the system.
     */
    public final void sendNotification(NotificationShortDto notification) {

        Context context = PoliceApplication.getInstance().getApplicationContext();
        Intent intent = new Intent(context, NotificationHandler.class);
        intent.putExtra("notification", notification);
        NotificationHandler notificationHandler = new NotificationHandler();
        notificationHandler.handleIntent(context, intent);
    }


}
