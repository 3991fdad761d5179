// Adapter for the shrunk name f.b.a.j.s: bridges com.apollographql.apollo.api.ScalarType (a()=typeName, b()=javaType).
package f.b.a.j;

import com.apollographql.apollo.api.ScalarType;

public interface s extends ScalarType {
  String a();

  Class b();

  @Override default String typeName() { return a(); }

  @Override default Class javaType() { return b(); }
}
