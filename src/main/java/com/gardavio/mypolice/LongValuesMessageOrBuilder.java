package com.gardavio.mypolice;

/**
 * Marks LongValuesMessage and its builder.
 */
public interface LongValuesMessageOrBuilder {
}
