// Stand-in for Play services' BaseGmsClient, for its callback run when the connection ends.
package com.gardavio.mypolice;

public final class RemoteClient {
    public interface CompletionCallback {
        void postRun();
    }
}
