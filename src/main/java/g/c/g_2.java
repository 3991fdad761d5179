/*
 * Builds a fixed map of keys to delegates through b, which comes from a(size) and takes entries
 * through a_5; b.a() passes the builder's own map, and get() returns the read-only map held by the
 * base class.
 */
package g.c;

import java.util.Map;

public final class g_2<K, V> extends a<K, V, j.a.a<V>> implements g.a<Map<K, j.a.a<V>>> {

    public static final class b<K, V> extends a.a_2<K, V, j.a.a<V>> {
        private b(int size) {
            super(size);
        }

        public b<K, V> a_5(K key, j.a.a<V> providerOfValue) {
            super.a(key, providerOfValue);
            return this;
        }

        public g_2<K, V> a() {
            return new g_2<>(this.a);
        }
    }

    public static <K, V> b<K, V> a(int size) {
        return new b<>(size);
    }

    private g_2(Map<K, j.a.a<V>> providers) {
        super(providers);
    }

    @Override
    public Map<K, j.a.a<V>> get() {
        return a();
    }
}
