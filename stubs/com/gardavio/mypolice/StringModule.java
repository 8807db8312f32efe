// Stand-in for the transport runtime's module that provides the event database name.
package com.gardavio.mypolice;

public final class StringModule {
    public static String provideString() {
        return "com.google.android.datatransport.events";
    }
}
