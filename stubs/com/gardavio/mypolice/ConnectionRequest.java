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

    void a(EventParcel event, AppMetadata app);

    void a(UserAttributeParcel property, AppMetadata app);

    void d(AppMetadata app);

    void a(EventParcel event, String appId, String appInstanceId);

    void b(AppMetadata app);

    List<UserAttributeParcel> a(AppMetadata app, boolean includeInternal);

    byte[] a(EventParcel event, String appId);

    void a(long id, String name, String referrer, String packageName);

    String c(AppMetadata app);

    void a(ConditionalUserPropertyParcel property, AppMetadata app);

    void a(ConditionalUserPropertyParcel property);

    List<UserAttributeParcel> a(String origin, String prefix, boolean includeInternal, AppMetadata app);

    List<UserAttributeParcel> a(String appId, String origin, String prefix, boolean includeInternal);

    List<ConditionalUserPropertyParcel> a(String origin, String prefix, AppMetadata app);

    List<ConditionalUserPropertyParcel> a(String appId, String origin, String prefix);

    void e(AppMetadata app);

    void a(Bundle params, AppMetadata app);

    void a(AppMetadata app);
}
