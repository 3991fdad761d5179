// Adapter for the shrunk name f.b.a.j.g_2: wraps the real com.apollographql.apollo.api.InputFieldWriter
// (a(name, String/Integer/Boolean/f_2) = writeString/writeInt/writeBoolean/writeObject, a(name, s, value) = writeCustom).
package f.b.a.j;

import com.apollographql.apollo.api.InputFieldWriter;
import java.io.IOException;

/**
 * No double, long or list writes, unlike the library's InputFieldWriter (writeDouble, writeLong,
 * writeList).
 */
public final class g_2 {
  public final InputFieldWriter delegate;

  public g_2(InputFieldWriter delegate) { this.delegate = delegate; }

  public void a(String name, String value) throws IOException { delegate.writeString(name, value); }

  public void a(String name, Integer value) throws IOException { delegate.writeInt(name, value); }

  public void a(String name, Boolean value) throws IOException { delegate.writeBoolean(name, value); }

  public void a(String name, f_2 value) throws IOException { delegate.writeObject(name, value); }

  public void a(String name, s type, Object value) throws IOException { delegate.writeCustom(name, type, value); }
}
