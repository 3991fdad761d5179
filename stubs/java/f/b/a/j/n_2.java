// Adapter for the shrunk name f.b.a.j.n_2: holds a real com.apollographql.apollo.api.ResponseField (its constructor is
// package-private, so it is wrapped). f=forString, a(5 args)=forBoolean, a(6 args)=forCustomType, a(3 args)=forFragment,
// b=forDouble, c=forInt, d=forList, e=forObject; nested c = ResponseField.CustomTypeField.
package f.b.a.j;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import java.util.List;
import java.util.Map;

/**
 * No factory wraps forLong or forEnum, which ResponseField itself offers.
 */
public class n_2 {
  public final ResponseField field;

  n_2(ResponseField field) { this.field = field; }

  public static n_2 f(String responseName, String fieldName, Map<String, Object> arguments, boolean optional, List<Condition> conditions) {
    return new n_2(ResponseField.forString(responseName, fieldName, arguments, optional, conditions));
  }

  public static n_2 a(String responseName, String fieldName, Map<String, Object> arguments, boolean optional, List<Condition> conditions) {
    return new n_2(ResponseField.forBoolean(responseName, fieldName, arguments, optional, conditions));
  }

  public static c a(String responseName, String fieldName, Map<String, Object> arguments, boolean optional, s scalarType, List<Condition> conditions) {
    return new c(ResponseField.forCustomType(responseName, fieldName, arguments, optional, scalarType, conditions));
  }

  public static n_2 a(String responseName, String fieldName, List<String> typeConditions) {
    return new n_2(ResponseField.forFragment(responseName, fieldName, typeConditions));
  }

  public static n_2 b(String responseName, String fieldName, Map<String, Object> arguments, boolean optional, List<Condition> conditions) {
    return new n_2(ResponseField.forDouble(responseName, fieldName, arguments, optional, conditions));
  }

  public static n_2 c(String responseName, String fieldName, Map<String, Object> arguments, boolean optional, List<Condition> conditions) {
    return new n_2(ResponseField.forInt(responseName, fieldName, arguments, optional, conditions));
  }

  public static n_2 d(String responseName, String fieldName, Map<String, Object> arguments, boolean optional, List<Condition> conditions) {
    return new n_2(ResponseField.forList(responseName, fieldName, arguments, optional, conditions));
  }

  public static n_2 e(String responseName, String fieldName, Map<String, Object> arguments, boolean optional, List<Condition> conditions) {
    return new n_2(ResponseField.forObject(responseName, fieldName, arguments, optional, conditions));
  }

  public static final class c extends n_2 {
    c(ResponseField.CustomTypeField field) { super(field); }

    public ResponseField.CustomTypeField customField() { return (ResponseField.CustomTypeField) field; }
  }
}
