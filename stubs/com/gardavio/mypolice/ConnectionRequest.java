// Stand-in for the measurement SDK's IMeasurementService: the calls the analytics client makes to the service (named, and obfuscated as MeasurementServiceStub dispatches them).
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ConnectionRequest extends IInterface {
    String getAppInstanceId(AppInfoRequest request) throws RemoteException;

    List<UserProperty> getUserProperties(String appId, String origin, boolean includeInternal, AppIdRequest request)
            throws RemoteException;

    void resetData(AppIdRequest request) throws RemoteException;

    void sendEvent(AppIdRequest request) throws RemoteException;

    void logEvent(AppEvent event, AppIdRequest request) throws RemoteException;

    void setConditionalUserProperty(ConditionalPropertyData property, AppInfoRequest request) throws RemoteException;

    void a(bj0 event, st0 app);

    void a(ht0 property, st0 app);

    void d(st0 app);

    void a(bj0 event, String appId, String appInstanceId);

    void b(st0 app);

    List<ht0> a(st0 app, boolean includeInternal);

    byte[] a(bj0 event, String appId);

    void a(long id, String name, String referrer, String packageName);

    String c(st0 app);

    void a(ji0 property, st0 app);

    void a(ji0 property);

    List<ht0> a(String origin, String prefix, boolean includeInternal, st0 app);

    List<ht0> a(String appId, String origin, String prefix, boolean includeInternal);

    List<ji0> a(String origin, String prefix, st0 app);

    List<ji0> a(String appId, String origin, String prefix);

    void e(st0 app);

    void a(Bundle params, st0 app);

    void a(st0 app);
}
