/*
 * Builds a Component from an Executor, a BackendService, a SchedulerService, an EventStore and a
 * SyncService, each taken from a Provider the factory holds. create wraps the five providers, and
 * get resolves them on every call in field order and hands the results to newInstance.
 */
package com.gardavio.mypolice;

import java.util.concurrent.Executor;

public final class ComponentFactory implements Factory<Component> {
	public final Provider<Executor> executor;
	public final Provider<BackendService> backendProvider;
	public final Provider<SchedulerService> schedulerProvider;
	public final Provider<EventStore> eventStoreProvider;
	public final Provider<SyncService> syncProvider;

	public ComponentFactory(
			Provider<Executor> executor,
			Provider<BackendService> backendProvider,
			Provider<SchedulerService> schedulerProvider,
			Provider<EventStore> eventStoreProvider,
			Provider<SyncService> syncProvider) {
		this.executor = executor;
		this.backendProvider = backendProvider;
		this.schedulerProvider = schedulerProvider;
		this.eventStoreProvider = eventStoreProvider;
		this.syncProvider = syncProvider;
	}

	public static ComponentFactory create(
			Provider<Executor> executor,
			Provider<BackendService> backendProvider,
			Provider<SchedulerService> schedulerProvider,
			Provider<EventStore> eventStoreProvider,
			Provider<SyncService> syncProvider) {
		return new ComponentFactory(executor, backendProvider, schedulerProvider, eventStoreProvider, syncProvider);
	}

	/**
	 * Usable directly when the dependencies are already resolved; it forwards them in the same
	 * order to the Component constructor, and get relies on that order matching its own provider
	 * calls.
	 */
	public static Component newInstance(
			Executor executor,
			BackendService backendService,
			SchedulerService schedulerService,
			EventStore eventStore,
			SyncService syncService) {
		return new Component(executor, backendService, schedulerService, eventStore, syncService);
	}

	@Override
	public Component get() {
		return newInstance(
				executor.get(),
				backendProvider.get(),
				schedulerProvider.get(),
				eventStoreProvider.get(),
				syncProvider.get()
		);
	}
}
