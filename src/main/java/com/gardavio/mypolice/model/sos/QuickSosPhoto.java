/*
 * Holds one photo's Uri, a hash string for its bitmap, a uuid and an uploaded flag. The
 * constructor sets only the Uri and hash; uuid stays null and isUploaded stays false until their
 * setters run. It is Parcelable, and writeToParcel and the private constructor must agree on field
 * order.
 */
package com.gardavio.mypolice.model.sos;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class QuickSosPhoto implements Parcelable {

    public Uri uri;
    public String bitmapHashCode;
    public String uuid;
    public boolean isUploaded;

    public QuickSosPhoto(Uri uri, String bitmapHashCode) {
        this.uri = uri;
        this.bitmapHashCode = bitmapHashCode;

    }

    private QuickSosPhoto(Parcel in) {
        // Reads in the order writeToParcel writes: the Uri as a Parcelable, then the two strings,
        // then the flag as a byte. Uri's class loader is passed so the nested Uri can be
        // re-created.
        uri = in.readParcelable(Uri.class.getClassLoader());
        bitmapHashCode = in.readString();
        uuid = in.readString();
        // The flag is stored as a single byte of 1 or 0, and any nonzero byte reads back as true.
        isUploaded = in.readByte() != 0;
    }

    public static final Creator<QuickSosPhoto> CREATOR = new Creator<QuickSosPhoto>() {
        @Override
        public QuickSosPhoto createFromParcel(Parcel in) {
            return new QuickSosPhoto(in);
        }

        @Override
        public QuickSosPhoto[] newArray(int size) {
            return new QuickSosPhoto[size];
        }
    };

    public String getBitmapHashCode() {
        return bitmapHashCode;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setBitmapHashCode(String bitmapHashCode) {
        this.bitmapHashCode = bitmapHashCode;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on to the Uri's own writeToParcel, keeping nested writes consistent
        // with how this object was written.
        dest.writeParcelable(uri, flags);
        dest.writeString(bitmapHashCode);
        dest.writeString(uuid);
        dest.writeByte((byte) (isUploaded ? 1 : 0));
    }
}
