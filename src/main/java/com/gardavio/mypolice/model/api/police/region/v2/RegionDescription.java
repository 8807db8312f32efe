/*
 * Describes one region in the v2 topology manifest: its aliases, its names in two languages and
 * its arcs. It carries no coordinates of its own, only nested lists of long values under "arcs",
 * so drawing a region needs the other lists of the same RegionTopoManifestDto.
 */
package com.gardavio.mypolice.model.api.police.region.v2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegionDescription {

    @SerializedName("alias")
    public String alias;
    /**
     * Each inner list is a separate sequence of long values. Gson leaves the field null when the
     * key is absent, so readers should not assume an empty list.
     */
    @SerializedName("arcs")
    public List<List<Long>> arcs;
    @SerializedName("nameEng")
    public String nameEng;
    @SerializedName("nameUkr")
    public String nameUkr;
    @SerializedName("patrolPoliceAlias")
    public String patrolPoliceAlias;

    public String getAlias() {
        return alias;
    }

    public List<List<Long>> getArcs() {
        return arcs;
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

    public void setArcs(List<List<Long>> arcs) {
        this.arcs = arcs;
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
