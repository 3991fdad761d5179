package g.c;

import java.util.LinkedHashMap;

/**
 * dagger.internal.DaggerCollections: b(n) = newLinkedHashMapWithExpectedSize.
 */
final class b {
    private b() {
    }

    static <K, V> LinkedHashMap<K, V> b(int expectedSize) {
        // Sized so that expectedSize entries fit without a rehash at the default load factor.
        return new LinkedHashMap<>(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f));
    }
}
