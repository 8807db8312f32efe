// Stand-in for the tasks library's continuation that drops a Boolean result.
package com.gardavio.mypolice;

public final class ResultToVoid implements Continuation<Boolean, Void> {
    @Override
    public Void then(Task<Boolean> task) {
        return null;
    }
}
