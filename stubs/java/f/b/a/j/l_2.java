// Adapter for the shrunk name f.b.a.j.l_2: com.apollographql.apollo.api.Query, bridged through j_2 (Operation).
package f.b.a.j;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;

public interface l_2<D extends j_2.a, T, V extends Operation.Variables> extends j_2<D, T, V>, Query<Operation.Data, T, V> {
}
