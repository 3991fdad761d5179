// Adapter for the shrunk name f.b.a.j.k_2: bridges com.apollographql.apollo.api.OperationName (a()=name).
package f.b.a.j;

import com.apollographql.apollo.api.OperationName;

public interface k_2 extends OperationName {
  String a();

  @Override default String name() { return a(); }
}
