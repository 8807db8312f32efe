/*
 * Decorates an XmlPullParser with skipping and text reading that report failures to the
 * application instead of throwing.
 */
package com.gardavio.mypolice;

import android.util.Log;

import com.gardavio.mypolice.application.PoliceApplication;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParserWrapper extends DelegatingXmlPullParser implements XmlPullParser, XmlParserExtension {
    public XmlParserWrapper(XmlPullParser decorated) {
        super(decorated);
    }

    @Override
    public int skipToStartTag() {
        return skipToEventType(XmlPullParser.START_TAG);
    }

    @Override
    public int skipToEndTag() {
        return skipToEventType(XmlPullParser.END_TAG);
    }

    @Override
    public int skipToEventType(int eventIdFlag) {
        try {
            // Advances one event at a time until the current event equals the requested type or
            // the document ends. The current event is checked first, so a parser already at the
            // requested type does not move.
            do {
                int currentFlag = delegate.getEventType();
                if (currentFlag == eventIdFlag) {
                    return delegate.getEventType();
                } else {
                    int eventId = delegate.next();
                    if (eventId == XmlPullParser.END_DOCUMENT) {
                        return delegate.getEventType();
                    }
                }
            } while (true);
        } catch (Exception e) {
            Log.e("XmlParserWrapper", Log.getStackTraceString(e));
            PoliceApplication.getInstance().reportError(e);
        }
        return XmlPullParser.END_DOCUMENT;
    }

    @Override
    public String readTextSafely() {
        try {
            return delegate.nextText();
        } catch (XmlPullParserException | IOException e) {
            PoliceApplication.getInstance().reportError(e);
            return "";
        }
    }
}
