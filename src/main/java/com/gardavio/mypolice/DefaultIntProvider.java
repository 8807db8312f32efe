/*
 * Singleton ValueProvider whose get returns ServiceSettings' default value narrowed to an int and
 * boxed.
 */
package com.gardavio.mypolice;

public final class DefaultIntProvider implements ValueProvider {
  public static final ValueProvider INSTANCE = new DefaultIntProvider();

  @Override
  public final Object get() {
    Flag<Long> flag = Flags.longFlag;
    return (int) ServiceSettings.provideDefaultInt();
  }
}
