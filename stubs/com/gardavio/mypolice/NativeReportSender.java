// Stand-in for the crash reporter's sender of native crash reports.
package com.gardavio.mypolice;

public interface NativeReportSender extends ReportSender {
}
