// Stand-in for Play services' UnregisterListenerMethod (type only).
package com.gardavio.mypolice;

public interface UnregistrationMethod<A, L> {
}
