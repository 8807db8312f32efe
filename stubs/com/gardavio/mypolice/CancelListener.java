// Stand-in for the tasks library's OnCanceledListener.
package com.gardavio.mypolice;

public interface CancelListener {
    void onCanceled();
}
