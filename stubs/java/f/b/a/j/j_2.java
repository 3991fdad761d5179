// Adapter for the shrunk name f.b.a.j.j_2: bridges com.apollographql.apollo.api.Operation
// (a()=name, b()=operationId, c()=responseFieldMapper, d()=queryDocument, e()=variables, a(D)=wrapData),
// with a = Operation.Data (a()=marshaller), b = Operation.Variables (b()=valueMap, a()=marshaller), a_4 = EMPTY_VARIABLES.
package f.b.a.j;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import java.util.Collections;
import java.util.Map;

// Operation is parameterized with Operation.Data (not D) so that classes implementing raw l_2/i_2 still get
// wrapData(Operation.Data) and responseFieldMapper() from the defaults below.
public interface j_2<D extends j_2.a, T, V extends Operation.Variables> extends Operation<Operation.Data, T, V> {
  b a_4 = new b() { };

  k_2 a();

  String b();

  o<D> c();

  String d();

  V e();

  T a(D data);

  @Override default OperationName name() { return a(); }

  @Override default String operationId() { return b(); }

  @SuppressWarnings("unchecked")
  @Override default ResponseFieldMapper<Operation.Data> responseFieldMapper() { return (ResponseFieldMapper<Operation.Data>) (ResponseFieldMapper<?>) c(); }

  @Override default String queryDocument() { return d(); }

  @Override default V variables() { return e(); }

  @SuppressWarnings("unchecked")
  @Override default T wrapData(Operation.Data data) { return a((D) data); }

  interface a extends Operation.Data {
    p a();

    @Override default ResponseFieldMarshaller marshaller() { return a(); }
  }

  abstract class b extends Operation.Variables {
    public Map<String, Object> b() { return Collections.emptyMap(); }

    public f_2 a() {
      return new f_2() {
        @Override public void a(g_2 writer) { }
      };
    }

    @Override public Map<String, Object> valueMap() { return b(); }

    @Override public InputFieldMarshaller marshaller() { return a(); }
  }
}
