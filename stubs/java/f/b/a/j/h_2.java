// Adapter for the shrunk name f.b.a.j.h_2: bridges com.apollographql.apollo.api.InputType (a()=marshaller).
package f.b.a.j;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;

public interface h_2 extends InputType {
  f_2 a();

  @Override default InputFieldMarshaller marshaller() { return a(); }
}
