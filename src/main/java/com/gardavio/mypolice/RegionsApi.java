package com.gardavio.mypolice;

public interface RegionsApi {
    @ProtoFile("v5/regions.proto")
    @Streaming
    ApiCall<ApiResponse<RegionsMessage>> getRegions();

    /**
     * Sends the timestamp as If-Modified-Since, so the server may reply that nothing has changed.
     */
    @ProtoFile("v5/regions.proto")
    @Streaming
    ApiCall<ApiResponse<RegionsMessage>> getRegionsIfModified(@RequestHeader("If-Modified-Since") String timeStamp);
}
