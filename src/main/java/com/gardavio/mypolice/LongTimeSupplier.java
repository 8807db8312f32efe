/*
 * Supplier exposed as a static instance whose get returns ClockUtils.now on each call.
 */
package com.gardavio.mypolice;

public final class LongTimeSupplier implements Supplier {

	public static final Supplier instance = new LongTimeSupplier();

	@Override
	public final Object get() {
		Flag<Long> flag = Flags.longFlag;
		return ClockUtils.now();
	}
}
