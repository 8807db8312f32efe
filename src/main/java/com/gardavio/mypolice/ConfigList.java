/*
 * Abstract list of ConfigItem entries: create wraps a list in Auto, and defaultConfig builds an
 * enabled Config seeded with ConfigDefaults.defaults.
 */
package com.gardavio.mypolice;

import java.util.List;

public abstract class ConfigList {
	public abstract List<ConfigItem> getEntries();

	public static Config defaultConfig() {
		ConfigBuilder builder = new ConfigBuilder();
		builder.setDefaults(ConfigDefaults.defaults);
		builder.setEnabled(true);
		return builder.build();
	}

	public static ConfigList create(List<ConfigItem> entries) {
		return new Auto(entries);
	}
}
