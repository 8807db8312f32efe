// Stand-in for the fast scroller library's ViewBehavior: how a scroller part (bubble, handle) reacts to scrolling.
package com.gardavio.mypolice;

public interface ScrollViewBehavior {
}
