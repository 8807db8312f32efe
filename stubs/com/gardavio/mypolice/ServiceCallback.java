// Stand-in for the callback object ClientCallbacks2.onView receives (type only).
package com.gardavio.mypolice;

public interface ServiceCallback {
}
