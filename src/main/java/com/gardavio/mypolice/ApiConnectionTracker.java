/*
 * Collects one connection result per API until every expected API has reported, then completes a
 * shared task. The task gets the map of client ids when all results succeeded, or an
 * AvailabilityException over all results when any failed.
 */
package com.gardavio.mypolice;

import com.google.android.gms.common.api.AvailabilityException;

import java.util.Map;
import java.util.Set;

public final class ApiConnectionTracker {
  public IndexedMap<ApiIdentifier<?>, ResultEvent> connectionResults;
  public IndexedMap<ApiIdentifier<?>, String> clientIds;
  public TaskSource<Map<ApiIdentifier<?>, String>> resultTaskSource;
  public int pendingCount;
  public boolean hasFailure;

  public final Set<ApiIdentifier<?>> getApiKeys() {
    return connectionResults.keySet();
  }

  public final void setResult(ApiIdentifier<?> api, ResultEvent result, String clientId) {
    connectionResults.put(api, result);
    clientIds.put(api, clientId);
    pendingCount--;
    if (!result.isSuccess()) {
      hasFailure = true;
    }
    // pendingCount must start at the number of expected APIs, and only the report that brings it
    // to zero completes the task; with three APIs, the third call does.
    if (pendingCount != 0) {
      return;
    }
    if (hasFailure) {
      AvailabilityException exception = new AvailabilityException(connectionResults);
      resultTaskSource.setException( exception);
      return;
    }
    resultTaskSource.setResult( clientIds);
  }
}
