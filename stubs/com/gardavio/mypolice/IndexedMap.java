// Stand-in for the ArrayMap Play services keeps per-API results in (insertion-ordered).
package com.gardavio.mypolice;

import java.util.LinkedHashMap;

public final class IndexedMap<K, V> extends LinkedHashMap<K, V> {
}
