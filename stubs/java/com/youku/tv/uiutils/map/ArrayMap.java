// Stand-in for the maker's map helpers: their small map type.
package com.youku.tv.uiutils.map;

import java.util.HashMap;

public class ArrayMap<K, V> extends HashMap<K, V> {
}
