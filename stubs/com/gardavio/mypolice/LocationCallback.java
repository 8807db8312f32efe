// Stand-in for the location library's LocationCallback under the name the app uses.
package com.gardavio.mypolice;

public abstract class LocationCallback extends com.google.android.gms.location.LocationCallback {
}
