/*
 * Singleton ValueProvider whose get returns ServiceLimits' default value cast to int, so callers
 * receive an Integer.
 */
package com.gardavio.mypolice;

public final class DefaultLongProvider implements ValueProvider {
  public static final ValueProvider INSTANCE = new DefaultLongProvider();

  @Override
  public final Object get() {
    Flag<Long> flag = Flags.longFlag;
    return (int) ServiceLimits.provideDefaultLong();
  }
}
