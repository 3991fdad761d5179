// Adapter for the shrunk name f.b.a.j.p: bridges com.apollographql.apollo.api.ResponseFieldMarshaller (a(r)=marshal).
package f.b.a.j;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public interface p extends ResponseFieldMarshaller {
  void a(r writer);

  @Override default void marshal(ResponseWriter writer) { a(new r(writer)); }
}
