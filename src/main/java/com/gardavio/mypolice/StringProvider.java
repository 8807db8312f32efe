/*
 * Factory for the String from StringModule: get and provideString return it after a null check
 * that throws with the given message. create returns one shared instance held in a nested class,
 * which is initialized on first use.
 */
package com.gardavio.mypolice;

public final class StringProvider implements Factory<String> {
  @Override
  public String get() {
    return provideString();
  }

  public static StringProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideString() {
    return ProviderChecks.checkNotNull(
        StringModule.provideString(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    public static final StringProvider INSTANCE = new StringProvider();

    public static StringProvider getInstance() {
      return INSTANCE;
    }
  }
}
