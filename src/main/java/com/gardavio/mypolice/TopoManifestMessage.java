package com.gardavio.mypolice;

import java.util.ArrayList;
import java.util.List;

/**
 * The regions as a topology, as RegionTopoConverter reads it: their descriptions, the border arcs
 * and the arcs' vertices.
 */
public final class TopoManifestMessage {
    public final List<ProtoItem> regions = new ArrayList<>();
    public final List<ArcMessage> arcs = new ArrayList<>();
    public final List<VertexMessage> vertices = new ArrayList<>();

    public List<ProtoItem> getRegionsList() {
        return regions;
    }

    public List<ArcMessage> getArcsList() {
        return arcs;
    }

    public List<VertexMessage> getVerticesList() {
        return vertices;
    }
}
