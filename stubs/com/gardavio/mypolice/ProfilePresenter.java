// Stand-in for the measurement service's app-info updater: its repository keeps the latest metadata of each app.
package com.gardavio.mypolice;

import java.util.HashMap;
import java.util.Map;

public final class ProfilePresenter {
    public final Repository repository = new Repository();

    public static Repository getRepository(ProfilePresenter presenter) {
        return presenter.repository;
    }

    public static final class Repository {
        public final Map<String, AppInfoRequest> apps = new HashMap<>();

        /** Ready: the records are kept in memory. */
        public void h() {
        }

        /** Stores the app's metadata. */
        public synchronized void b(AppInfoRequest app) {
            apps.put(app.appId, app);
        }
    }
}
