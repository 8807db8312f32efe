package com.gardavio.mypolice;

public final class LongProvider implements Supplier {
  /**
   * Stateless shared instance; each a() call reads FlagValues.l() again.
   */
  public static final Supplier INSTANCE = new LongProvider();

  @Override
  public final Object get() {
    // Touches the flag holder before reading the value
    Flag<Long> flag = Flags.b;
    return FlagValues.l();
  }
}
