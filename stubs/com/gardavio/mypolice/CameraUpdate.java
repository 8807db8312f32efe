// Stand-in for the wrapped object (IObjectWrapper) RemoteCallService passes and returns.
package com.gardavio.mypolice;

public interface CameraUpdate {
}
