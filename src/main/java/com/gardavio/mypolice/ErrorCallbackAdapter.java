/*
 * Bridges a ResponseListener to HostActivity.handleResponse, passing the status, exception, body
 * and a fixed tag; the URL and headers are dropped.
 */
package com.gardavio.mypolice;

import java.util.List;
import java.util.Map;

public final class ErrorCallbackAdapter implements ResponseListener {
    public final HostActivity owner;
    public final String errorTag;

    public ErrorCallbackAdapter(HostActivity owner, String errorTag) {
        this.owner = owner;
        this.errorTag = errorTag;
    }

    @Override
    public final void onResponse(String url, int statusCode, Throwable ex, byte[] body, Map<String, List<String>> headers) {
        this.owner.handleResponse(statusCode, ex, body, this.errorTag);
    }
}
