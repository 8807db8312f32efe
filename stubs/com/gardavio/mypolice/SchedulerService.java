// Stand-in for the transport runtime's work scheduler as the default scheduler holds it (type only).
package com.gardavio.mypolice;

public interface SchedulerService {
}
