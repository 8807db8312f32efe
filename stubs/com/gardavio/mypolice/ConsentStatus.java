// Stand-in for the measurement SDK's consent settings: ad and analytics storage, from a "G1<ad><analytics>" string ('1' granted, '0' denied, else unset).
package com.gardavio.mypolice;

public final class ConsentStatus {
    public final Boolean adStorage;
    public final Boolean analyticsStorage;

    public ConsentStatus(Boolean adStorage, Boolean analyticsStorage) {
        this.adStorage = adStorage;
        this.analyticsStorage = analyticsStorage;
    }

    public static ConsentStatus of(String settings) {
        if (settings == null || settings.length() < 4 || !settings.startsWith("G1")) {
            return new ConsentStatus(null, null);
        }
        return new ConsentStatus(flag(settings.charAt(2)), flag(settings.charAt(3)));
    }

    static Boolean flag(char c) {
        return c == '1' ? Boolean.TRUE : c == '0' ? Boolean.FALSE : null;
    }

    public boolean isGranted() {
        return !Boolean.FALSE.equals(adStorage) && !Boolean.FALSE.equals(analyticsStorage);
    }

    public boolean allowsAnalyticsStorage() {
        return !Boolean.FALSE.equals(analyticsStorage);
    }
}
