/*
 * Holds one page's two cursors and its next and previous flags, and converts them to and from a
 * field writer or reader using the FIELDS table. The marshaller and PageInfoMapper both walk
 * indexes 0 to 4 in the same order. Either cursor may be null, while the type name goes through
 * f.b.a.j.u.g_2.a. Equals, the memoized hashCode and the cached toString all use the same five
 * final fields.
 */
package get.awaaz.live.feed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PageInfo implements f.b.a.j.d_2 {
  /**
   * Entries 1 and 2 pass true and match the cursors, which the constructor stores without the
   * g_2.a call. Entries 3 and 4 are built with the a factory and are written and read as booleans.
   */
  static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
    f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
    f.b.a.j.n_2.f("startCursor", "startCursor", null, true, Collections.emptyList()),
    f.b.a.j.n_2.f("endCursor", "endCursor", null, true, Collections.emptyList()),
    f.b.a.j.n_2.a("hasNextPage", "hasNextPage", null, false, Collections.emptyList()),
    f.b.a.j.n_2.a("hasPreviousPage", "hasPreviousPage", null, false, Collections.emptyList())
  };

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[] {"PageInfo"}));

  final String typename;

  final String startCursor;

  final String endCursor;

  final boolean hasNextPage;

  final boolean hasPreviousPage;

  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeMemoized;

  public PageInfo(String typename, String startCursor, String endCursor, boolean hasNextPage,
      boolean hasPreviousPage) {
    this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
    this.startCursor = startCursor;
    this.endCursor = endCursor;
    this.hasNextPage = hasNextPage;
    this.hasPreviousPage = hasPreviousPage;
  }

  /**
   * getEndCursor and endCursor return the same field, so callers may use either one.
   */
  public String getEndCursor() {
    return this.endCursor;
  }

  public String endCursor() {
    return this.endCursor;
  }

  public boolean getHasNextPage() {
    return this.hasNextPage;
  }

  public f.b.a.j.p marshaller() {
    return new f.b.a.j.p() {
      @Override
      public void a(f.b.a.j.r writer) {
        writer.a(FIELDS[0], PageInfo.this.typename);
        writer.a(FIELDS[1], PageInfo.this.startCursor);
        writer.a(FIELDS[2], PageInfo.this.endCursor);
        writer.a(FIELDS[3], PageInfo.this.hasNextPage);
        writer.a(FIELDS[4], PageInfo.this.hasPreviousPage);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof PageInfo) {
      PageInfo that = (PageInfo) o;
      return this.typename.equals(that.typename)
       && (this.startCursor == null ? that.startCursor == null : this.startCursor.equals(that.startCursor))
       && (this.endCursor == null ? that.endCursor == null : this.endCursor.equals(that.endCursor))
       && this.hasNextPage == that.hasNextPage
       && this.hasPreviousPage == that.hasPreviousPage;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The booleans contribute through Boolean.hashCode, which is 1231 for true and 1237 for false,
    // so flipping hasNextPage changes the fourth XOR term. A null cursor contributes 0.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= (startCursor == null) ? 0 : startCursor.hashCode();
      h *= 1000003;
      h ^= (endCursor == null) ? 0 : endCursor.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(hasNextPage).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(hasPreviousPage).hashCode();
      cachedHashCode = h;
      hashCodeMemoized = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // The string is built once and reused; since every field is final, the cached text always
    // matches the object.
    if (cachedToString == null) {
      cachedToString = "PageInfo{"
        + "__typename=" + typename + ", "
        + "startCursor=" + startCursor + ", "
        + "endCursor=" + endCursor + ", "
        + "hasNextPage=" + hasNextPage + ", "
        + "hasPreviousPage=" + hasPreviousPage
        + "}";
    }
    return cachedToString;
  }

  public static final class PageInfoMapper implements f.b.a.j.o<PageInfo> {
    @Override
    public PageInfo a(f.b.a.j.q reader) {
      // The fields are read in FIELDS order and passed to the constructor, so the typename from
      // entry 0 gets the same g_2.a step as any other construction.
      final String typename = reader.d(FIELDS[0]);
      final String startCursor = reader.d(FIELDS[1]);
      final String endCursor = reader.d(FIELDS[2]);
      final boolean hasNextPage = reader.b(FIELDS[3]);
      final boolean hasPreviousPage = reader.b(FIELDS[4]);
      return new PageInfo(typename, startCursor, endCursor, hasNextPage, hasPreviousPage);
    }
  }
}
