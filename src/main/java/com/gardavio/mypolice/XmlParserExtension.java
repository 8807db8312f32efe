package com.gardavio.mypolice;

/**
 * The steps a feed parser takes on top of XmlPullParser. Each skip returns the event it stopped
 * at, END_DOCUMENT when the document ended first.
 */
public interface XmlParserExtension {
    int skipToStartTag();

    int skipToEndTag();

    int skipToEventType(int eventType);

    /**
     * The text of the current element; the parser is left on its end tag.
     */
    String readTextSafely();
}
