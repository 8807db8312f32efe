package com.gardavio.mypolice;

public final class FlagSettingsProvider implements Supplier {
  /**
   * Stateless shared instance; each a() call reads FlagSettings.f() again.
   */
  public static final Supplier INSTANCE = new FlagSettingsProvider();

  @Override
  public final Object get() {
    // Touches the flag holder before reading the value
    Flag<Long> flag = Flags.b;
    return FlagSettings.f();
  }
}
