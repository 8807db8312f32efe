// Stand-in for Play services' binder stub base under a third name: BinderBase, handing the call to a().
package com.gardavio.mypolice;

import android.os.Parcel;

public abstract class BinderStub extends BinderBase {
    public BinderStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        return a(code, data, reply, flags);
    }

    public abstract boolean a(int code, Parcel data, Parcel reply, int flags);
}
