/*
 * Parcelable value with a version code, major and minor versions and a deprecated Scope array,
 * written in the SafeParcel format. CREATOR rebuilds it from a parcel.
 */
package com.gardavio.mypolice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ScopedVersionInfo extends AbstractSafeParcelable {

    public final static Parcelable.Creator<ScopedVersionInfo> CREATOR = new ScopedVersionInfoCreator();

    public final int versionCode;
    public final int majorVersion;
    public final int minorVersion;
    @Deprecated
    public final Scope[] scopes;

    public ScopedVersionInfo(int majorVersion, int minorVersion, Scope[] scopes) {
        // Sets versionCode to 1.
        this(1, majorVersion, minorVersion, null);
    }

    public ScopedVersionInfo(int versionCode, int majorVersion, int minorVersion, Scope[] scopes) {
        super();
        this.versionCode = versionCode;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.scopes = scopes;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    @Deprecated
    public Scope[] getScopes() {
        return scopes;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The header is opened first and closed last so that it records the written object's size.
        // Field ids 1 to 4 are what a reader matches on, so they must stay stable.
        int headerIndex = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeInt(out, 2, getMajorVersion());
        SafeParcelWriter.writeInt(out, 3, getMinorVersion());
        // With false, a null scopes array leaves field 4 out of the parcel.
        SafeParcelWriter.writeTypedArray(out, 4, getScopes(), flags, false);
        SafeParcelWriter.finishObjectHeader(out, headerIndex);
    }

}
