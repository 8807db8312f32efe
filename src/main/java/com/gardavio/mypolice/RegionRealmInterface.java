package com.gardavio.mypolice;

/**
 * Accessors for a persisted record, a Marker. Key has a getter but no setter here.
 */
public interface RegionRealmInterface {
    String realmGet$address();

    int realmGet$distance();

    boolean realmGet$isHospital();

    Integer realmGet$key();

    String realmGet$phone();

    String realmGet$time();

    String realmGet$title();

    double realmGet$x();

    double realmGet$y();

    void realmSet$address(String str);

    void realmSet$distance(int i);

    void realmSet$isHospital(boolean z);

    void realmSet$phone(String str);

    void realmSet$time(String str);

    void realmSet$title(String str);

    void realmSet$x(double d);

    void realmSet$y(double d);
}
