// Stand-in for the transport runtime's WorkScheduler as SessionFactory makes it (type only).
package com.gardavio.mypolice;

public interface Player {
}
