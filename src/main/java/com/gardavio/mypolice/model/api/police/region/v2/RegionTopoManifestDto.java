/*
 * Top-level Gson target for the v2 region topology, holding three separate lists: arcs, region
 * descriptions and vertices. Nothing here links them, so any joining between the lists is left to
 * the code that reads this object.
 */
package com.gardavio.mypolice.model.api.police.region.v2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegionTopoManifestDto {
    @SerializedName("arcs")
    public List<ArcDto> arcs;
    @SerializedName("regions")
    public List<RegionDescription> regions;
    @SerializedName("vertices")
    public List<VertexDto> vertices;

    public List<ArcDto> getArcs() {
        return arcs;
    }

    public List<RegionDescription> getRegions() {
        return regions;
    }

    public List<VertexDto> getVertices() {
        return vertices;
    }

    public void setArcs(List<ArcDto> arcs) {
        this.arcs = arcs;
    }

    public void setRegions(List<RegionDescription> regions) {
        this.regions = regions;
    }

    public void setVertices(List<VertexDto> vertices) {
        this.vertices = vertices;
    }
}
