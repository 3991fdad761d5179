/*
 * Collects key-value pairs through chained a(key, value) calls, then a() hands out a read-only
 * view of them, or the shared empty map if none were added.
 */
package g.c;

import java.util.Collections;
import java.util.Map;

public final class f_2<K, V> {
    private final Map<K, V> a;

    private f_2(int size) {
        this.a = b.b(size);
    }

    public static <K, V> f_2<K, V> a(int size) {
        return new f_2<>(size);
    }

    public f_2<K, V> a(K key, V value) {
        this.a.put(key, value);
        return this;
    }

    public Map<K, V> a() {
        return this.a.size() != 0 ? Collections.unmodifiableMap(this.a) : Collections.emptyMap();
    }
}
