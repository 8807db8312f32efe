package com.gardavio.mypolice.model.api.police.place;

import com.gardavio.mypolice.JsonSupport;

import java.util.List;

/**
 * A police office or hospital shown on the map; type "hospital" marks a hospital.
 */
public class Place {
    public long id;
    public String type;
    public String name;
    public Location location;
    public List<Phone> communication;
    public String upTime;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public String getUpTime() {
        return upTime;
    }

    /**
     * The phones as a JSON list, the form a stored marker keeps them in.
     */
    public String getCommunicationAsJson() {
        return JsonSupport.gson().toJson(communication);
    }

    public static class Location {
        public double latitude;
        public double longitude;
        public String address;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }
    }
}
