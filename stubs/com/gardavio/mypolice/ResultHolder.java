// Stand-in for the holder of pending results an operation is told about when its call ends (type only).
package com.gardavio.mypolice;

public interface ResultHolder {
}
