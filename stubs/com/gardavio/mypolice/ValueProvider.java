// Stand-in for the measurement SDK's flag-default supplier under the second name the providers use.
package com.gardavio.mypolice;

public interface ValueProvider {
    Object get();
}
