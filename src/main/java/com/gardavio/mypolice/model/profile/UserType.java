/*
 * Known user types, each tying the string the server uses to a string resource for its display
 * label.
 */
package com.gardavio.mypolice.model.profile;

import com.gardavio.mypolice.R;

public enum UserType {

    CITIZEN("citizen", R.string.user_type_citizen),
    FOREIGNER("foreigner", R.string.user_type_foreigner);

    public String getServerName() {
        return serverName;
    }

    public int getNameResourceId() {
        return nameResourceId;
    }

    /**
     * String representation of a user type on the server.
     */
    public final String serverName;
    public final int nameResourceId;

    UserType(String serverName, int nameResourceId) {
        this.serverName = serverName;
        this.nameResourceId = nameResourceId;
    }

    /**
     * An exact, case-sensitive match on serverName. Null or unknown values default to CITIZEN:
     * "foreigner" gives FOREIGNER, but "Foreigner" gives CITIZEN.
     */
    public static UserType getUserTypeByServerNameOrDefault(String serverName) {
        UserType[] values = UserType.values();

        for (UserType value : values) {
            if (value.getServerName().equals(serverName)) {
                return value;
            }
        }

        //return default value
        return CITIZEN;
    }
}
