// Stand-in for the shrunk name f.b.a.r.b = com.apollographql.apollo.response.CustomTypeValue (field a = value;
// nested f_2 = GraphQLString). The real class has a private constructor, so f.b.a.r.a converts to and from it.
package f.b.a.r;

public class b {
  public final Object a;

  public b(Object value) { this.a = value; }

  public static class f_2 extends b {
    public f_2(String value) { super(value); }
  }
}
