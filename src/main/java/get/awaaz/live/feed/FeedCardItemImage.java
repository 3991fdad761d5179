/*
 * Holds an image card, made of an optional cta string and a required Images value, and converts it
 * to and from the three-entry FIELDS array, using the same index order in both directions.
 * FeedCardItemImageMapper reads __typename and cta, hands the images entry to a reused
 * ImagesMapper, and builds the object. marshaller() writes the same entries back and delegates
 * images to that object's own marshaller. toString and hashCode are computed once and cached in
 * transient volatile fields.
 */
package get.awaaz.live.feed;

import f.b.a.j.d_2;
import f.b.a.j.n_2;
import f.b.a.j.o;
import f.b.a.j.p;
import f.b.a.j.q;
import f.b.a.j.r;
import f.b.a.j.u.g_2;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FeedCardItemImage implements d_2 {
  /**
   * marshaller() and the mapper address these entries by index 0 to 2. Only cta, which the
   * constructor stores without g_2.a, has true as its fourth argument.
   */
  static final n_2[] FIELDS = new n_2[] {
    n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
    n_2.f("cta", "cta", null, true, Collections.emptyList()),
    n_2.e("images", "images", null, false, Collections.emptyList())
  };

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("FeedCardItemImage"));

  final String __typename;

  final String cta;

  final Images images;

  /**
   * __typename and images go through g_2.a. cta is kept as given, and equals, hashCode and
   * toString all allow it to be null.
   */
  public FeedCardItemImage(String __typename, String cta, Images images) {
    this.__typename = g_2.a(__typename, "__typename == null");
    this.cta = cta;
    this.images = g_2.a(images, "images == null");
  }

  public String cta() {
    return this.cta;
  }

  public Images images() {
    return this.images;
  }

  public p marshaller() {
    return new p() {
      @Override
      public void a(r writer) {
        writer.a(FIELDS[0], FeedCardItemImage.this.__typename);
        writer.a(FIELDS[1], FeedCardItemImage.this.cta);
        writer.a(FIELDS[2], FeedCardItemImage.this.images.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "FeedCardItemImage{"
        + "__typename=" + __typename + ", "
        + "cta=" + cta + ", "
        + "images=" + images
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeedCardItemImage) {
      FeedCardItemImage that = (FeedCardItemImage) o;
      // cta uses the null-aware comparison. images is compared against another
      // FeedCardItemImage.Images, which is a separate class from FeedCardItem.Images. An Images
      // from that other class never equals one from here, even when it holds the same strings.
      return this.__typename.equals(that.__typename)
       && (this.cta == null ? that.cta == null : this.cta.equals(that.cta))
       && this.images.equals(that.images);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Start at 1, then for each field in turn multiply by 1000003 and XOR in that field's hash. A
    // null cta adds 0, so when cta is null, h after the second field is (1000003 ^ typenameHash) *
    // 1000003.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (cta == null) ? 0 : cta.hashCode();
      h *= 1000003;
      h ^= images.hashCode();
      // $hash is stored before the volatile flag, so a thread that sees the flag set also sees the
      // stored value.
      $hash = h;
      $hashCodeMemoized = true;
    }
    return $hash;
  }

  private transient volatile String $toString;

  private transient volatile int $hash;

  private transient volatile boolean $hashCodeMemoized;

  public static final class FeedCardItemImageMapper implements o<FeedCardItemImage> {
    final Images.ImagesMapper imagesFieldMapper = new Images.ImagesMapper();

    @Override
    public FeedCardItemImage a(q reader) {
      final String __typename = reader.d(FIELDS[0]);
      final String cta = reader.d(FIELDS[1]);
      // The callback forwards to the mapper field, so a single ImagesMapper serves every card this
      // mapper reads.
      final Images images = reader.a(FIELDS[2], new q.d_2<Images>() {
        @Override
        public Images a(q reader) {
          return imagesFieldMapper.a(reader);
        }
      });
      return new FeedCardItemImage(__typename, cta, images);
    }
  }

  /**
   * Matches FeedCardItem.Images field for field, including the original/compressed pairing in
   * FIELDS[1], but it is a distinct nested type.
   */
  public static class Images {
    static final n_2[] FIELDS = new n_2[] {
      n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      n_2.f("original", "compressed", null, true, Collections.emptyList()),
      n_2.f("preview", "preview", null, true, Collections.emptyList())
    };

    final String __typename;

    final String original;

    final String preview;

    public Images(String __typename, String original, String preview) {
      this.__typename = g_2.a(__typename, "__typename == null");
      this.original = original;
      this.preview = preview;
    }

    public String original() {
      return this.original;
    }

    public String preview() {
      return this.preview;
    }

    /**
     * Writes __typename, original and preview in FIELDS order. Null original or preview values are
     * passed to the writer unchanged.
     */
    public p marshaller() {
      return new p() {
        @Override
        public void a(r writer) {
          writer.a(FIELDS[0], Images.this.__typename);
          writer.a(FIELDS[1], Images.this.original);
          writer.a(FIELDS[2], Images.this.preview);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Images{"
          + "__typename=" + __typename + ", "
          + "original=" + original + ", "
          + "preview=" + preview
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Images) {
        Images that = (Images) o;
        return this.__typename.equals(that.__typename)
         && (this.original == null ? that.original == null : this.original.equals(that.original))
         && (this.preview == null ? that.preview == null : this.preview.equals(that.preview));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (original == null) ? 0 : original.hashCode();
        h *= 1000003;
        h ^= (preview == null) ? 0 : preview.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    public static final class ImagesMapper implements o<Images> {
      @Override
      public Images a(q reader) {
        // Reads entries 0 to 2 in the order marshaller() writes them. Only __typename goes through
        // g_2.a in the constructor.
        final String __typename = reader.d(FIELDS[0]);
        final String original = reader.d(FIELDS[1]);
        final String preview = reader.d(FIELDS[2]);
        return new Images(__typename, original, preview);
      }
    }
  }
}
