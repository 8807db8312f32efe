/*
 * Empty ApiMarker implementation with no state or behaviour of its own.
 */
package com.gardavio.mypolice;

public class ParcelableMarker implements ApiMarker {}
