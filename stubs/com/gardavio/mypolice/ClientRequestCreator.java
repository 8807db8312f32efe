// Stand-in for Play services' GetServiceRequest creator: reads the layout ClientRequest.writeToParcel writes.
package com.gardavio.mypolice;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientRequestCreator implements Parcelable.Creator<ClientRequest> {
    @Override
    public ClientRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        int clientType = 0;
        int status = 0;
        String packageName = null;
        IBinder binder = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        ApiFeature[] required = null;
        ApiFeature[] optional = null;
        boolean requiresAuth = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: version = SafeParcelReader.readInt(parcel, header); break;
                case 2: clientType = SafeParcelReader.readInt(parcel, header); break;
                case 3: status = SafeParcelReader.readInt(parcel, header); break;
                case 4: packageName = SafeParcelReader.createString(parcel, header); break;
                case 5: binder = SafeParcelReader.readIBinder(parcel, header); break;
                case 6: scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR); break;
                case 7: extras = SafeParcelReader.createBundle(parcel, header); break;
                case 8: account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR); break;
                case 10: required = SafeParcelReader.createTypedArray(parcel, header, ApiFeature.CREATOR); break;
                case 11: optional = SafeParcelReader.createTypedArray(parcel, header, ApiFeature.CREATOR); break;
                case 12: requiresAuth = SafeParcelReader.readBoolean(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ClientRequest(version, clientType, status, packageName, binder, scopes, extras, account, required,
                optional, requiresAuth);
    }

    @Override
    public ClientRequest[] newArray(int size) {
        return new ClientRequest[size];
    }
}
