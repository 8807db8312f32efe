package com.gardavio.mypolice;

/**
 * Marks MessageList and its builder.
 */
public interface MessageListOrBuilder {
}
