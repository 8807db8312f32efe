// Stand-in for dagger's Factory under its own name: a provider that makes the instance.
package com.gardavio.mypolice;

public interface Factory<T> extends Provider<T> {
}
