// Stand-in for the map library's IOnMapReadyCallback: the callback a map view delegate is given, passed as a binder.
package com.gardavio.mypolice;

import android.os.IInterface;

public interface MapReadyCallbackBinder extends IInterface {
}
