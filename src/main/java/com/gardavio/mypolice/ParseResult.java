package com.gardavio.mypolice;

/**
 * What a feed parser made of one element: read, not of interest, or the end of what is new.
 */
public enum ParseResult {
    SUCCESS_PARSED,
    NOT_PARSED,
    STOP_PARSE
}
