/*
 * Singleton ValueProvider whose get returns the default count from CountModule, boxed as an
 * Object.
 */
package com.gardavio.mypolice;

public final class DefaultCountProvider implements ValueProvider {
  public static final ValueProvider INSTANCE = new DefaultCountProvider();

  @Override
  public final Object get() {
    Flag<Long> flag = Flags.longFlag;
    return CountModule.provideDefaultCount();
  }
}
