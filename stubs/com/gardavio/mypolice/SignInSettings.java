// Stand-in for Play services' SignInOptions: the options of a sign-in client.
package com.gardavio.mypolice;

public class SignInSettings {
}
