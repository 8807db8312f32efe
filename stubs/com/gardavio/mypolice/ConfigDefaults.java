// Stand-in for the transport backend's default configuration values.
package com.gardavio.mypolice;

public final class ConfigDefaults {
    public static final ConfigDefaults defaults = new ConfigDefaults();
}
