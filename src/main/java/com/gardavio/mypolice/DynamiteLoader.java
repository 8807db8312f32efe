/*
 * Picks the local or the remote copy of a dynamite module by comparing their version numbers. Both
 * numbers and the choice go into the result that the module loader receives.
 */
package com.gardavio.mypolice;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteLoader implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String str, DynamiteModule.VersionPolicy.IVersions versions) {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.getLocalVersion(context, str);
        // The remote lookup gets true as its last argument only when there is no local version.
        if (result.localVersion != 0) {
            result.remoteVersion = versions.getRemoteVersion(context, str, false);
        } else {
            result.remoteVersion = versions.getRemoteVersion(context, str, true);
        }
        // 0 when neither version exists, -1 when local is not older, 1 when remote is newer
        if (result.localVersion == 0 && result.remoteVersion == 0) {
            result.selection = 0;
        } else if (result.localVersion >= result.remoteVersion) {
            result.selection = -1;
        } else {
            result.selection = 1;
        }
        return result;
    }
}
