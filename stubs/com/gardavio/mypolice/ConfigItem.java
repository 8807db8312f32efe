// Stand-in for the transport backend's LogRequest, one entry of a batched request (type only).
package com.gardavio.mypolice;

public interface ConfigItem {
}
