// Stand-in for the tasks library's OnFailureListener.
package com.gardavio.mypolice;

public interface FailureListener {
    void onFailure(Exception e);
}
