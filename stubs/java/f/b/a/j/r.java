// Adapter for the shrunk name f.b.a.j.r: wraps the real com.apollographql.apollo.api.ResponseWriter.
// a(f, String/Integer/Boolean/Double/p) = writeString/writeInt/writeBoolean/writeDouble/writeObject, a(n_2.c, v) = writeCustom,
// a(f, list, b) = writeList; nested a = ListItemWriter (a(p)=writeObject), b = ListWriter (a(list, a)=write).
package f.b.a.j;

import com.apollographql.apollo.api.ResponseWriter;
import java.util.List;

public final class r {
  public final ResponseWriter writer;

  public r(ResponseWriter writer) { this.writer = writer; }

  public void a(n_2 f, String value) { writer.writeString(f.field, value); }

  public void a(n_2 f, Integer value) { writer.writeInt(f.field, value); }

  public void a(n_2 f, Boolean value) { writer.writeBoolean(f.field, value); }

  public void a(n_2 f, Double value) { writer.writeDouble(f.field, value); }

  public void a(n_2 f, p marshaller) { writer.writeObject(f.field, marshaller); }

  public void a(n_2.c f, Object value) { writer.writeCustom(f.customField(), value); }

  public void a(n_2 f, List values, final b listWriter) {
    writer.writeList(f.field, values, new ResponseWriter.ListWriter() {
      @Override public void write(List items, ResponseWriter.ListItemWriter w) { listWriter.a(items, new a(w)); }
    });
  }

  public static final class a {
    public final ResponseWriter.ListItemWriter writer;

    public a(ResponseWriter.ListItemWriter writer) { this.writer = writer; }

    public void a(p marshaller) { writer.writeObject(marshaller); }
  }

  public interface b {
    void a(List items, a listItemWriter);
  }
}
