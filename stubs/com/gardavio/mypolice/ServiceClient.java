// Stand-in for Play services' GoogleApiClient: the listeners of a client's connection.
package com.gardavio.mypolice;

import android.os.Bundle;

public interface ServiceClient {
    interface ConnectionListener {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    interface FailureListener {
        void onConnectionFailed(ResultEvent result);
    }

    interface ConnectionCallbacks extends BaseServiceClient.ConnectionCallbacks {
    }
}
