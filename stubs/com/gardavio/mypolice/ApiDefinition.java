// Stand-in for Play services' Api, for the client view ErrorStatusResolver checks.
package com.gardavio.mypolice;

public final class ApiDefinition {
    public interface Client {
        boolean requiresService();

        int getMinVersion();
    }
}
