/*
 * Defines six notification type strings and two marker annotations kept only in source,
 * ServerNotification and ApplicationNotification. Nothing in this class ties either annotation to
 * a subset of the constants.
 */
package com.gardavio.mypolice.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationType {

    public static final String EMERGENCY_MESSAGE = "emergency_message";
    public static final String SINGLE = "single_notification";
    public static final String SOS_RESPONSE = "sos_response";
    public static final String NOTIFICATION = "notification";
    public static final String CONFIRM_PHONE = "confirm_phone_notification";
    public static final String GPS_WARNING = "gps_warning";

    @Retention(RetentionPolicy.SOURCE)
    public @interface ServerNotification { }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationNotification { }
}
