/*
 * Joins prefix, suffix and name, in that order, optionally lower-casing the name's first
 * character: ("get", "Foo", "X", true) gives "getXfoo".
 */
package com.gardavio.mypolice;

public class NameUtils {
    public static String buildPrefixedName(String pref, String name, String suffix, boolean allowDecapitalization) {
        return pref + suffix + (allowDecapitalization ? decapitalize(name) : name);
    }

    public static String decapitalize(String name) {
        // A null or empty name is returned unchanged.
        return name != null && name.length() != 0 ? name.substring(0, 1).toLowerCase() + name.substring(1) : name;
    }
}
