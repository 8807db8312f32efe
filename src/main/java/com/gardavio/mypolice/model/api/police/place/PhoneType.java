/*
 * Enum of two phone kinds, Phone and Fax, each carrying its lowercase string form in type,
 * returned by getType.
 */
package com.gardavio.mypolice.model.api.police.place;

import com.gardavio.mypolice.SerializedName;

public enum PhoneType {

    Phone("phone"),

    Fax("fax");

    @SerializedName("type")
    public final String type;

    PhoneType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
