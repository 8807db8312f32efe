/*
 * Implements XmlPullParser by forwarding every call, with its arguments, results and exceptions
 * unchanged, to a wrapped parser. It adds no behaviour, so the delegate's input, current event,
 * depth and namespace stack are the only parser state. Because the class and its methods are not
 * final, a subclass can override single methods while the rest pass through. One of the setInput
 * overloads must be called before next, nextTag, nextToken or the event getters mean anything.
 */
package com.gardavio.mypolice;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DelegatingXmlPullParser implements XmlPullParser {
    /**
     * Set once and never replaced, so every read and every advance acts on this one parser.
     */
    public final XmlPullParser delegate;

    public DelegatingXmlPullParser(XmlPullParser delegate) {
        this.delegate = delegate;
    }

    @Override
    public void defineEntityReplacementText(String entityName, String replacementText) throws XmlPullParserException {
        delegate.defineEntityReplacementText(entityName,replacementText);
    }

    @Override
    public int getAttributeCount() {
        return delegate.getAttributeCount();
    }

    @Override
    public String getAttributeName(int index) {
        // Attribute indices run from 0 to getAttributeCount() - 1 and are only valid while the
        // delegate sits on a START_TAG.
        return delegate.getAttributeName(index);
    }

    @Override
    public String getAttributeNamespace(int index) {
        return delegate.getAttributeNamespace(index);
    }

    @Override
    public String getAttributePrefix(int index) {
        return delegate.getAttributePrefix(index);
    }

    @Override
    public String getAttributeType(int index) {
        return delegate.getAttributeType(index);
    }

    @Override
    public String getAttributeValue(int index) {
        return delegate.getAttributeValue(index);
    }

    @Override
    public int getColumnNumber() {
        return delegate.getColumnNumber();
    }

    @Override
    public int getDepth() {
        // Depth counts open elements: 0 before the root START_TAG, 1 inside the root, and so on.
        return delegate.getDepth();
    }

    @Override
    public int getEventType() throws XmlPullParserException {
        return delegate.getEventType();
    }

    @Override
    public boolean getFeature(String name) {
        return delegate.getFeature(name);
    }

    @Override
    public String getInputEncoding() {
        return delegate.getInputEncoding();
    }

    @Override
    public int getLineNumber() {
        return delegate.getLineNumber();
    }

    @Override
    public String getName() {
        return delegate.getName();
    }

    @Override
    public String getNamespace(String prefix) {
        return delegate.getNamespace(prefix);
    }

    @Override
    public int getNamespaceCount(int depth) throws XmlPullParserException {
        // Counts namespace declarations visible at the given depth; positions for
        // getNamespacePrefix and getNamespaceUri range from 0 to that count minus 1.
        return delegate.getNamespaceCount(depth);
    }

    @Override
    public String getNamespacePrefix(int pos) throws XmlPullParserException {
        return delegate.getNamespacePrefix(pos);
    }

    @Override
    public String getNamespaceUri(int pos) throws XmlPullParserException {
        return delegate.getNamespaceUri(pos);
    }

    @Override
    public String getPositionDescription() {
        return delegate.getPositionDescription();
    }

    @Override
    public String getPrefix() {
        return delegate.getPrefix();
    }

    @Override
    public Object getProperty(String name) {
        return delegate.getProperty(name);
    }

    @Override
    public String getText() {
        return delegate.getText();
    }

    @Override
    public char[] getTextCharacters(int[] holderForStartAndLength) {
        // The delegate writes the text's start offset into holderForStartAndLength[0] and its
        // length into [1]; the returned array can be longer than the text, so callers must read
        // only that slice.
        return delegate.getTextCharacters(holderForStartAndLength);
    }

    @Override
    public boolean isAttributeDefault(int index) {
        return delegate.isAttributeDefault(index);
    }

    @Override
    public boolean isEmptyElementTag() throws XmlPullParserException {
        return delegate.isEmptyElementTag();
    }

    @Override
    public boolean isWhitespace() throws XmlPullParserException {
        return delegate.isWhitespace();
    }

    @Override
    public int next() throws IOException, XmlPullParserException {
        // Advancing moves the shared delegate, so every later getter reflects the new event.
        return delegate.next();
    }

    @Override
    public int nextTag() throws IOException, XmlPullParserException {
        // nextTag skips whitespace-only text and throws if the next event is not a START_TAG or
        // END_TAG.
        return delegate.nextTag();
    }

    @Override
    public String nextText() throws IOException, XmlPullParserException {
        // nextText must start on a START_TAG and leaves the delegate on the matching END_TAG.
        return delegate.nextText();
    }

    @Override
    public int nextToken() throws IOException, XmlPullParserException {
        // Unlike next, nextToken also reports comments, processing instructions and other lexical
        // events.
        return delegate.nextToken();
    }

    @Override
    public void require(int type, String namespace, String name) throws IOException, XmlPullParserException {
        // Throws XmlPullParserException when the current event type, namespace or name differ; a
        // null namespace or name matches anything.
        delegate.require(type,namespace,name);
    }

    @Override
    public void setFeature(String name, boolean state) throws XmlPullParserException {
        delegate.setFeature(name,state);
    }

    @Override
    public void setInput(Reader in) throws XmlPullParserException {
        // New input resets the delegate's parse position, so the same wrapper can read another
        // document.
        delegate.setInput(in);
    }

    @Override
    public void setProperty(String name, Object value) throws XmlPullParserException {
        delegate.setProperty(name,value);
    }

    @Override
    public String getAttributeValue(String namespace, String name) {
        return delegate.getAttributeValue(namespace, name);
    }

    @Override
    public String getNamespace() {
        return delegate.getNamespace();
    }

    @Override
    public void setInput(InputStream inputStream, String s) throws XmlPullParserException {
        delegate.setInput(inputStream,s);
    }
}
