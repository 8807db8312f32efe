/*
 * Rebuilds a FeatureBundle from a safe-parcel layout: it reads field headers until the data
 * position reaches the bound taken at the start, keeping field 1 as the Bundle and field 2 as the
 * ApiFeature array.
 */
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.b(parcel);
    Bundle bundle = null;
    ApiFeature[] features = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.a(parcel);
      switch (SafeParcelReader.a(header)) {
        case 1: {
          bundle = SafeParcelReader.a(parcel, header);
          break;
        }
        case 2: {
          features = SafeParcelReader.b(parcel, header, ApiFeature.CREATOR);
          break;
        }
        // Unknown field ids are handed to SafeParcelReader.r, and a field absent from the parcel
        // leaves its value null.
        default: {
          SafeParcelReader.r(parcel, header);
          break;
        }
      }
    }
    SafeParcelReader.d(parcel, end);
    return new FeatureBundle(bundle, features);
  }

  @Override
  public final Object[] newArray(int size) {
    return new FeatureBundle[size];
  }
}
