// Stand-in for the argument an EventHandler receives with an event (type only).
package com.gardavio.mypolice;

public interface HandlerArgument {
}
