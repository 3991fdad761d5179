// Adapter for the shrunk name f.b.a.j.f_2: bridges com.apollographql.apollo.api.InputFieldMarshaller (a(g_2)=marshal).
package f.b.a.j;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import java.io.IOException;

public interface f_2 extends InputFieldMarshaller {
  void a(g_2 writer) throws IOException;

  @Override default void marshal(InputFieldWriter writer) throws IOException { a(new g_2(writer)); }
}
