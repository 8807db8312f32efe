// Stand-in for the generated io.realm RegionRealmProxyInterface (renamed copy): Region's accessors.
package com.gardavio.mypolice;

public interface RegionRealmProxyInterface extends a62 {
}
