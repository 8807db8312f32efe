package com.gardavio.mypolice.model.profile;

import android.content.Context;

import com.gardavio.mypolice.R;
import com.google.gson.annotations.SerializedName;

/** Blood type of a user */
public class BloodType {
    /** Index into the blood type array, 0 to 8; values out of range become 0 */
    @SerializedName("id") public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        if((id <= 8) && (id >= 0)) this.id = id;
        else this.id = 0;
    }

    public BloodType(int id) {
        if((id <= 8) && (id >= 0)) this.id = id;
        else this.id = 0;
    }

    /**
     * The blood_types array needs an entry for each id from 0 to 8. A null context gives an empty
     * string.
     */
    public String toString(Context context) {
        if (context != null) {
            return context.getResources().getStringArray(R.array.blood_types)[id];
        }
        else return "";
    }
}
