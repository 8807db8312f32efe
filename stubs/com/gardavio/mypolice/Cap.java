// Stand-in for the map library's Cap: the shape drawn at a polyline's end, by type code.
package com.gardavio.mypolice;

public class Cap {
    public final int type;

    public Cap(int type) {
        this.type = type;
    }
}
