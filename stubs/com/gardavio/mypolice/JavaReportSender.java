// Stand-in for the crash reporter's sender of Java crash reports.
package com.gardavio.mypolice;

public interface JavaReportSender extends ReportSender {
}
