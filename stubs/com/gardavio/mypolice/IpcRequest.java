// Stand-in for the cloud-messaging IPC request: one message to the messaging service and the task of its answer.
package com.gardavio.mypolice;

import android.os.Bundle;

public abstract class IpcRequest<T> {
    public final int id;
    public final int what;
    public final Bundle data;
    public final TaskSource<T> taskSource = new TaskSource<>();

    public IpcRequest(int id, int what, Bundle data) {
        this.id = id;
        this.what = what;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + id + " }";
    }
}
