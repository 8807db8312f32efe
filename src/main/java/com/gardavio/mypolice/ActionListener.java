package com.gardavio.mypolice;

/**
 * An action that an ActionSession keeps until its work ends.
 */
public interface ActionListener<T> extends Action<T> {
}
