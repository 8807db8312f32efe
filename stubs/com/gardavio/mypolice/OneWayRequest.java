// Stand-in for the cloud-messaging IPC request answered by an acknowledgement only.
package com.gardavio.mypolice;

import android.os.Bundle;

public final class OneWayRequest extends IpcRequest<Void> {
    public OneWayRequest(int id, int what, Bundle data) {
        super(id, what, data);
    }
}
