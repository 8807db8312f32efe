/*
 * Wraps a non-null list of ConfigItem entries as a ConfigList, returning it unchanged from
 * getEntries and basing equality, hashing and the string form on that list.
 */
package com.gardavio.mypolice;

import java.util.List;

public final class Auto extends ConfigList {

    public final List<ConfigItem> logRequests;

    public Auto(List<ConfigItem> logRequests) {
        if (logRequests == null) {
            throw new NullPointerException("Null logRequests");
        } else {
            this.logRequests = logRequests;
        }
    }

    @Override
    public List<ConfigItem> getEntries() {
        return logRequests;
    }

    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        }

        // Any ConfigList with equal entries matches, not just another Auto.
        if (o instanceof ConfigList) {
            final ConfigList that = (ConfigList) o;
            return logRequests.equals(that.getEntries());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XORs the list's hash with 1000003, so equal lists give equal hashes.
        return 1000003 ^ logRequests.hashCode();
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{logRequests=" + logRequests + "}";
    }
}
