// Stand-in for androidx.collection.ArrayMap (renamed x3, as AliasPolygonMap extends it): a map that keeps its insertion order, over java.util.LinkedHashMap.
package com.gardavio.mypolice;

import java.util.LinkedHashMap;

public class x3<K, V> extends LinkedHashMap<K, V> {
}
