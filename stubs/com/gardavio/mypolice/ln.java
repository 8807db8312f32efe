// Stand-in for the transport runtime's uploader (renamed ln; type only).
package com.gardavio.mypolice;

public interface ln {
}
