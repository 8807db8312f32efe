package com.gardavio.mypolice;

import android.content.Context;
import android.content.res.AssetManager;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.region.v2.RegionDescription;
import com.gardavio.mypolice.model.profile.UserProfile;
import com.gardavio.mypolice.model.realm.region.Region;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stored regions. They are built from the region list last fetched from the server, until
 * then from the bundled region archive (or, without one, from the aliases of the polygon cache),
 * on sync() and on first use.
 */
public class RegionRepository extends BaseStore<Region> {
    public MessageList fetched;

    public RegionRepository(Context context) {
        super(context, Region.class);
    }

    @Override
    public NotificationResults<Region> findAll() {
        loadIfEmpty();
        return super.findAll();
    }

    public Region findRegion(String alias) {
        loadIfEmpty();
        return alias == null ? null : table().findFirst("alias", alias);
    }

    /**
     * Keeps the region list fetched from the server and builds the regions from it.
     */
    public void sync(MessageList regions) {
        fetched = regions;
        sync();
    }

    /**
     * Adds a region for each description, or updates the stored region with its alias, which
     * keeps its key and instance.
     */
    public void sync() {
        ModelTable<Region> table = table();
        synchronized (table) {
            for (RegionDescription description : loadDescriptions()) {
                Region region = new Region();
                Region stored = table.findFirst("alias", description.getAlias());
                if (stored != null) {
                    region.setKey(stored.getKey());
                }
                region.setAlias(description.getAlias());
                region.setPatrolPoliceAlias(description.getPatrolPoliceAlias());
                region.setNameUkr(description.getNameUkr());
                region.setNameEng(description.getNameEng());
                table.save(region);
            }
        }
        table.notifyChanged();
    }

    /**
     * The alias of the profile's region, the one whose notifications the user receives; none
     * without a profile region.
     */
    public String[] getSelectedAliases() {
        UserProfile profile = PoliceApplication.getInstance().getSessionManager().getProfileRepository().getProfile();
        if (profile == null || profile.getPolygonRegion() == null || profile.getPolygonRegion().getAlias() == null) {
            return new String[0];
        }
        return new String[]{profile.getPolygonRegion().getAlias()};
    }

    public final void loadIfEmpty() {
        ModelTable<Region> table = table();
        synchronized (table) {
            if (table.size() == 0) {
                sync();
            }
        }
    }

    /**
     * The fetched region list, or else the archive: the one file in assets/region, as
     * RegionsLoader reads it.
     */
    public final List<RegionDescription> loadDescriptions() {
        List<RegionDescription> descriptions = new ArrayList<>();
        try {
            MessageList regions = fetched;
            AssetManager assets = context.getAssets();
            String[] files = assets.list("region");
            if (regions == null && files != null && files.length == 1) {
                regions = new RegionsLoader().readArchive(assets.open("region/" + files[0]), null).getRegions();
            }
            if (regions != null) {
                for (ProtoItem item : regions.getItemsList()) {
                    RegionDescription description = new RegionDescription();
                    description.setAlias(item.getAlias());
                    description.setPatrolPoliceAlias(item.getPatrolPoliceAlias());
                    description.setNameUkr(item.getNameUkr());
                    description.setNameEng(item.getNameEng());
                    descriptions.add(description);
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
        PolygonCache polygons = PolygonCache.getInstance();
        if (descriptions.isEmpty() && polygons != null) {
            for (Map.Entry<String, ?> entry : polygons.getMap().entrySet()) {
                RegionDescription description = new RegionDescription();
                description.setAlias(entry.getKey());
                descriptions.add(description);
            }
        }
        return descriptions;
    }
}
