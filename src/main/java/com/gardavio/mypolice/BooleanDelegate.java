/*
 * Supplies a boolean by forwarding every getValue call to the ValueProvider stored at
 * construction.
 */
package com.gardavio.mypolice;

public final class BooleanDelegate extends BooleanSource {
    public final AddressItem.ValueProvider delegate;

    public BooleanDelegate(AddressItem address, AddressItem.ValueProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean getValue() {
        return this.delegate.getValue();
    }
}
