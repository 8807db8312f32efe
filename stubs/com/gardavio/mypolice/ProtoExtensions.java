// Stand-in for protobuf-lite's ExtensionRegistryLite under the name MessageList uses.
package com.gardavio.mypolice;

public class ProtoExtensions extends ExtensionRegistry {
}
