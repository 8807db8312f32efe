// Stand-in for the generated value class of PollingResponse: the wait before the next request.
package com.gardavio.mypolice;

public final class AutoValue_PollingResponse extends PollingResponse {
    public final long retryDelayMillis;

    public AutoValue_PollingResponse(long retryDelayMillis) {
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public long getRetryDelayMillis() {
        return retryDelayMillis;
    }

    @Override
    public String toString() {
        return "LogResponse{nextRequestWaitMillis=" + retryDelayMillis + "}";
    }
}
