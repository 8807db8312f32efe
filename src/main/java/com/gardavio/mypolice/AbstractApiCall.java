/*
 * Abstract base for API calls that report, per client connection, their features and availability.
 */
package com.gardavio.mypolice;

public abstract class AbstractApiCall extends BaseApiCall {

    public AbstractApiCall(int type) {
        super(type);
    }

    public abstract ApiFeature[] getFeatures(ApiManager.ClientConnection<?> connection);
    public abstract boolean isAvailable(ApiManager.ClientConnection<?> connection);
}
