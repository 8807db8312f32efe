/*
 * Copies a Region model object into a flat Gson-serialisable form whose JSON keys match the field
 * names one to one. The constructor reads all five values from the Region once, so later changes
 * to that Region do not show here. The public fields and setters let callers change the copy
 * afterwards.
 */
package com.gardavio.mypolice.model.api.police.region;

import com.gardavio.mypolice.model.realm.region.Region;
import com.google.gson.annotations.SerializedName;

public class RegionDto {
    @SerializedName("key")
    public int key;
    @SerializedName("patrolPoliceAlias")
    public String patrolPoliceAlias;
    @SerializedName("alias")
    public String alias;
    @SerializedName("nameUkr")
    public String nameUkr;
    @SerializedName("nameEng")
    public String nameEng;


    /**
     * Requires a non-null region; each getter is called once and its result is stored directly,
     * with no defaults for null strings.
     */
    public RegionDto(Region region){
        this.key = region.getKey();
        this.patrolPoliceAlias = region.getPatrolPoliceAlias();
        this.alias = region.getAlias();
        this.nameUkr = region.getNameUkr();
        this.nameEng = region.getNameEng();
    }

    public String getAlias() {
        return alias;
    }

    public int getKey() {
        return key;
    }

    public String getNameEng() {
        return nameEng;
    }

    public String getNameUkr() {
        return nameUkr;
    }

    public String getPatrolPoliceAlias() {
        return patrolPoliceAlias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public void setNameUkr(String nameUkr) {
        this.nameUkr = nameUkr;
    }

    public void setPatrolPoliceAlias(String patrolPoliceAlias) {
        this.patrolPoliceAlias = patrolPoliceAlias;
    }
}
