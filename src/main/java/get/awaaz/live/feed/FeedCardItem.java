/*
 * Holds one feed card as an immutable value and converts it to and from a field-by-field form laid
 * out by the static FIELDS arrays. FeedCardItemMapper reads the six FIELDS entries in index order,
 * hands the images and node entries to ImagesMapper and NodeMapper, and passes the results to the
 * constructor. marshaller() walks the same entries in the same order and hands each nested
 * object's own marshaller to the writer. Node adds one step: its mapper passes a conditional type
 * name to FragmentsMapper, which builds a FeedCardItemNode only when that name appears in
 * FeedCardItemNode.possibleTypes. Each class caches its toString and hashCode results in transient
 * volatile fields after the first call.
 */
package get.awaaz.live.feed;

import f.b.a.j.c;
import f.b.a.j.d_2;
import f.b.a.j.n_2;
import f.b.a.j.o;
import f.b.a.j.p;
import f.b.a.j.q;
import f.b.a.j.r;
import f.b.a.j.u.g_2;
import get.awaaz.live.enums.ContentType;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FeedCardItem implements d_2 {
  /**
   * Both marshaller() and FeedCardItemMapper address these entries as FIELDS[0] through FIELDS[5],
   * so inserting an entry shifts every later index in both places. The fourth argument is true
   * only for text, which is the one field the constructor stores without a g_2.a call.
   */
  static final n_2[] FIELDS = new n_2[] {
    n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
    n_2.c("id", "id", null, false, Collections.emptyList()),
    n_2.f("item_type", "item_type", null, false, Collections.emptyList()),
    n_2.e("images", "images", null, false, Collections.emptyList()),
    n_2.f("text", "text", null, true, Collections.emptyList()),
    n_2.e("node", "node", null, false, Collections.emptyList())
  };

  /**
   * This is a one-element unmodifiable list, so any attempt to add to it throws
   * UnsupportedOperationException.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("FeedCardItem"));

  final String __typename;

  final int id;

  final ContentType item_type;

  final Images images;

  final String text;

  final Node node;

  /**
   * Every argument except id and text goes through g_2.a with a message naming that argument. text
   * is stored as given, and equals, hashCode and toString each handle it being null.
   */
  public FeedCardItem(String __typename, int id, ContentType item_type, Images images,
      String text, Node node) {
    this.__typename = g_2.a(__typename, "__typename == null");
    this.id = id;
    this.item_type = g_2.a(item_type, "item_type == null");
    this.images = g_2.a(images, "images == null");
    this.text = text;
    this.node = g_2.a(node, "node == null");
  }

  public ContentType item_type() {
    return this.item_type;
  }

  public Images images() {
    return this.images;
  }

  public String text() {
    return this.text;
  }

  public Node node() {
    return this.node;
  }

  /**
   * Each call returns a new anonymous callback that reads this item's final fields when it runs,
   * so it always writes the values fixed at construction. images and node are passed as their own
   * marshallers rather than written inline, and item_type is written as the string from
   * getValue().
   */
  public p marshaller() {
    return new p() {
      @Override
      public void a(r writer) {
        writer.a(FIELDS[0], FeedCardItem.this.__typename);
        writer.a(FIELDS[1], FeedCardItem.this.id);
        writer.a(FIELDS[2], FeedCardItem.this.item_type.getValue());
        writer.a(FIELDS[3], FeedCardItem.this.images.marshaller());
        writer.a(FIELDS[4], FeedCardItem.this.text);
        writer.a(FIELDS[5], FeedCardItem.this.node.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    // The string is built once and then kept. Because every field is final, the cached string
    // cannot go stale. Two threads may both build it on their first call, but they produce equal
    // strings.
    if ($toString == null) {
      $toString = "FeedCardItem{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "item_type=" + item_type + ", "
        + "images=" + images + ", "
        + "text=" + text + ", "
        + "node=" + node
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // All six fields are compared. Only text uses the null-aware form; the other fields call
    // equals directly on this object's field. An instance of a subclass also passes the instanceof
    // test.
    if (o instanceof FeedCardItem) {
      FeedCardItem that = (FeedCardItem) o;
      return this.__typename.equals(that.__typename)
       && this.id == that.id
       && this.item_type.equals(that.item_type)
       && this.images.equals(that.images)
       && (this.text == null ? that.text == null : this.text.equals(that.text))
       && this.node.equals(that.node);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1. For each field in declaration order it is multiplied by 1000003 and
    // XORed with that field's hash, with int overflow wrapping. id contributes its int value and a
    // null text contributes 0. For id = 5, the step after __typename is h * 1000003 ^ 5.
    // Reordering the steps changes every resulting value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id;
      h *= 1000003;
      h ^= item_type.hashCode();
      h *= 1000003;
      h ^= images.hashCode();
      h *= 1000003;
      h ^= (text == null) ? 0 : text.hashCode();
      h *= 1000003;
      h ^= node.hashCode();
      // $hash is written before the volatile flag. Any thread that reads $hashCodeMemoized as true
      // therefore also sees the finished $hash. If the flag were set first, another thread could
      // return the default 0.
      $hash = h;
      $hashCodeMemoized = true;
    }
    return $hash;
  }

  private transient volatile String $toString;

  private transient volatile int $hash;

  private transient volatile boolean $hashCodeMemoized;

  public static final class FeedCardItemMapper implements o<FeedCardItem> {
    /**
     * Each nested mapper is created once per FeedCardItemMapper and reused for every item that
     * mapper reads.
     */
    final Images.ImagesMapper imagesFieldMapper = new Images.ImagesMapper();

    final Node.NodeMapper nodeFieldMapper = new Node.NodeMapper();

    @Override
    public FeedCardItem a(q reader) {
      final String __typename = reader.d(FIELDS[0]);
      final int id = reader.a(FIELDS[1]);
      final ContentType item_type;
      // item_type arrives as a string and is converted through ContentType.fromValue, the
      // counterpart of the getValue() call in marshaller(). A missing string yields null, and that
      // null then reaches the constructor's g_2.a call for item_type.
      String item_typeStr = reader.d(FIELDS[2]);
      item_type = item_typeStr!=null?
          ContentType.fromValue(item_typeStr):null;
      // The anonymous callback only forwards to imagesFieldMapper. The node entry below uses the
      // same pattern with nodeFieldMapper.
      final Images images = reader.a(FIELDS[3], new q.d_2<Images>() {
        @Override
        public Images a(q reader) {
          return imagesFieldMapper.a(reader);
        }
      });
      final String text = reader.d(FIELDS[4]);
      final Node node = reader.a(FIELDS[5], new q.d_2<Node>() {
        @Override
        public Node a(q reader) {
          return nodeFieldMapper.a(reader);
        }
      });
      return new FeedCardItem(__typename, id, item_type, images, text, node);
    }
  }

  /**
   * Wraps the object a feed card points at, keeping its __typename and a Fragments holder.
   * FIELDS[1] pairs __typename with a list of seven type names, one of which is FeedCardItemImage.
   */
  public static class Node {
    static final n_2[] FIELDS = new n_2[] {
      n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      n_2.a("__typename", "__typename", Arrays.asList("NewsItem", "Category", "Location", "Poll", "Reporter", "FeedCardItemImage", "Tag"))
    };

    final String __typename;

    private final Fragments fragments;

    public Node(String __typename, Fragments fragments) {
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
          writer.a(FIELDS[0], Node.this.__typename);
          // Fragment fields go into the same writer as __typename rather than under a nested
          // entry, so the node is written as one flat set of fields.
          Node.this.fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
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
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    public static final class NodeMapper implements o<Node> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Node a(q reader) {
        final String __typename = reader.d(FIELDS[0]);
        // This callback receives a conditional type name along with the reader and passes both to
        // FragmentsMapper. FragmentsMapper decides from that name whether to build a
        // FeedCardItemNode.
        final Fragments fragments = reader.a(FIELDS[1], new q.a<Fragments>() {
          @Override
          public Fragments a(String conditionalType, q reader) {
            return fragmentsFieldMapper.a(reader, conditionalType);
          }
        });
        return new Node(__typename, fragments);
      }
    }

    /**
     * Holds the single FeedCardItemNode view of a node. equals and hashCode depend on that field
     * alone.
     */
    public static class Fragments {
      final FeedCardItemNode feedCardItemNode;

      public Fragments(FeedCardItemNode feedCardItemNode) {
        this.feedCardItemNode = g_2.a(feedCardItemNode, "feedCardItemNode == null");
      }

      public FeedCardItemNode feedCardItemNode() {
        return this.feedCardItemNode;
      }

      public p marshaller() {
        return new p() {
          @Override
          public void a(r writer) {
            if (Fragments.this.feedCardItemNode != null) {
              Fragments.this.feedCardItemNode.marshaller().a(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "feedCardItemNode=" + feedCardItemNode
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
          return this.feedCardItemNode.equals(that.feedCardItemNode);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= feedCardItemNode.hashCode();
          $hash = h;
          $hashCodeMemoized = true;
        }
        return $hash;
      }

      private transient volatile String $toString;

      private transient volatile int $hash;

      private transient volatile boolean $hashCodeMemoized;

      public static final class FragmentsMapper implements c<Fragments> {
        final FeedCardItemNode.FeedCardItemNodeMapper feedCardItemNodeFieldMapper = new FeedCardItemNode.FeedCardItemNodeMapper();

        @Override
        public Fragments a(q reader, String conditionalType) {
          FeedCardItemNode feedCardItemNode = null;
          // The read happens only when conditionalType is in FeedCardItemNode.possibleTypes. For
          // any other type, feedCardItemNode stays null, and that null is what reaches g_2.a on
          // the next line.
          if (FeedCardItemNode.possibleTypes.contains(conditionalType)) {
            feedCardItemNode = feedCardItemNodeFieldMapper.a(reader);
          }
          return new Fragments(g_2.a(feedCardItemNode, "feedCardItemNode == null"));
        }
      }
    }
  }

  /**
   * Holds the image strings for the card. original and preview may each be null independently, and
   * both are compared and hashed in a null-aware way.
   */
  public static class Images {
    /**
     * The entry for original pairs it with the name compressed. It is the only entry in this file
     * whose first two strings differ.
     */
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
      // When original and preview are both null, the last two steps only multiply. In that case h
      // ends as ((1 * 1000003 ^ typenameHash) * 1000003) * 1000003, with int wrap.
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
        // Reads the three FIELDS entries in index order, which matches the order marshaller()
        // writes them.
        final String __typename = reader.d(FIELDS[0]);
        final String original = reader.d(FIELDS[1]);
        final String preview = reader.d(FIELDS[2]);
        return new Images(__typename, original, preview);
      }
    }
  }
}
