/*
 * Singleton ValueProvider whose get returns CacheDbModule's default timeout, boxed as an Object.
 */
package com.gardavio.mypolice;

public final class DefaultTimeoutProvider implements ValueProvider {
  public static final ValueProvider INSTANCE = new DefaultTimeoutProvider();

  @Override
  public final Object get() {
    Flag<Long> flag = Flags.longFlag;
    return CacheDbModule.provideDefaultTimeout();
  }
}
