// Adapter for the shrunk name f.b.a.j.u.f_2: com.apollographql.apollo.api.internal.UnmodifiableMapBuilder (a(k, v)=put, a()=build).
package f.b.a.j.u;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import java.util.Map;

public class f_2<K, V> extends UnmodifiableMapBuilder<K, V> {
  public f_2(int expectedSize) { super(expectedSize); }

  public f_2<K, V> a(K key, V value) {
    put(key, value);
    return this;
  }

  public Map<K, V> a() { return build(); }
}
