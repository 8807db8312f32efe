// Stand-in for androidx.collection.ArrayMap (which AliasPolygonMap extends): a map that keeps its insertion order, over java.util.LinkedHashMap.
package com.gardavio.mypolice;

import java.util.LinkedHashMap;

public class ArrayMap<K, V> extends LinkedHashMap<K, V> {
}
