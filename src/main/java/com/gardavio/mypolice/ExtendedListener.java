/*
 * Declares no methods of its own; it only extends BaseListener.
 */
package com.gardavio.mypolice;

public interface ExtendedListener extends BaseListener {
}
