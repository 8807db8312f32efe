// Stand-in for com.google.android.gms.dynamite.DynamiteModule: only the version-policy types that DynamiteLoader implements.
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    public interface VersionPolicy {
        /**
         * Declares no checked exception here, unlike Play services, where selectModule may throw
         * LoadingException.
         */
        SelectionResult selectModule(Context context, String moduleId, IVersions versions);

        interface IVersions {
            int getLocalVersion(Context context, String moduleId);

            int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
        }

        /** selection: 0 none, -1 local, 1 remote. */
        class SelectionResult {
            public int localVersion;
            public int remoteVersion;
            public int selection;
        }
    }
}
