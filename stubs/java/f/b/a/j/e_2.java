// Stand-in for the shrunk name f.b.a.j.e_2 = com.apollographql.apollo.api.Input (final there, so not extended):
// fields a=value, b=defined; a()=absent, a(v)=fromNullable.
package f.b.a.j;

public final class e_2<V> {
  public final V a;
  public final boolean b;

  private e_2(V value, boolean defined) {
    this.a = value;
    this.b = defined;
  }

  public static <V> e_2<V> a() { return new e_2<>(null, false); }

  public static <V> e_2<V> a(V value) { return new e_2<>(value, true); }
}
