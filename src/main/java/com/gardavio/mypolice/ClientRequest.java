/*
 * Parcelable request in which a client describes itself: version, client type, status, package,
 * account binder and account, scopes, extras, and required and optional features. writeToParcel
 * writes these as numbered safe-parcel fields, and CREATOR reads them back through
 * ClientRequestCreator. The full constructor takes every field and, for versions below 2, derives
 * the account from the binder instead of using a passed Account.
 */
package com.gardavio.mypolice;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public class ClientRequest extends BaseParcelable {
    public final int version;

    public final int clientType;


    public String packageName;


    public IBinder accountBinder;
    public Scope[] scopes;
    public Bundle extras;
    public Account account;
    public ApiFeature[] requiredFeatures;
    public ApiFeature[] optionalFeatures;
    public boolean requiresAuth;
    /**
     * Defaults to PlayServicesInfo.VERSION_CODE unless the full constructor supplies a value; it
     * is written as field 3.
     */
    public int status = PlayServicesInfo.VERSION_CODE;

    public ClientRequest(int clientType) {
        // Requests built here are version 4 and leave the package, binder, account, scopes, extras
        // and features null until assigned.
        this.version = 4;
        this.clientType = clientType;
        this.requiresAuth = true;

    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The returned position marks the header, and finishHeader must be called with it after
        // the last field so the object's size is filled in.
        int size = ParcelWriter.beginHeader(out);
        ParcelWriter.writeInt(out, 1, version);
        ParcelWriter.writeInt(out, 2, clientType);
        ParcelWriter.writeInt(out, 3, status);
        ParcelWriter.writeString(out, 4, packageName, false);
        ParcelWriter.writeBinder(out, 5, accountBinder, false);
        ParcelWriter.writeTypedArray(out, 6, scopes, flags, false);
        ParcelWriter.writeBundle(out, 7, extras, false);
        ParcelWriter.writeParcelable(out, 8, account, flags, false);
        // No field 9 is written; the ids jump from 8 to 10.
        ParcelWriter.writeTypedArray(out, 10, requiredFeatures, flags, false);
        ParcelWriter.writeTypedArray(out, 11, optionalFeatures, flags, false);
        ParcelWriter.writeBoolean(out, 12, requiresAuth);
        ParcelWriter.finishHeader(out, size);
    }


    public ClientRequest(int version, int clientType, int status, String packageName, IBinder callingAppBinder, Scope[] scopes, Bundle extras,
                  Account callingAppAccount, ApiFeature[] requiredFeatures, ApiFeature[] optionalFeatures,
                  boolean requiresGoogleAccountApi) {
        this.version = version;
        this.clientType = clientType;

        this.status = status;
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }

        // For versions 0 and 1 the account comes only through the binder, so it is resolved via
        // AccountServiceStub and accountBinder stays null. From version 2 on, both the binder and
        // the account are kept as given.
        if (version < 2) {
            this.account = callingAppBinder != null ? AccountServiceStub.getAccount(AccountService.Stub.asInterface(callingAppBinder)) : null;
        } else {
            this.accountBinder = callingAppBinder;
            this.account = callingAppAccount;
        }

        this.scopes = scopes;
        this.extras = extras;
        this.requiredFeatures = requiredFeatures;
        this.optionalFeatures = optionalFeatures;
        this.requiresAuth = requiresGoogleAccountApi;
    }

    public static final Parcelable.Creator<ClientRequest> CREATOR = new ClientRequestCreator();
}
