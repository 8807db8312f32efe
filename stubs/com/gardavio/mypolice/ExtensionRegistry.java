// Stand-in for protobuf-lite's ExtensionRegistryLite: the app's messages declare no extensions, so it holds none.
package com.gardavio.mypolice;

public class ExtensionRegistry {
}
