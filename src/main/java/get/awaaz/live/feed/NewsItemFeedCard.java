/*
 * Holds one card's type name, integer id, title and a nested Thumbnails value, and converts it to
 * and from the f.b.a.j writer and reader types. The FIELDS table fixes the keys and their order.
 * The marshaller writes entries in table order, and NewsItemFeedCardMapper reads them in that same
 * order, handing the nested object to a Thumbnails.ThumbnailsMapper. All fields are final, so
 * equals, the memoized hashCode and the cached toString all rest on the same unchanging values.
 */
package get.awaaz.live.feed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NewsItemFeedCard implements f.b.a.j.d_2 {
  /**
   * The marshaller and the mapper both use indexes 0 to 3 by position, so any reordering or
   * insertion must be made in both. Every entry here passes false as its fourth argument, while
   * Thumbnails passes true for its two optional strings.
   */
  static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
    f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
    f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()),
    f.b.a.j.n_2.f("title", "title", null, false, Collections.emptyList()),
    f.b.a.j.n_2.e("thumbnails", "thumbnails", null, false, Collections.emptyList())
  };

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[] {"NewsItem"}));

  final String typename;

  final int id;

  final String title;

  final Thumbnails thumbnails;

  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  /**
   * This flag is set only after cachedHashCode is written; because both are volatile, a thread
   * that reads true also sees the finished hash.
   */
  private transient volatile boolean hashCodeMemoized;

  /**
   * The typename, title and thumbnails arguments each go through f.b.a.j.u.g_2.a with a message
   * naming the field, and the returned value is what gets stored.
   */
  public NewsItemFeedCard(String typename, int id, String title,
      Thumbnails thumbnails) {
    this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
    this.id = id;
    this.title = f.b.a.j.u.g_2.a(title, "title == null");
    this.thumbnails = f.b.a.j.u.g_2.a(thumbnails, "thumbnails == null");
  }

  public int getId() {
    return this.id;
  }

  public String getTitle() {
    return this.title;
  }

  public f.b.a.j.p marshaller() {
    return new f.b.a.j.p() {
      @Override
      public void a(f.b.a.j.r writer) {
        writer.a(FIELDS[0], NewsItemFeedCard.this.typename);
        writer.a(FIELDS[1], NewsItemFeedCard.this.id);
        writer.a(FIELDS[2], NewsItemFeedCard.this.title);
        // The nested object is written through its own marshaller, so Thumbnails decides its own
        // field layout.
        writer.a(FIELDS[3], NewsItemFeedCard.this.thumbnails.marshaller());
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof NewsItemFeedCard) {
      NewsItemFeedCard that = (NewsItemFeedCard) o;
      return this.typename.equals(that.typename)
       && this.id == that.id
       && this.title.equals(that.title)
       && this.thumbnails.equals(that.thumbnails);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Two threads may both compute the hash, but they get the same number because every input is
    // final. Each step multiplies by 1000003 and then XORs one field, so an id of 5 enters as
    // ((1000003 ^ typename hash) * 1000003) ^ 5.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id;
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= thumbnails.hashCode();
      cachedHashCode = h;
      hashCodeMemoized = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    if (cachedToString == null) {
      cachedToString = "NewsItemFeedCard{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "thumbnails=" + thumbnails
        + "}";
    }
    return cachedToString;
  }

  public static final class NewsItemFeedCardMapper implements f.b.a.j.o<NewsItemFeedCard> {
    /**
     * One ThumbnailsMapper is created per outer mapper and reused for every card it reads.
     */
    final Thumbnails.ThumbnailsMapper thumbnailsMapper = new Thumbnails.ThumbnailsMapper();

    @Override
    public NewsItemFeedCard a(f.b.a.j.q reader) {
      final String typename = reader.d(FIELDS[0]);
      final int id = reader.a(FIELDS[1]);
      final String title = reader.d(FIELDS[2]);
      // The anonymous callback passes the reader it receives straight to thumbnailsMapper, so
      // nested parsing follows Thumbnails.FIELDS.
      final Thumbnails thumbnails = reader.a(FIELDS[3], new f.b.a.j.q.d_2<Thumbnails>() {
        @Override
        public Thumbnails a(f.b.a.j.q reader) {
          return thumbnailsMapper.a(reader);
        }
      });
      return new NewsItemFeedCard(typename, id, title, thumbnails);
    }
  }

  public static class Thumbnails {
    /**
     * The second entry pairs "original" with "compressed", and the Java field takes the first of
     * those names. Entries 1 and 2 pass true, matching the two values the constructor stores
     * without g_2.a.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
      f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      f.b.a.j.n_2.f("original", "compressed", null, true, Collections.emptyList()),
      f.b.a.j.n_2.f("preview", "preview", null, true, Collections.emptyList())
    };

    final String typename;

    final String original;

    final String preview;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public Thumbnails(String typename, String original, String preview) {
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      // Both original and preview may be null; equals compares them null-aware, and hashCode
      // hashes null as 0.
      this.original = original;
      this.preview = preview;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], Thumbnails.this.typename);
          writer.a(FIELDS[1], Thumbnails.this.original);
          writer.a(FIELDS[2], Thumbnails.this.preview);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (o instanceof Thumbnails) {
        Thumbnails that = (Thumbnails) o;
        return this.typename.equals(that.typename)
         && (this.original == null ? that.original == null : this.original.equals(that.original))
         && (this.preview == null ? that.preview == null : this.preview.equals(that.preview));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (original == null) ? 0 : original.hashCode();
        h *= 1000003;
        h ^= (preview == null) ? 0 : preview.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Thumbnails{"
          + "__typename=" + typename + ", "
          + "original=" + original + ", "
          + "preview=" + preview
          + "}";
      }
      return cachedToString;
    }

    public static final class ThumbnailsMapper implements f.b.a.j.o<Thumbnails> {
      @Override
      public Thumbnails a(f.b.a.j.q reader) {
        final String typename = reader.d(FIELDS[0]);
        final String original = reader.d(FIELDS[1]);
        final String preview = reader.d(FIELDS[2]);
        return new Thumbnails(typename, original, preview);
      }
    }
  }
}
