/*
 * Describes one specific offence type: an icon drawable id, a title, an event code, its parent
 * category code, a description and an immediate flag. It implements Parcelable so instances can
 * travel in Android Intents or Bundles. writeToParcel flattens the six fields, and CREATOR
 * rebuilds them through the private Parcel constructor.
 */
package com.gardavio.mypolice.model.sos;

import android.os.Parcel;
import android.os.Parcelable;

public class Offence implements Parcelable {

    public int iconDrawableId;
    public String title;
    public int eventCode;
    public int categoryCode;
    public String description;
    public boolean isImmediate;

    public Offence(int iconDrawableId, String title, int eventCode, int categoryCode, String description, boolean isImmediate) {
        this.iconDrawableId = iconDrawableId;
        this.title = title;
        this.eventCode = eventCode;
        this.categoryCode = categoryCode;
        this.description = description;
        this.isImmediate = isImmediate;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (int, string, int, int,
     * string, int). Changing the order on only one side shifts every later read onto the wrong
     * value.
     */
    private Offence(Parcel in) {
        iconDrawableId = in.readInt();
        title = in.readString();
        eventCode = in.readInt();
        categoryCode = in.readInt();
        description = in.readString();
        // Any nonzero int reads back as true, matching the 1 or 0 written by writeToParcel.
        isImmediate = in.readInt() != 0;
    }

    /**
     * Android's Parcelable contract looks up this public static field named CREATOR to rebuild
     * objects; newArray supplies typed arrays of the requested size.
     */
    public static final Creator<Offence> CREATOR = new Creator<Offence>() {
        @Override
        public Offence createFromParcel(Parcel in) {
            return new Offence(in);
        }

        @Override
        public Offence[] newArray(int size) {
            return new Offence[size];
        }
    };

    public int getCategoryCode() {
        return categoryCode;
    }

    public String getDescription() {
        return description;
    }

    public int getEventCode() {
        return eventCode;
    }

    public int getIconDrawableId() {
        return iconDrawableId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isImmediate() {
        return isImmediate;
    }

    public void setCategoryCode(int categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public void setIconDrawableId(int iconDrawableId) {
        this.iconDrawableId = iconDrawableId;
    }

    public void setImmediate(boolean immediate) {
        isImmediate = immediate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iconDrawableId);
        dest.writeString(title);
        dest.writeInt(eventCode);
        dest.writeInt(categoryCode);
        dest.writeString(description);
        dest.writeInt(isImmediate ? 1 : 0);
    }
}
