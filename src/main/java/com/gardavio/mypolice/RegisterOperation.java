/*
 * Operation run against a Request.Builder: the registration method supplies its required features
 * and decides whether it can run. run registers through the builder's client with the operation's
 * task source, and a registration that has a key is then stored in the builder's registration map
 * with its unregistration method.
 */
package com.gardavio.mypolice;

import android.os.RemoteException;

/**
 * An operation that registers a listener and keeps it in the client's registration map.
 */
public final class RegisterOperation extends Operation<Void>
{
    public final RegistrationMethod<Api.Key, ?> registration;

    public final UnregistrationMethod<Api.Key, ?> unregistration;

    public RegisterOperation(RegisterRequest registerRequest, TaskSource<Void> taskSource)
    {
        super(3, taskSource);
        registration = registerRequest.registration;
        unregistration = registerRequest.unregistration;
    }

    @Override
    public final ApiFeature[] getRequiredFeatures(Request.Builder<?> apiBuilder)
    {
        return registration.getFeatures();
    }

    @Override
    public final boolean canRun(Request.Builder<?> apiBuilder)
    {
        // canRun returns the registration's isFeatureRequired value unchanged.
        return registration.isFeatureRequired();
    }

    @Override
    public final void onResult(ResultHolder remoteHolder, boolean frameworkTornDown)
    {
    }

    @Override
    public final void run(Request.Builder<?> apiBuilder) throws RemoteException
    {
        registration.register(apiBuilder.getClient(), source);
        // A registration with a null key is still registered with the client but is not added to
        // the map.
        if (registration.getKey() != null)
        {
            apiBuilder.getRegistrationMap().put(registration.getKey(), new RegisterRequest(registration, unregistration));
        }
    }
}
