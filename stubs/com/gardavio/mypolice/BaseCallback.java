// Stand-in for the callback interface CallbackMarker extends (library of unknown origin).
package com.gardavio.mypolice;

public interface BaseCallback {
}
