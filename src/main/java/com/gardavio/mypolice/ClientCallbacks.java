/*
 * Reports a client connection's outcome: an accessor with scopes on success, else a failure
 * result.
 */
package com.gardavio.mypolice;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public interface ClientCallbacks {

    void onConnected(AccountAccessor accessor, Set<Scope> availableFeatures);

    void onConnectionFailed(ResultEvent result);
}
