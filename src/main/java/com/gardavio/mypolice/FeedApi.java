package com.gardavio.mypolice;

public interface FeedApi {
    @HttpGet("feed")
    ObservableTask<EmptyBody> getFeed();


    /**
     * The region argument fills the {region} segment. The trailing slash is part of this path,
     * unlike "feed".
     */
    @HttpGet("region/{region}/feed/")
    ObservableTask<EmptyBody> getRegionFeed(@PathParam("region") String region);
}
