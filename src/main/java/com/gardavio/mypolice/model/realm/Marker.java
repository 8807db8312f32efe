package com.gardavio.mypolice.model.realm;

import com.gardavio.mypolice.KeyHolder;
import com.gardavio.mypolice.RealmObjectProxy;
import com.gardavio.mypolice.RegionRealmInterface;
import com.gardavio.mypolice.StoredModel;

/** Marker model object */
public class Marker extends StoredModel implements KeyHolder, RegionRealmInterface {

    /**
     * Accessors go through realmGet$/realmSet$ rather than the public fields, so an override of
     * those methods sees every read and write. Keep that pattern when adding fields.
     */
    public Integer getKey() {
        return realmGet$key();
    }

    @Override
    public void setKey(Integer key) {
        realmSet$key(key);
    }

    /**
     * Boxed, so the key is null until setKey is called, while the primitive fields start at 0 or
     * false.
     */
    public Integer key;

    /** Marker title */
    public String title;

    /** Distance */
    public int distance;

    /** Indicates whether this is a hospital */
    public boolean isHospital;

    /** Marker time */
    public String time;

    /** Phone */
    public String phone;

    /** Address */
    public String address;

    /** X coordinate */
    public double x;

    /** Y coordinate */
    public double y;

    /**
     * Returns the marker time.
     *
     * @return the time
     */
    public String getTime() {
        return realmGet$time();
    }

    /**
     * Sets the marker time.
     *
     * @param time the value to set
     */
    public void setTime(String time) {
        realmSet$time(time);
    }

    public String getTitle() {
        return realmGet$title();
    }

    /**
     * Sets the title value.
     *
     * @param title the title to set
     */
    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * Returns a distance value.
     *
     * @return distance
     */
    public int getDistance() {
        return realmGet$distance();
    }

    /**
     * Sets a distance value.
     *
     * @param distance the distance to set
     */
    public void setDistance(int distance) {
        realmSet$distance(distance);
    }

    /**
     * Determinate if this marker is for hospital.
     *
     * @return true if this marker is for hospital; otherwise false
     */
    public boolean isHospital() {
        return realmGet$isHospital();
    }

    /**
     * Set isHospital flag
     *
     * @param value the flag to set
     */
    public void setIsHospital(boolean value) {
        realmSet$isHospital(value);
    }

    /**
     * Returns phone number
     *
     * @return the phone number
     */
    public String getPhone() {
        return realmGet$phone();
    }

    /**
     * Sets phone number value
     *
     * @param phone the phone number to set
     */
    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    /**
     * Returns address
     *
     * @return the address
     */
    public String getAddress() {
        return realmGet$address();
    }

    /**
     * Sets address value
     *
     * @param address the address to set
     */
    public void setAddress(String address) {
        realmSet$address(address);
    }

    /** Getters and setters for coordinates */
    public double getX() {
        // Coordinates are stored as given, with no range check or rounding.
        return realmGet$x();
    }

    public void setX(double x) {
        realmSet$x(x);
    }

    public double getY() {
        return realmGet$y();
    }

    public void setY(double y) {
        realmSet$y(y);
    }

    /**
     * b() runs only when this object is also a RealmObjectProxy. Otherwise the constructor leaves
     * every field at its default.
     */
    public Marker() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).b();
        }
    }

    public void realmSet$key(Integer key) {
        this.key = key;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$distance(int distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$isHospital(boolean value) {
        this.isHospital = value;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$x(double x) {
        this.x = x;
    }

    @Override
    public void realmSet$y(double y) {
        this.y = y;
    }

    @Override
    public Integer realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$distance() {
        return distance;
    }

    @Override
    public boolean realmGet$isHospital() {
        return isHospital;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public double realmGet$x() {
        return x;
    }

    @Override
    public double realmGet$y() {
        return y;
    }
}
