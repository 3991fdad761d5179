/*
 * Keeps a read-only map from keys to delegates, filled by the nested builder a_2, whose a(key,
 * provider) rejects a null key or provider through h_2 and keeps insertion order in a
 * LinkedHashMap.
 */
package g.c;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

abstract class a<K, V, V2> implements d_2<Map<K, V2>> {
    private final Map<K, j.a.a<V>> a;
    
    a(Map<K, j.a.a<V>> providers) {
        this.a = Collections.unmodifiableMap(providers);
    }
    
    final Map<K, j.a.a<V>> a() {
        return this.a;
    }

    public static abstract class a_2<K, V, V2> {
        final LinkedHashMap<K, j.a.a<V>> a;
        
        a_2(int size) {
            this.a = b.b(size);
        }

        a_2<K, V, V2> a(K key, j.a.a<V> provider) {
            LinkedHashMap<K, j.a.a<V>> linkedHashMap = this.a;
            h_2.a(key, "key");
            h_2.a(provider, "provider");
            linkedHashMap.put(key, provider);
            return this;
        }
    }
}
