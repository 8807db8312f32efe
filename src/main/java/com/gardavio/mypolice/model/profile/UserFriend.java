package com.gardavio.mypolice.model.profile;

import com.gardavio.mypolice.cc1;

/**
 * The person to tell when the user calls for help.
 */
public class UserFriend {
    @cc1("name") public String name;
    @cc1("phone") public String phone;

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
