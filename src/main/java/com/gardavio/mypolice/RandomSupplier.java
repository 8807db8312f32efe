/*
 * Supplier exposed as a static instance whose get returns MainThreadCheck.random on each call.
 */
package com.gardavio.mypolice;

public final class RandomSupplier implements Supplier {

	public static final Supplier instance = new RandomSupplier();

	@Override
	public final Object get() {
		Flag<Long> flag = Flags.longFlag;
		return MainThreadCheck.random();
	}

}
