// Adapter for the shrunk name f.b.a.j.o: bridges com.apollographql.apollo.api.ResponseFieldMapper (a(q)=map).
package f.b.a.j;

import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseReader;

public interface o<T> extends ResponseFieldMapper<T> {
  T a(q reader);

  @Override default T map(ResponseReader reader) { return a(new q(reader)); }
}
