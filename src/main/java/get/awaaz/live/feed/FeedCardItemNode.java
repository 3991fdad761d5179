/*
 * Models one feed-card item whose concrete kind is picked by its __typename, keeping that name
 * plus a Fragments holder with one nullable slot per supported kind. FeedCardItemNodeMapper takes
 * the value for fields[0] as the typename, then hands the reader and the field value given to its
 * callback to FragmentsMapper, which fills the slots whose POSSIBLE_TYPES list contains that
 * value. marshaller runs the other way: typename first, then the Fragments marshaller, which
 * forwards each non-null slot to the same writer. toString and hashCode are computed once and
 * cached, which holds because every data field is final.
 */
package get.awaaz.live.feed;

import f.b.a.j.c;
import f.b.a.j.n_2;
import f.b.a.j.o;
import f.b.a.j.p;
import f.b.a.j.q;
import f.b.a.j.r;
import f.b.a.j.u.g_2;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FeedCardItemNode implements f.b.a.j.d_2 {
  /**
   * The mapper and marshaller use these descriptors by index, so their order matters: index 0 is
   * the plain __typename, and index 1 reuses the same name together with the seven typenames this
   * node can take.
   */
  static final n_2[] fields = new n_2[] {
      n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      n_2.a("__typename", "__typename", Arrays.asList("Category", "Reporter", "Tag", "NewsItem", "FeedCardItemImage", "Location", "Poll"))
  };

  final String __typename;

  private final Fragments fragments;

  /**
   * Built on the first toString call and reused afterwards; transient keeps the cache out of Java
   * serialization.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a valid hash and cannot mark "not yet computed"; if two
   * threads race, both compute the same value from the final fields, so the result is still
   * consistent.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Both arguments go through g_2.a with a message naming the argument; because the fields are
   * final, the cached string and hash never go stale.
   */
  public FeedCardItemNode(String __typename, Fragments fragments) {
    this.__typename = g_2.a(__typename, "__typename == null");
    this.fragments = g_2.a(fragments, "fragments == null");
  }

  public Fragments fragments() {
    return this.fragments;
  }

  public p marshaller() {
    return new p() {
      @Override
      public void a(r writer) {
        // The typename goes out before the fragment data, matching the order in which the mapper
        // reads them.
        writer.a(fields[0], __typename);
        fragments.marshaller().a(writer);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "FeedCardItemNode{"
        + "__typename=" + __typename + ", "
        + "fragments=" + fragments
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Slot-level null handling is left to Fragments.equals; here both parts are required values.
    if (o instanceof FeedCardItemNode) {
      FeedCardItemNode that = (FeedCardItemNode) o;
      return this.__typename.equals(that.__typename)
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Worked example: if both component hashes were 0, h becomes 1 * 1000003 = 1000003, and the
      // second multiplication overflows int and wraps to -721379959; the wrap is harmless for
      // hashing.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Reads the typename first, then the fragments, and builds the node from both.
   */
  public static final class FeedCardItemNodeMapper implements o<FeedCardItemNode> {
    /**
     * Created once per mapper and reused for every item it reads.
     */
    final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

    @Override
    public FeedCardItemNode a(q reader) {
      final String __typename = reader.d(fields[0]);
      // The callback receives a field value, which is passed on as the conditionalType that
      // decides which fragment slots get filled.
      final Fragments fragments = reader.a(fields[1], new q.a<Fragments>() {
        @Override
        public Fragments a(String fieldValue, q reader) {
          return fragmentsMapper.a(reader, fieldValue);
        }
      });
      return new FeedCardItemNode(__typename, fragments);
    }
  }

  /**
   * Which slots are set depends on which POSSIBLE_TYPES lists contain the item's typename; all
   * other slots stay null, so callers must null-check every accessor.
   */
  public static class Fragments {
    final NewsItemFeedCard newsItemFeedCard;

    final Category2 hCCategory;

    final Reporter2 hCReporter;

    final PollItem pollItem;

    final City city;

    final FeedCardItemImage feedCardItemImage;

    final Tag tag;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Unlike the outer node, no argument is checked here, since null means "not this kind".
     */
    public Fragments(NewsItemFeedCard newsItemFeedCard, Category2 hCCategory,
        Reporter2 hCReporter, PollItem pollItem, City city,
        FeedCardItemImage feedCardItemImage, Tag tag) {
      this.newsItemFeedCard = newsItemFeedCard;
      this.hCCategory = hCCategory;
      this.hCReporter = hCReporter;
      this.pollItem = pollItem;
      this.city = city;
      this.feedCardItemImage = feedCardItemImage;
      this.tag = tag;
    }

    /**
     * News Item
     */
    public NewsItemFeedCard newsItemFeedCard() {
      return this.newsItemFeedCard;
    }

    /**
     * Category Item
     */
    public Category2 hCCategory() {
      return this.hCCategory;
    }

    /**
     * Reporter Item
     */
    public Reporter2 hCReporter() {
      return this.hCReporter;
    }

    /**
     * Poll Item
     */
    public PollItem pollItem() {
      return this.pollItem;
    }

    public City city() {
      return this.city;
    }

    /**
     * Image Item
     */
    public FeedCardItemImage feedCardItemImage() {
      return this.feedCardItemImage;
    }

    /**
     * Tag Item
     */
    public Tag tag() {
      return this.tag;
    }

    public p marshaller() {
      return new p() {
        @Override
        public void a(r writer) {
          // Each slot is forwarded only when present, in a fixed order; a local final copy is
          // taken before the call.
          if (newsItemFeedCard != null) {
            final NewsItemFeedCard $newsItemFeedCard = newsItemFeedCard;
            $newsItemFeedCard.marshaller().a(writer);
          }
          if (hCCategory != null) {
            final Category2 $hCCategory = hCCategory;
            $hCCategory.marshaller().a(writer);
          }
          if (hCReporter != null) {
            final Reporter2 $hCReporter = hCReporter;
            $hCReporter.marshaller().a(writer);
          }
          if (pollItem != null) {
            final PollItem $pollItem = pollItem;
            $pollItem.marshaller().a(writer);
          }
          if (city != null) {
            final City $city = city;
            $city.marshaller().a(writer);
          }
          if (feedCardItemImage != null) {
            final FeedCardItemImage $feedCardItemImage = feedCardItemImage;
            $feedCardItemImage.marshaller().a(writer);
          }
          if (tag != null) {
            final Tag $tag = tag;
            $tag.marshaller().a(writer);
          }
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The labels "category" and "reporter" differ from the field names hCCategory and
        // hCReporter.
        $toString = "Fragments{"
          + "newsItemFeedCard=" + newsItemFeedCard + ", "
          + "category=" + hCCategory + ", "
          + "reporter=" + hCReporter + ", "
          + "pollItem=" + pollItem + ", "
          + "city=" + city + ", "
          + "feedCardItemImage=" + feedCardItemImage + ", "
          + "tag=" + tag
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fragments) {
        Fragments that = (Fragments) o;
        // Each slot compares null-safely: two nulls are equal, a null and a non-null are not.
        return (this.newsItemFeedCard == null ? that.newsItemFeedCard == null : this.newsItemFeedCard.equals(that.newsItemFeedCard))
         && (this.hCCategory == null ? that.hCCategory == null : this.hCCategory.equals(that.hCCategory))
         && (this.hCReporter == null ? that.hCReporter == null : this.hCReporter.equals(that.hCReporter))
         && (this.pollItem == null ? that.pollItem == null : this.pollItem.equals(that.pollItem))
         && (this.city == null ? that.city == null : this.city.equals(that.city))
         && (this.feedCardItemImage == null ? that.feedCardItemImage == null : this.feedCardItemImage.equals(that.feedCardItemImage))
         && (this.tag == null ? that.tag == null : this.tag.equals(that.tag));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null slot contributes 0, so all-null Fragments still hash consistently with equals.
        h ^= (newsItemFeedCard == null) ? 0 : newsItemFeedCard.hashCode();
        h *= 1000003;
        h ^= (hCCategory == null) ? 0 : hCCategory.hashCode();
        h *= 1000003;
        h ^= (hCReporter == null) ? 0 : hCReporter.hashCode();
        h *= 1000003;
        h ^= (pollItem == null) ? 0 : pollItem.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (feedCardItemImage == null) ? 0 : feedCardItemImage.hashCode();
        h *= 1000003;
        h ^= (tag == null) ? 0 : tag.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class FragmentsMapper implements c<Fragments> {
      final NewsItemFeedCard.NewsItemFeedCardMapper newsItemFeedCardMapper = new NewsItemFeedCard.NewsItemFeedCardMapper();

      final Category2.CategoryMapper hCCategoryMapper = new Category2.CategoryMapper();

      final Reporter2.Mapper hCReporterMapper = new Reporter2.Mapper();

      final PollItem.Mapper pollItemMapper = new PollItem.Mapper();

      final City.Mapper cityMapper = new City.Mapper();

      final FeedCardItemImage.FeedCardItemImageMapper feedCardItemImageMapper = new FeedCardItemImage.FeedCardItemImageMapper();

      final Tag.TagMapper tagMapper = new Tag.TagMapper();

      /**
       * The checks are independent rather than else-if, so a typename listed in several
       * POSSIBLE_TYPES lists fills several slots, and one listed in none yields a Fragments with
       * every slot null, never a null result.
       */
      @Override
      public Fragments a(q reader, String conditionalType) {
        NewsItemFeedCard newsItemFeedCard = null;
        if (NewsItemFeedCard.POSSIBLE_TYPES.contains(conditionalType)) {
          newsItemFeedCard = newsItemFeedCardMapper.a(reader);
        }
        Category2 hCCategory = null;
        if (Category2.POSSIBLE_TYPES.contains(conditionalType)) {
          hCCategory = hCCategoryMapper.a(reader);
        }
        Reporter2 hCReporter = null;
        if (Reporter2.POSSIBLE_TYPES.contains(conditionalType)) {
          hCReporter = hCReporterMapper.a(reader);
        }
        PollItem pollItem = null;
        if (PollItem.POSSIBLE_TYPES.contains(conditionalType)) {
          pollItem = pollItemMapper.a(reader);
        }
        City city = null;
        if (City.POSSIBLE_TYPES.contains(conditionalType)) {
          city = cityMapper.a(reader);
        }
        FeedCardItemImage feedCardItemImage = null;
        if (FeedCardItemImage.POSSIBLE_TYPES.contains(conditionalType)) {
          feedCardItemImage = feedCardItemImageMapper.a(reader);
        }
        Tag tag = null;
        if (Tag.POSSIBLE_TYPES.contains(conditionalType)) {
          tag = tagMapper.a(reader);
        }
        return new Fragments(newsItemFeedCard, hCCategory, hCReporter, pollItem, city, feedCardItemImage, tag);
      }
    }
  }

  /**
   * The same seven typenames as the list in fields[1], in a different order.
   */
  public static final List<String> possibleTypes = Collections.unmodifiableList(Arrays.asList(new String[] {
    "NewsItem",
    "Category",
    "Location",
    "Poll",
    "Reporter",
    "FeedCardItemImage",
    "Tag"
  }));
}
