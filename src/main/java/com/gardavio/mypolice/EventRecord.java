/*
 * Holds one app event's origin, name, params and timestamp, and converts to and from AppEvent.
 */
package com.gardavio.mypolice;

import android.os.Bundle;

/**
 * Data class for app events.
 */
public final class EventRecord {

  public final String origin;
  public final String name;
  public final Bundle params;
  public final long timestamp;

  public static EventRecord fromEvent(AppEvent event) {
    return new EventRecord(event.name, event.origin, event.params.copyBundle(), event.timestamp);
  }

  public EventRecord(String name, String origin, Bundle params, long timestamp) {
    this.name = name;
    this.origin = origin;
    this.params = params;
    this.timestamp = timestamp;
  }

  @Override
  public final String toString() {
    String origin = this.origin;
    String name = this.name;
    String params = String.valueOf(this.params);
    // The builder is presized at 21, the length of the fixed labels "origin=", ",name=" and
    // ",params=" (7 + 6 + 8), plus the three values' lengths.
    return new StringBuilder(String.valueOf(origin).length() + 21 + String.valueOf(name).length() + params.length())
        .append("origin=").append(origin).append(",name=").append(name)
        .append(",params=").append(params).toString();
  }

  public final AppEvent toRecord() {
    // new Bundle(params) gives the AppEvent its own bundle, so adding or removing keys there does
    // not change this record's params.
    return new AppEvent(this.name, new BundleWrapper(new Bundle(this.params)), this.origin,
        this.timestamp);
  }
}
