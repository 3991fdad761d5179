// Adapter for the shrunk name f.b.a.j.u.g_2: com.apollographql.apollo.api.internal.Utils (a(ref, message)=checkNotNull).
package f.b.a.j.u;

import com.apollographql.apollo.api.internal.Utils;

public final class g_2 {
  private g_2() { }

  public static <T> T a(T reference, Object errorMessage) { return Utils.checkNotNull(reference, errorMessage); }
}
