package com.gardavio.mypolice;

public final class FlagOptionsProvider implements Supplier {
  /**
   * Stateless shared instance; each a() call reads FlagOptions.c() again.
   */
  public static final Supplier INSTANCE = new FlagOptionsProvider();

  @Override
  public final Object get() {
    // Touches the flag holder before reading the value
    Flag<Long> flag = Flags.b;
    return FlagOptions.c();
  }
}
