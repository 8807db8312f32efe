// Stand-in for the measurement SDK's flag loader: loads the flag holders once.
package com.gardavio.mypolice;

public final class ServiceBootstrap {
    private static volatile boolean loaded;

    public static void ensureLoaded() {
        if (!loaded) {
            loaded = ConsentFlags.CONSENT_CHECK_ENABLED != null && FlagDefaults.CONSENT_CHECK != null;
        }
    }
}
