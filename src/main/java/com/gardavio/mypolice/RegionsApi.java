/*
 * Retrofit endpoints that stream the same regions protobuf resource; the conditional variant sends
 * the given timestamp string as an If-Modified-Since header.
 */
package com.gardavio.mypolice;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;

public interface RegionsApi {
    @GET("v5/regions.proto")
    @Streaming
    ApiCall<ApiResponse<MessageList>> getRegions();

    @GET("v5/regions.proto")
    @Streaming
    ApiCall<ApiResponse<MessageList>> getRegionsIfModified(@Header("If-Modified-Since") String timeStamp);
}
