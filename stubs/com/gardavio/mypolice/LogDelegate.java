// Stand-in for the measurement SDK's logger that LogWriter writes through.
package com.gardavio.mypolice;

public interface LogDelegate {
    void write(int level, boolean debuggable, boolean enabled, String message, Object arg1, Object arg2, Object arg3);
}
