// Adapter for the shrunk name f.b.a.r.a: bridges com.apollographql.apollo.response.CustomTypeAdapter (a(b)=decode, a(T)=encode).
package f.b.a.r;

import com.apollographql.apollo.response.CustomTypeAdapter;
import com.apollographql.apollo.response.CustomTypeValue;

public interface a<T> extends CustomTypeAdapter<T> {
  T a(b value);

  b a(T value);

  @Override default T decode(CustomTypeValue value) { return a(new b(value.value)); }

  @Override default CustomTypeValue encode(T value) { return CustomTypeValue.fromRawValue(a(value).a); }
}
