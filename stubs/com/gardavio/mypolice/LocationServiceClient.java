// Stand-in for play-services-location's SettingsClient, the client a location-settings check was made with.
package com.gardavio.mypolice;

public interface LocationServiceClient {
}
