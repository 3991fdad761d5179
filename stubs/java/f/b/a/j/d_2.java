// Adapter for the shrunk name f.b.a.j.d_2: com.apollographql.apollo.api.GraphqlFragment. The fragment classes name
// their marshaller either marshaller() or b(); each overrides one, and the other default forwards to it.
package f.b.a.j;

import com.apollographql.apollo.api.GraphqlFragment;

public interface d_2 extends GraphqlFragment {
  @Override default p marshaller() { return b(); }

  default p b() { return marshaller(); }
}
