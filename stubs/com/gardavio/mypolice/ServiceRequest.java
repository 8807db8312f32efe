// Stand-in for the request object ClientCallbacks2.onView receives (type only).
package com.gardavio.mypolice;

public interface ServiceRequest {
}
