// Stand-in for dagger's Factory (renamed tk): a provider that makes the instance.
package com.gardavio.mypolice;

public interface tk<T> extends c72<T> {
}
