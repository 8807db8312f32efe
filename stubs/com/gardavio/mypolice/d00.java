// Stand-in for Play services' binder stub base under its other name (d00): BinderBase, handing the call to a().
package com.gardavio.mypolice;

import android.os.Parcel;

public abstract class d00 extends BinderBase {
    public d00(String descriptor) {
        super(descriptor);
    }

    @Override
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        return a(code, data, reply, flags);
    }

    public abstract boolean a(int code, Parcel data, Parcel reply, int flags);
}
