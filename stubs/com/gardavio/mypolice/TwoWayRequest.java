// Stand-in for the cloud-messaging IPC request that expects a Bundle in reply.
package com.gardavio.mypolice;

import android.os.Bundle;

public final class TwoWayRequest extends IpcRequest<Bundle> {
    public TwoWayRequest(int id, int what, Bundle data) {
        super(id, what, data);
    }
}
