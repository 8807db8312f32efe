package com.gardavio.mypolice;

/**
 * Base of the stored models Notification, News and Marker.
 */
public abstract class StoredModel implements RealmModel {
}
