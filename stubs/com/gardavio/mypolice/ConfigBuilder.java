// Stand-in for the builder of the transport backend's configuration.
package com.gardavio.mypolice;

public final class ConfigBuilder {
    public ConfigDefaults defaults;
    public boolean enabled;

    public ConfigBuilder setDefaults(ConfigDefaults defaults) {
        this.defaults = defaults;
        return this;
    }

    public ConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Config build() {
        return new Config(defaults, enabled);
    }
}
