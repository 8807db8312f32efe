/*
 * Declares no members, so implementing it only makes a type a ConnectionEvent.
 */
package com.gardavio.mypolice;

public interface MarkerInterface extends ConnectionEvent {
}
