package com.gardavio.mypolice;

import com.gardavio.mypolice.model.api.police.google.Routes;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The directions web service: routes between two points given as "lat, lng".
 */
public interface DirectionsApi {

    @GET("directions/json")
    ApiCall<Routes> getRoute(@Query("origin") String origin,
                             @Query("destination") String destination,
                             @Query("key") String key);
}
