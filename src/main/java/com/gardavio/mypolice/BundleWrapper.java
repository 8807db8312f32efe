/*
 * Wraps an Android Bundle as a safe-parcelable, iterable value whose typed getters read straight
 * from the wrapped bundle. Parcelling writes a fresh copy of the bundle as field 2 inside a
 * SafeParcelWriter object header, and CREATOR rebuilds instances from a parcel. Iteration is
 * delegated to BundleWrapperIterator.
 */
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

public final class BundleWrapper extends AbstractSafeParcelable implements Iterable<String> {

    public static final Parcelable.Creator<BundleWrapper> CREATOR = new BundleWrapperCreator();

    public final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Object getValue(String key) {
        return bundle.get(key);
    }

    public final Long getLong(String key) {
        // Bundle.getLong gives 0 for a missing key or a non-long value, and the result is boxed,
        // so this never returns null; getDouble below behaves the same with 0.0.
        return bundle.getLong(key);
    }

    public final Double getDouble(String key) {
        return bundle.getDouble(key);
    }

    public final String getString(String key) {
        return bundle.getString(key);
    }

    public final Bundle copyBundle() {
        return new Bundle(bundle);
    }

    public final int size() {
        return bundle.size();
    }

    @Override
    public final Iterator<String> iterator() {
        return new BundleWrapperIterator(this);
    }

    @Override
    public final String toString() {
        return bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // Field 2 carries a copy of the wrapped bundle.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 2, copyBundle(), false);
        // finishObjectHeader uses the position returned by beginObjectHeader to record the
        // object's length, so the two calls must bracket every field write.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static Bundle getBundle(BundleWrapper wrapper){
        return wrapper.bundle;
    }
}
