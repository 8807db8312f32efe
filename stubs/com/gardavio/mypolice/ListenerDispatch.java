// Stand-in for the tasks library's success-listener runnable: hands a task's result to the wrapper's listener unless it was cleared.
package com.gardavio.mypolice;

public final class ListenerDispatch implements Runnable {
    public final CompletionListenerWrapper wrapper;
    public final Task task;

    public ListenerDispatch(CompletionListenerWrapper wrapper, Task task) {
        this.wrapper = wrapper;
        this.task = task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        synchronized (CompletionListenerWrapper.getLock(wrapper)) {
            SuccessListener listener = CompletionListenerWrapper.getListener(wrapper);
            if (listener != null) {
                listener.onSuccess(task.result);
            }
        }
    }
}
