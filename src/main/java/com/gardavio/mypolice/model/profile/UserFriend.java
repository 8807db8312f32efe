/*
 * Holds a contact's name and phone number, which Gson reads and writes under the keys "name" and
 * "phone". The fields are public, so they can also be changed without going through the setters.
 */
package com.gardavio.mypolice.model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * The person to tell when the user calls for help.
 */
public class UserFriend {
    @SerializedName("name") public String name;
    @SerializedName("phone") public String phone;

    public UserFriend(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
