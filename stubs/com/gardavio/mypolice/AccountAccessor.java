// Stand-in for Play services' IAccountAccessor as a signed-in client receives it.
package com.gardavio.mypolice;

public interface AccountAccessor {
}
