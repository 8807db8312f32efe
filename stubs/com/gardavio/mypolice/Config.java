// Stand-in for the transport backend's configuration: its defaults and whether it is enabled.
package com.gardavio.mypolice;

public final class Config {
    public final ConfigDefaults defaults;
    public final boolean enabled;

    public Config(ConfigDefaults defaults, boolean enabled) {
        this.defaults = defaults;
        this.enabled = enabled;
    }
}
