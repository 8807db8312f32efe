/*
 * Declares Retrofit GET endpoints for the general feed and for one region's feed.
 */
package com.gardavio.mypolice;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FeedApi {
    @GET("feed")
    ObservableTask<EmptyBody> getFeed();


    @GET("region/{region}/feed/")
    ObservableTask<EmptyBody> getRegionFeed(@Path("region") String region);
}
