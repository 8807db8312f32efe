package com.gardavio.mypolice.model.api.police.region.v2;

import com.gardavio.mypolice.cc1;

import java.util.List;

/**
 * Groups three lists: arcs, regions and vertices. Each setter keeps the caller's list object, so
 * nothing is copied or checked.
 */
public class RegionTopoManifestDto {
    @cc1("arcs")
    public List<ArcDto> arcs;
    @cc1("regions")
    public List<RegionDescription> regions;
    @cc1("vertices")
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
