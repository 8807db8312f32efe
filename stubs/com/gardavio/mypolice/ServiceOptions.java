// Stand-in for Play services' SignInOptions under the name ConnectionBuilderFactory uses, with its default.
package com.gardavio.mypolice;

public final class ServiceOptions extends SignInSettings {
    public static final ServiceOptions DEFAULT = new ServiceOptions();
}
