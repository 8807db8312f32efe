/*
 * Thin wrapper that passes each log call's name, code, error, body and headers unchanged to its
 * AppMeasurement delegate.
 */
package com.gardavio.mypolice;

import java.util.Map;

public final class LogWrapper {

  public final AppMeasurement delegate;

  public LogWrapper(AppMeasurement delegate) {
    this.delegate = delegate;
  }

  public final void log(String name, int code, Throwable error, byte[] body, Map headers) {
    delegate.log(name, code, error, body, headers);
  }
}
