// Adapter for the shrunk name f.b.a.j.c: bridges com.apollographql.apollo.api.FragmentResponseFieldMapper (a(q, type)=map).
package f.b.a.j;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.ResponseReader;

public interface c<T> extends FragmentResponseFieldMapper<T> {
  T a(q reader, String conditionalType);

  @Override default T map(ResponseReader reader, String conditionalType) { return a(new q(reader), conditionalType); }
}
