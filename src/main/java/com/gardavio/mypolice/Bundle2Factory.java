/*
 * Builds a Bundle2 from two TimeSource values, an EventHandler, a ThirdService and a
 * BatchDispatcher, each held behind its own Provider. A factory is made with the five providers,
 * and each get call calls get on every provider in the order primary, secondary, third, fourth,
 * fifth and passes the results to newInstance, which forwards them unchanged to the Bundle2
 * constructor.
 */
package com.gardavio.mypolice;

public final class Bundle2Factory implements Factory<Bundle2> {
	/**
	 * Both TimeSource providers share a type, so only position separates them: primary fills the
	 * first constructor argument and secondary the second.
	 */
	public final Provider<TimeSource> primaryProvider;
	public final Provider<TimeSource> secondaryProvider;
	public final Provider<EventHandler> thirdProvider;
	public final Provider<ThirdService> fourthProvider;
	public final Provider<BatchDispatcher> fifthProvider;

	public Bundle2Factory(
			Provider<TimeSource> primaryProvider,
			Provider<TimeSource> secondaryProvider,
			Provider<EventHandler> thirdProvider,
			Provider<ThirdService> fourthProvider,
			Provider<BatchDispatcher> fifthProvider) {
		this.primaryProvider = primaryProvider;
		this.secondaryProvider = secondaryProvider;
		this.thirdProvider = thirdProvider;
		this.fourthProvider = fourthProvider;
		this.fifthProvider = fifthProvider;
	}

	public static Bundle2Factory create(
			Provider<TimeSource> primaryProvider,
			Provider<TimeSource> secondaryProvider,
			Provider<EventHandler> thirdProvider,
			Provider<ThirdService> fourthProvider,
			Provider<BatchDispatcher> fifthProvider) {
		return new Bundle2Factory(primaryProvider, secondaryProvider, thirdProvider, fourthProvider, fifthProvider);
	}

	public static Bundle2 newInstance(
			TimeSource primary,
			TimeSource secondary,
			EventHandler eventHandler,
			ThirdService thirdService,
			BatchDispatcher batchDispatcher) {
		return new Bundle2(primary, secondary, eventHandler, thirdService, batchDispatcher);
	}

	@Override
	public Bundle2 get() {
		return newInstance(
				primaryProvider.get(),
				secondaryProvider.get(),
				thirdProvider.get(),
				fourthProvider.get(),
				fifthProvider.get());
	}
}
