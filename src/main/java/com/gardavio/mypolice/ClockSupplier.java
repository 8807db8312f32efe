/*
 * Supplier exposed as a static instance whose get returns CacheUtils.getCacheClock on each call.
 */
package com.gardavio.mypolice;

public final class ClockSupplier implements Supplier {

	public static final Supplier instance = new ClockSupplier();

	@Override
	public final Object get() {
		Flag<Long> flag = Flags.longFlag;
		return CacheUtils.getCacheClock();
	}
}
