package com.gardavio.mypolice;

/**
 * Reads a feed one element at a time: NewsQuery hands it every start tag until it answers
 * STOP_PARSE or the document ends.
 */
public interface FeedParser {
    ParseResult parseElement(XmlParserWrapper parser);
}
