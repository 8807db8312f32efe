/*
 * Contract for reporting finished jobs, handling intents and checking whether a request id is
 * pending.
 */
package com.gardavio.mypolice;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceHandler {

    void jobFinished(JobParameters jobParameters, boolean needsRescheduling);
 
    void handleIntent(Intent intent);

    boolean isRequestPending(int requestId);

}
