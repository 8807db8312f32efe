package com.gardavio.mypolice;

/**
 * A vertex shared by arcs of the region topology: its id and point.
 */
public final class VertexMessage {
    public long id;
    public PointMessage point = new PointMessage();

    public long getId() {
        return id;
    }

    public PointMessage getPoint() {
        return point;
    }
}
