package com.gardavio.mypolice;

import android.content.Context;
import android.util.SparseIntArray;

/**
 * Caches the availability status per required version of a client.
 */
public class ErrorStatusResolver {

    public final SparseIntArray resultCache = new SparseIntArray();
    public GoogleApiAvailability resolver;

    public ErrorStatusResolver(GoogleApiAvailability resolver) {
        Preconditions.checkNotNull(resolver);
        this.resolver = resolver;
    }

    /**
     * Returns 0 when the client needs no service. Both failure and success results are cached per
     * minimum version until clearCache.
     */
    public int getErrorStatus(Context context, ApiDefinition.Client connectionResult) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(connectionResult);
        // Clients that don't need the service are always available.
        if (!connectionResult.requiresService()) return 0;
        int connectionResultValue = connectionResult.getMinVersion();
        // -1 marks a version not yet in the cache.
        int errorStatus = resultCache.get(connectionResultValue, -1);
        if (errorStatus != -1) {
            return errorStatus;
        }
        // A cached success for a higher required version also covers this one.
        for (int i = 0; i < resultCache.size(); i++) {
            int otherValue = resultCache.keyAt(i);
            if (otherValue > connectionResultValue && resultCache.get(otherValue) == 0) {
                errorStatus = 0;
                break;
            }

        }
        // Example: with cache {12: 0}, a request for version 10 returns 0 without calling the
        // resolver, and 10 is cached as 0.
        if (errorStatus == -1) {
            errorStatus = resolver.getErrorCode(context, connectionResultValue);
        }
        resultCache.put(connectionResultValue, errorStatus);
        return errorStatus;
    }

    public void clearCache() {
        resultCache.clear();
    }
}
