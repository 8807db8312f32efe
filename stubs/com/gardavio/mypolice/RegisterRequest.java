// Stand-in for Play services' listener registration pair: how to register and how to unregister.
package com.gardavio.mypolice;

public final class RegisterRequest {
    public final RegistrationMethod<Api.Key, ?> registration;
    public final UnregistrationMethod<Api.Key, ?> unregistration;

    public RegisterRequest(RegistrationMethod<Api.Key, ?> registration, UnregistrationMethod<Api.Key, ?> unregistration) {
        this.registration = registration;
        this.unregistration = unregistration;
    }
}
