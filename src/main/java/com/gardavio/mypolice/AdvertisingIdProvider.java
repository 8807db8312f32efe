/*
 * Returns the device advertising id with its limit-ad-tracking flag, caching both in fields until
 * a deadline on the host clock passes. The consent-gated method and the hashing method both go
 * through getAdvertisingIdInfo, which alone fetches and refreshes the cache.
 */
package com.gardavio.mypolice;

import android.util.Pair;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

public final class AdvertisingIdProvider extends ServiceComponent {
  public String advertisingId;
  public boolean limitAdTracking;
  public long nextRefreshTime;
  public final Pair<String, Boolean> getAdvertisingIdInfoIfAllowed(String appId, ConsentStatus consentStatus) {
    ServiceBootstrap.ensureLoaded();
    // With the consent check on and consent not granted, an empty id and false come back without
    // reading or refreshing the cache.
    if (this.host.getConfig().isEnabled(null, ConsentFlags.CONSENT_CHECK_ENABLED) && !consentStatus.isGranted()) {
      return new Pair<>("", false);
    }
    return getAdvertisingIdInfo(appId);
  }

  @Deprecated
  public final String getHashedAdvertisingId(String appId) {
    checkInitialized();
    String s = (String) getAdvertisingIdInfo(appId).first;
    MessageDigest digest = DigestUtils.getMessageDigest();
    if (digest == null) {
      return null;
    }
    // The digest bytes are read as an unsigned number and printed as uppercase hex, zero-padded to
    // 32 digits.
    return String.format(Locale.US, "%032X", new BigInteger(1, digest.digest(s.getBytes())));
  }

  @Deprecated
  public final Pair<String, Boolean> getAdvertisingIdInfo(String appId) {
    checkInitialized();
    long elapsedRealtime = this.host.getClock().elapsedRealtime();
    String str = this.advertisingId;
    if (str != null && elapsedRealtime < this.nextRefreshTime) {
      return new Pair<>(this.advertisingId, this.limitAdTracking);
    }
    // The deadline is set before fetching, so even a failed fetch that stores "" is reused: with a
    // duration of 1000 at time 5000, calls before 6000 return the stored pair.
    this.nextRefreshTime = elapsedRealtime + this.host.getConfig().getLong(appId, ConsentFlags.AD_ID_CACHE_DURATION);
    AdIdClient.setSkipVersionCheck(true);
    try {
      AdIdClient.Info info = AdIdClient.getInfo(this.host.getContext());
      if (info != null) {
        this.advertisingId = info.getId();
        this.limitAdTracking = info.isLimitAdTrackingEnabled();
      }
      // A null info leaves the previous id and flag in place, and "" is stored only when no id was
      // ever set.
      if (this.advertisingId == null) {
        this.advertisingId = "";
      }
    } catch (Exception e) {
      this.host.getLogger().warning().log("Unable to get advertising id", e);
      this.advertisingId = "";
    }
    AdIdClient.setSkipVersionCheck(false);
    return new Pair<>(this.advertisingId, this.limitAdTracking);
  }

  public AdvertisingIdProvider(AppMeasurement measurement) {
    super(measurement);
  }

  @Override
  public final boolean isAdIdCollectionDisabled() {
    return false;
  }
}
