/*
 * Routes each report request by the report's type to either the native sender or the Java sender,
 * passing memoryLow on unchanged. Returns true once a handler has been called, whatever that
 * handler returns, and false for any other type.
 */
package com.gardavio.mypolice;

public class TypeDispatcher implements ReportSender {
    public final JavaReportSender javaHandler;
    public final NativeReportSender nativeHandler;

    public TypeDispatcher(final JavaReportSender javaHandler, final NativeReportSender nativeHandler) {
        this.javaHandler = javaHandler;
        this.nativeHandler = nativeHandler;
    }

    @Override
    public boolean send(final ReportRequest event, final boolean memoryLow) {
        switch (event.report.getType()) {
            case NATIVE:
                this.nativeHandler.send(event, memoryLow);
                return true;
            case JAVA:
                this.javaHandler.send(event, memoryLow);
                return true;
            default:
                return false;
        }
    }
}
