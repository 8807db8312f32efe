// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount: a signed-in account's data, parcelled in the layout GoogleSignInAccountCreator reads.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.gardavio.mypolice.GoogleSignInAccountCreator;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public class GoogleSignInAccount implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new GoogleSignInAccountCreator();

    /**
     * Fields are public and final here, while the library class keeps them private and exposes
     * them only through getters such as getEmail, getIdToken and getGrantedScopes.
     */
    public final int versionCode;
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTime;
    public final String obfuscatedId;
    public final List<Scope> grantedScopes;
    public final String givenName;
    public final String familyName;

    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName,
                               Uri photoUrl, String serverAuthCode, long expirationTime, String obfuscatedId,
                               List<Scope> grantedScopes, String givenName, String familyName) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTime = expirationTime;
        this.obfuscatedId = obfuscatedId;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeString(out, 2, id, false);
        SafeParcelWriter.writeString(out, 3, idToken, false);
        SafeParcelWriter.writeString(out, 4, email, false);
        SafeParcelWriter.writeString(out, 5, displayName, false);
        SafeParcelWriter.writeParcelable(out, 6, photoUrl, flags, false);
        SafeParcelWriter.writeString(out, 7, serverAuthCode, false);
        SafeParcelWriter.writeLong(out, 8, expirationTime);
        SafeParcelWriter.writeString(out, 9, obfuscatedId, false);
        SafeParcelWriter.writeTypedList(out, 10, grantedScopes, false);
        SafeParcelWriter.writeString(out, 11, givenName, false);
        SafeParcelWriter.writeString(out, 12, familyName, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
