// Stand-in for Play services' GOOGLE_PLAY_SERVICES_VERSION_CODE: the version the library copies were built for.
package com.gardavio.mypolice;

public final class PlayServicesInfo {
    public static final int VERSION_CODE = 12451000;
}
