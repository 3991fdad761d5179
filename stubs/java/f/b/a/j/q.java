// Adapter for the shrunk name f.b.a.j.q: wraps the real com.apollographql.apollo.api.ResponseReader.
// d=readString, b=readBoolean, a(n_2)=readInt, c=readDouble, a(n_2.c)=readCustomType, a(f, d_2)=readObject,
// a(f, c)=readList, a(f, a)=readConditional; nested a/b/c/d_2 = ConditionalTypeReader/ListItemReader/ListReader/ObjectReader.
package f.b.a.j;

import com.apollographql.apollo.api.ResponseReader;
import java.util.List;

/**
 * No readLong here, though the library's ResponseReader has one.
 */
public final class q {
  public final ResponseReader reader;

  public q(ResponseReader reader) { this.reader = reader; }

  public String d(n_2 f) { return reader.readString(f.field); }

  public Boolean b(n_2 f) { return reader.readBoolean(f.field); }

  public Integer a(n_2 f) { return reader.readInt(f.field); }

  public Double c(n_2 f) { return reader.readDouble(f.field); }

  public <T> T a(n_2.c f) { return reader.readCustomType(f.customField()); }

  public <T> T a(n_2 f, final d_2<T> objectReader) {
    return reader.readObject(f.field, new ResponseReader.ObjectReader<T>() {
      @Override public T read(ResponseReader r) { return objectReader.a(new q(r)); }
    });
  }

  public <T> List<T> a(n_2 f, final c<T> listReader) {
    return reader.readList(f.field, new ResponseReader.ListReader<T>() {
      @Override public T read(ResponseReader.ListItemReader r) { return listReader.a(new b(r)); }
    });
  }

  public <T> T a(n_2 f, final a<T> conditionalReader) {
    return reader.readConditional(f.field, new ResponseReader.ConditionalTypeReader<T>() {
      @Override public T read(String conditionalType, ResponseReader r) { return conditionalReader.a(conditionalType, new q(r)); }
    });
  }

  public interface a<T> {
    T a(String conditionalType, q reader);
  }

  /**
   * Reads object items only; the library's ListItemReader also reads strings, numbers, booleans,
   * custom types and nested lists.
   */
  public static final class b {
    public final ResponseReader.ListItemReader reader;

    public b(ResponseReader.ListItemReader reader) { this.reader = reader; }

    public <T> T a(final d_2<T> objectReader) {
      return reader.readObject(new ResponseReader.ObjectReader<T>() {
        @Override public T read(ResponseReader r) { return objectReader.a(new q(r)); }
      });
    }
  }

  public interface c<T> {
    T a(b listItemReader);
  }

  public interface d_2<T> {
    T a(q reader);
  }
}
