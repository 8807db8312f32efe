// Stand-in for the transport runtime's SchedulerConfig (type only).
package com.gardavio.mypolice;

public interface PlayerConfig {
}
