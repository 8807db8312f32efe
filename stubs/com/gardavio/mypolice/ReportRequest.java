// Stand-in for the crash reporter's report request: a crash report and its type.
package com.gardavio.mypolice;

public final class ReportRequest {
    public final Report report;

    public ReportRequest(Report report) {
        this.report = report;
    }

    public interface Report {
        Type getType();

        enum Type { JAVA, NATIVE }
    }
}
