// Stand-in for Play services' ApiExceptionUtil: the exception for a failed status.
package com.gardavio.mypolice;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class StatusExceptions {
    public static ApiException fromStatus(Status status) {
        return new ApiException(status);
    }
}
