/*
 * Supplier exposed as a static instance whose get returns IdUtils.newId on each call.
 */
package com.gardavio.mypolice;

public final class IdSupplier implements Supplier {

	public static final Supplier instance = new IdSupplier();

	@Override
	public final Object get() {
		Flag<Long> flag = Flags.longFlag;
		return IdUtils.newId();
	}

}
