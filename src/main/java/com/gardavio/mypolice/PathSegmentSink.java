/*
 * Receiver for line, quadratic and cubic path segments given as float coordinates.
 */
package com.gardavio.mypolice;

public interface PathSegmentSink {
    public void lineTo(float x, float y);
    public void quadTo(float x1, float y1, float x);
    public void cubicTo(float x1, float y1, float x2, float y2);
}
