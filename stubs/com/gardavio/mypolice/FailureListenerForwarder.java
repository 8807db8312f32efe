// Stand-in for Play services' adapter that passes a client's connection failure on to the app's failure listener.
package com.gardavio.mypolice;

public final class FailureListenerForwarder implements BaseServiceClient.FailureCallbacks {
    public final ServiceClient.FailureListener listener;

    public FailureListenerForwarder(ServiceClient.FailureListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConnectionFailed(ResultEvent result) {
        listener.onConnectionFailed(result);
    }
}
