package com.gardavio.mypolice.model.api.police.google;

import com.gardavio.mypolice.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The routes found by the directions service, each with its line as an encoded polyline.
 */
public class Routes {
    @SerializedName("routes")
    public List<Route> routes = new ArrayList<>();

    public String getRoute(int index) {
        return routes.get(index).overviewPolyline.points;
    }

    public static class Route {
        @SerializedName("overview_polyline")
        public Polyline overviewPolyline;
    }

    public static class Polyline {
        @SerializedName("points")
        public String points;
    }
}
