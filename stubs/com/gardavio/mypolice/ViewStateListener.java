// Stand-in for the map library's OnDelegateCreatedListener: told when ConnectionHandler's presenter exists.
package com.gardavio.mypolice;

public interface ViewStateListener<T extends ConnectionEvent> {
    void onPresenterReady(T presenter);
}
