// Stand-in for the transport runtime's WorkScheduler as the dispatcher factory provides it.
package com.gardavio.mypolice;

public interface UploadScheduler extends WorkScheduler {
}
