// Adapter for the shrunk name f.b.a.j.i_2: com.apollographql.apollo.api.Mutation, bridged through j_2 (Operation).
package f.b.a.j;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;

public interface i_2<D extends j_2.a, T, V extends Operation.Variables> extends j_2<D, T, V>, Mutation<Operation.Data, T, V> {
}
