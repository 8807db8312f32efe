package com.gardavio.mypolice.model.api.police.place;

/**
 * A contact number of a place; type is "phone" or "fax" (PhoneType's wire strings).
 */
public class Phone {
    public String type;
    public String number;

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }
}
