/*
 * Converts a topology manifest message into a RegionTopoManifestDto in three independent passes.
 * Regions keep their alias, names and arc lists. Arcs keep their id, their points converted to
 * LatLng, and their vertex references. Vertices each get one converted point. Integer coordinates
 * are turned into degrees by dividing by 100000.
 */
package com.gardavio.mypolice;

import com.google.android.gms.maps.model.LatLng;
import com.gardavio.mypolice.model.api.police.region.v2.ArcDto;
import com.gardavio.mypolice.model.api.police.region.v2.RegionDescription;
import com.gardavio.mypolice.model.api.police.region.v2.RegionTopoManifestDto;
import com.gardavio.mypolice.model.api.police.region.v2.VertexDto;

import java.util.LinkedList;
import java.util.List;

public class RegionTopoConverter {
    public RegionTopoManifestDto toTopoManifest(TopoManifestMessage topoManifest) {
        RegionTopoManifestDto manifest = new RegionTopoManifestDto();

        LinkedList<RegionDescription> regions = new LinkedList<>();
        for (ProtoItem region : topoManifest.getRegionsList()) {
            RegionDescription description = new RegionDescription();
            description.setAlias(region.getAlias());
            description.setPatrolPoliceAlias(region.getPatrolPoliceAlias());
            description.setNameUkr(region.getNameUkr());
            description.setNameEng(region.getNameEng());

            List<List<Long>> arcs = new LinkedList<>();
            for (LongValuesMessage regionArc : region.getArcsList()) {
                // Each region arc is kept as the raw list of long values from the message.
                arcs.add(regionArc.getValuesList());
            }

            description.setArcs(arcs);
            regions.add(description);
        }
        manifest.setRegions(regions);

        LinkedList<ArcDto> arcs = new LinkedList<>();
        for (ArcMessage arc : topoManifest.getArcsList()) {
            ArcDto arcDto = new ArcDto();
            arcDto.setId(arc.getId());

            LinkedList<LatLng> latLngs = new LinkedList<>();
            for (PointMessage point : arc.getPointsList()) {
                latLngs.add(toLatLng(point));
            }
            arcDto.setPoints(latLngs);

            // Vertex references are passed through unchanged as the message's list.
            arcDto.setVertices(arc.getVerticesList());
            arcs.add(arcDto);
        }

        manifest.setArcs(arcs);

        LinkedList<VertexDto> vertices = new LinkedList<>();
        for (VertexMessage vertex : topoManifest.getVerticesList()) {
            VertexDto vertexDto = new VertexDto();
            vertexDto.setId(vertex.getId());
            // Vertex points use the same fixed-point conversion as arc points.
            vertexDto.setP(toLatLng(vertex.getPoint()));
            vertices.add(vertexDto);
        }
        manifest.setVertices(vertices);

        return manifest;
    }

    public final LatLng toLatLng(PointMessage coordinates) {
        // Latitude and longitude are converted separately with the same scale.
        return new LatLng(toDegrees(coordinates.getLat()), toDegrees(coordinates.getLng()));
    }

    public final double toDegrees(int coordinate) {
        // Fixed-point to degrees: 5045000 becomes 50.45. Casting to double before dividing keeps
        // the fraction that integer division would drop.
        return (double) (coordinate) / 100000;
    }
}
