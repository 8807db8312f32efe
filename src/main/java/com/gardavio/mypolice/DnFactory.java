/*
 * Dependency-injection factory that builds an Exceptions object from two TimeSource providers, an
 * EventStorage provider and a StorageSettings provider. get() asks each provider for a value on
 * every call, in constructor order, so a provider that makes new instances yields a new Exceptions
 * each time. newInstance can also be called directly without providers.
 */
package com.gardavio.mypolice;

public final class DnFactory implements Factory<Exceptions> {
    public final Provider<TimeSource> firstProvider;
    public final Provider<TimeSource> secondProvider;
    public final Provider<EventStorage> storeProvider;
    public final Provider<StorageSettings> settingsProvider;

    public DnFactory(Provider<TimeSource> firstProvider, Provider<TimeSource> secondProvider, Provider<EventStorage> storeProvider, Provider<StorageSettings> settingsProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
    }

    public static DnFactory create(Provider<TimeSource> firstProvider, Provider<TimeSource> secondProvider, Provider<EventStorage> storeProvider, Provider<StorageSettings> settingsProvider) {
        return new DnFactory(firstProvider, secondProvider, storeProvider, settingsProvider);
    }

    /**
     * The store and configuration arguments are typed as Object and cast here, so passing any
     * other type fails with a ClassCastException at construction rather than at compile time.
     */
    public static Exceptions newInstance(TimeSource clock, TimeSource timeSource, Object eventStore, Object configuration) {
        return new Exceptions(clock, timeSource, (EventStorage) eventStore, (StorageSettings) configuration);
    }

    @Override
    public Exceptions get() {
        return newInstance(firstProvider.get(), secondProvider.get(), storeProvider.get(), settingsProvider.get());
    }
}
