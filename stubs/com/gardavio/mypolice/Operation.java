// Stand-in for Play services' task-backed API call: an operation of a type whose outcome goes to its task source.
package com.gardavio.mypolice;

import android.os.RemoteException;

public abstract class Operation<T> {
    public final int type;
    public final TaskSource<T> source;

    public Operation(int type, TaskSource<T> source) {
        this.type = type;
        this.source = source;
    }

    public abstract ApiFeature[] getRequiredFeatures(Request.Builder<?> apiBuilder);

    public abstract boolean canRun(Request.Builder<?> apiBuilder);

    public abstract void onResult(ResultHolder remoteHolder, boolean frameworkTornDown);

    public abstract void run(Request.Builder<?> apiBuilder) throws RemoteException;
}
