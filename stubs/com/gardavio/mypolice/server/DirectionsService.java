// Stand-in for the third-party directions web service (GET directions/json): answers with a street-like path between the two points asked about.
package com.gardavio.mypolice.server;

import com.gardavio.mypolice.server.Exchange.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The route goes from the origin along its meridian to the destination's latitude, then along
 * that parallel to the destination. Points are "lat, lng" in degrees; an unreadable one gives the
 * service's INVALID_REQUEST with no routes.
 */
final class DirectionsService {

    static Reply route(Exchange ex) {
        double[] from = point(ex.query.get("origin"));
        double[] to = point(ex.query.get("destination"));
        JsonObject answer = new JsonObject();
        JsonArray routes = new JsonArray();
        answer.add("routes", routes);
        if (from == null || to == null || ex.query.get("key") == null) {
            answer.addProperty("status", ex.query.get("key") == null ? "REQUEST_DENIED" : "INVALID_REQUEST");
            return Reply.json(answer);
        }
        JsonObject line = new JsonObject();
        line.addProperty("points", encode(new double[][]{from, {to[0], from[1]}, to}));
        JsonObject route = new JsonObject();
        route.add("overview_polyline", line);
        routes.add(route);
        answer.addProperty("status", "OK");
        return Reply.json(answer);
    }

    static double[] point(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The encoded polyline format: zigzag deltas in 1e-5 degrees, in 5-bit groups offset by 63. */
    static String encode(double[][] points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            value(out, lat - lastLat);
            value(out, lng - lastLng);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    static void value(StringBuilder out, long delta) {
        long v = delta < 0 ? ~(delta << 1) : delta << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
