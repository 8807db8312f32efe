/*
 * Defines three notification levels as string constants whose lowercase names match their values,
 * plus NotificationKind, a marker annotation kept only in source.
 */
package com.gardavio.mypolice.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationLevel {

    public static final String emergency = "emergency";
    public static final String information = "information";
    public static final String operational = "operational";

    @Retention(RetentionPolicy.SOURCE)
    public @interface NotificationKind { }
}
