package com.gardavio.mypolice;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.news.AbstractNewsListFragment;
import com.gardavio.mypolice.model.api.police.region.RegionDto;
import com.gardavio.mypolice.model.profile.UserProfile;
import com.gardavio.mypolice.model.realm.News;

import java.util.ArrayList;
import java.util.List;

/**
 * The news of the user's region: the news API and, where the region has patrol police, its RSS
 * feed. Without a known region nothing is requested.
 */
public class RegionalNewsListFragment extends AbstractNewsListFragment {

    @Override
    public List<NewsQuery> createRequests() {
        List<NewsQuery> requests = new ArrayList<>();
        UserProfile profile = PoliceApplication.getInstance().getSessionManager().getProfileStore().getProfile();
        RegionDto region = profile != null ? profile.getPolygonRegion() : null;
        if (region != null && region.getAlias() != null) {
            requests.add(NewsQuery.api(region.getAlias()));
            if (region.getPatrolPoliceAlias() != null) {
                requests.add(NewsQuery.feed(false, region.getPatrolPoliceAlias()));
            }
        }
        return requests;
    }

    @Override
    public NotificationResults<News> createNewsSource() {
        return new NotificationResults<>(newsStore.table(), news -> !news.isNational(), NewsStore.NEWEST_FIRST);
    }
}
