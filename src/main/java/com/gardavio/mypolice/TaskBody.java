package com.gardavio.mypolice;

/**
 * The work of a task made with ObservableTask.create: it hands its values to the emitter.
 */
public interface TaskBody<T> {
    void subscribe(TaskEmitter<T> emitter) throws Exception;
}
