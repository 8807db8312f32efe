package com.gardavio.mypolice;

import java.util.ArrayList;
import java.util.List;

/**
 * An arc of region borders: its id, points and end vertex ids.
 */
public final class ArcMessage {
    public long id;
    public final List<PointMessage> points = new ArrayList<>();
    public final List<Long> vertices = new ArrayList<>();

    public long getId() {
        return id;
    }

    public List<PointMessage> getPointsList() {
        return points;
    }

    public List<Long> getVerticesList() {
        return vertices;
    }
}
