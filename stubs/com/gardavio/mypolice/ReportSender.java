// Stand-in for the crash reporter's ReportSender: sends one crash report; true when it was handled.
package com.gardavio.mypolice;

public interface ReportSender {
    boolean send(ReportRequest event, boolean memoryLow);
}
