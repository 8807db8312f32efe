/*
 * Server-side Binder stub for the IMeasurementService interface descriptor, turning incoming
 * transaction codes into calls on the abstract handler methods it inherits through
 * ConnectionRequest. Each handled case reads its arguments from the incoming parcel in a fixed
 * order and calls one handler. It then writes the no-exception header and, for the cases that
 * return something, the result into reply. A subclass supplies the handlers, and this class only
 * decodes and encodes.
 */
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;

public abstract class MeasurementServiceStub extends BinderStub implements ConnectionRequest {
    public MeasurementServiceStub() {
        // The descriptor string passed to BinderStub names the interface that incoming
        // transactions are expected to be addressed to.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final boolean a(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 1:
                // Arguments are read in the exact order the caller wrote them: event first, then
                // app metadata. Swapping the reads would decode the wrong bytes.
                a(BinderParcelReader.a(parcel, EventParcel.CREATOR), BinderParcelReader.a(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            case 2:
                UserAttributeParcel parcelable = BinderParcelReader.a(parcel, UserAttributeParcel.CREATOR);
                a(parcelable, BinderParcelReader.a(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            case 4:
                d(BinderParcelReader.a(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            case 5:
                a(BinderParcelReader.a(parcel, EventParcel.CREATOR), parcel.readString(), parcel.readString());
                reply.writeNoException();
                return true;
            case 6:
                b(BinderParcelReader.a(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            case 7: {
                List list = a(BinderParcelReader.a(parcel, AppMetadata.CREATOR), BinderParcelReader.a(parcel));
                reply.writeNoException();
                // The exception header goes before the list because the calling side reads that
                // header first and only then the typed list.
                reply.writeTypedList(list);
                return true;
            }
            case 9: {
                byte[] bytes = a(BinderParcelReader.a(parcel, EventParcel.CREATOR), parcel.readString());
                reply.writeNoException();
                reply.writeByteArray(bytes);
                return true;
            }
            case 10:
                // Reads one long and then three strings, in that order.
                a(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString());
                reply.writeNoException();
                return true;
            case 11: {
                String result = c(BinderParcelReader.a(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case 12:
                a(BinderParcelReader.a(parcel, ConditionalUserPropertyParcel.CREATOR), BinderParcelReader.a(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            case 13:
                a(BinderParcelReader.a(parcel, ConditionalUserPropertyParcel.CREATOR));
                reply.writeNoException();
                return true;
            case 14: {
                List list = a(parcel.readString(), parcel.readString(), BinderParcelReader.a(parcel), BinderParcelReader.a(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 15: {
                List list = a(parcel.readString(), parcel.readString(), parcel.readString(), BinderParcelReader.a(parcel));
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 16: {
                List list = a(parcel.readString(), parcel.readString(), BinderParcelReader.a(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 17: {
                List list = a(parcel.readString(), parcel.readString(), parcel.readString());
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 18:
                e(BinderParcelReader.a(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            case 19:
                a(BinderParcelReader.a(parcel, Bundle.CREATOR), BinderParcelReader.a(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            case 20:
                a(BinderParcelReader.a(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                return true;
            // Codes with no case, such as 3 and 8, return false and leave reply untouched.
            default:
                return false;
        }
    }
}
