/*
 * Models a feed card of the show kind: typename, numeric id, title, CardType, Toggle sub_type and
 * a list of ShowNode entries, each holding a ContentType and a NewsOrPollNode that carries a
 * news-item or poll card fragment. Parsing descends FeedCardShowMapper, then ShowNodeMapper for
 * each list element, then NewsOrPollNodeMapper, then NewsOrPollFragmentsMapper, which picks
 * fragments by the typename passed to its callback. marshaller walks the same tree in the same
 * field order. Enums travel as text: the mappers convert with fromValue and the marshallers with
 * getValue. Each class caches its toString and hashCode in volatile transient fields.
 */
package get.awaaz.live.feed;

import f.b.a.j.c;
import f.b.a.j.n_2;
import f.b.a.j.o;
import f.b.a.j.q;
import f.b.a.j.r;
import f.b.a.j.u.g_2;
import get.awaaz.live.enums.CardType;
import get.awaaz.live.enums.ContentType;
import get.awaaz.live.enums.Toggle;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FeedCardShow implements f.b.a.j.d_2 {
  /**
   * Indices are shared by the mapper and the marshaller, so the order of these six descriptors
   * must not change.
   */
  static final n_2[] fields = new n_2[] {
      n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      n_2.c("id", "id", null, false, Collections.emptyList()),
      n_2.f("title", "title", null, false, Collections.emptyList()),
      n_2.f("type", "type", null, false, Collections.emptyList()),
      n_2.f("sub_type", "sub_type", null, false, Collections.emptyList()),
      n_2.d("nodes", "nodes", null, false, Collections.emptyList())
  };

  final String __typename;

  /**
   * Stored as a primitive, so unlike the other fields it has no null state.
   */
  final int id;

  final String title;

  final CardType type;

  final Toggle sub_type;

  final List<ShowNode> nodes;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Every reference argument goes through g_2.a with a message naming it, and id needs no check.
   * The mapper may pass null for type or sub_type when no text was read.
   */
  public FeedCardShow(String __typename, int id, String title,
      CardType type, Toggle sub_type, List<ShowNode> nodes) {
    this.__typename = g_2.a(__typename, "__typename == null");
    this.id = id;
    this.title = g_2.a(title, "title == null");
    this.type = g_2.a(type, "type == null");
    this.sub_type = g_2.a(sub_type, "sub_type == null");
    this.nodes = g_2.a(nodes, "nodes == null");
  }

  /**
   * Nodes containing card item
   */
  public List<ShowNode> nodes() {
    return this.nodes;
  }

  public f.b.a.j.p marshaller() {
    return new f.b.a.j.p() {
      @Override
      public void a(r writer) {
        writer.a(fields[0], __typename);
        writer.a(fields[1], id);
        writer.a(fields[2], title);
        // Each enum is written as its getValue string, the reverse of the fromValue conversion in
        // the mapper.
        writer.a(fields[3], type.getValue());
        writer.a(fields[4], sub_type.getValue());
        // The list is written through an r.b callback that passes each node's marshaller to
        // listItemWriter in list order.
        writer.a(fields[5], nodes, new r.b() {
          @Override
          public void a(List items, r.a listItemWriter) {
            // The unchecked cast is sound because items is the nodes list handed to the writer
            // just above.
            for (final ShowNode $item : (List<ShowNode>) items) {
              listItemWriter.a($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "FeedCardShow{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "type=" + type + ", "
        + "sub_type=" + sub_type + ", "
        + "nodes=" + nodes
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeedCardShow) {
      FeedCardShow that = (FeedCardShow) o;
      // Every field takes part, including the whole nodes list compared element by element through
      // List.equals.
      return this.__typename.equals(that.__typename)
       && this.id == that.id
       && this.title.equals(that.title)
       && this.type.equals(that.type)
       && this.sub_type.equals(that.sub_type)
       && this.nodes.equals(that.nodes);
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
      // id is mixed in directly because an int serves as its own hash.
      h ^= id;
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= sub_type.hashCode();
      h *= 1000003;
      h ^= nodes.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class FeedCardShowMapper implements o<FeedCardShow> {
    /**
     * One ShowNodeMapper instance serves every element of the nodes list.
     */
    final ShowNode.ShowNodeMapper showNodeMapper = new ShowNode.ShowNodeMapper();

    @Override
    public FeedCardShow a(q reader) {
      final String __typename = reader.d(fields[0]);
      final int id = reader.a(fields[1]);
      final String title = reader.d(fields[2]);
      // A missing value stays null instead of being passed to fromValue.
      final String type_CARD_TYPE = reader.d(fields[3]);
      final CardType type;
      if(type_CARD_TYPE != null) {
        type = CardType.fromValue(type_CARD_TYPE);
      } else {
        type  = null;
      }
      final String sub_type_TOGGLE = reader.d(fields[4]);
      final Toggle sub_type;
      if(sub_type_TOGGLE != null) {
        sub_type = Toggle.fromValue(sub_type_TOGGLE);
      } else {
        sub_type  = null;
      }
      // Each list element comes through a q.c callback, whose q.d_2 callback gets an object reader
      // that ShowNodeMapper turns into a ShowNode.
      final List<ShowNode> nodes = reader.a(fields[5], new q.c<ShowNode>() {
        @Override
        public ShowNode a(q.b reader) {
          return reader.a(new q.d_2<ShowNode>() {
            @Override
            public ShowNode a(q reader) {
              return showNodeMapper.a(reader);
            }
          });
        }
      });
      return new FeedCardShow(__typename, id, title, type, sub_type, nodes);
    }
  }

  /**
   * One entry of the show card: its content type and the nested news-or-poll node, all three
   * fields required.
   */
  public static class ShowNode {
    static final n_2[] fields = new n_2[] {
        n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
        n_2.f("item_type", "item_type", null, false, Collections.emptyList()),
        n_2.e("node", "node", null, false, Collections.emptyList())
    };

    final String __typename;

    final ContentType item_type;

    final NewsOrPollNode node;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ShowNode(String __typename, ContentType item_type,
        NewsOrPollNode node) {
      this.__typename = g_2.a(__typename, "__typename == null");
      this.item_type = g_2.a(item_type, "item_type == null");
      this.node = g_2.a(node, "node == null");
    }

    public ContentType item_type() {
      return this.item_type;
    }

    public NewsOrPollNode node() {
      return this.node;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(r writer) {
          writer.a(fields[0], __typename);
          writer.a(fields[1], item_type.getValue());
          // The node goes under its own descriptor, fields[2], as a nested marshaller, whereas
          // NewsOrPollNode writes its fragments into the same writer it was given.
          writer.a(fields[2], node.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The label reads "Node{" rather than the class name, which matters when searching logs.
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "item_type=" + item_type + ", "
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
      if (o instanceof ShowNode) {
        ShowNode that = (ShowNode) o;
        return this.__typename.equals(that.__typename)
         && this.item_type.equals(that.item_type)
         && this.node.equals(that.node);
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
        h ^= item_type.hashCode();
        h *= 1000003;
        h ^= node.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class ShowNodeMapper implements o<ShowNode> {
      final NewsOrPollNode.NewsOrPollNodeMapper newsOrPollNodeMapper = new NewsOrPollNode.NewsOrPollNodeMapper();

      @Override
      public ShowNode a(q reader) {
        final String __typename = reader.d(fields[0]);
        // Same null handling as the card's enums: absent text gives a null item_type.
        final String item_type_CONTENT_TYPE = reader.d(fields[1]);
        final ContentType item_type;
        if(item_type_CONTENT_TYPE != null) {
          item_type = ContentType.fromValue(item_type_CONTENT_TYPE);
        } else {
          item_type  = null;
        }
        // The nested object under fields[2] goes to NewsOrPollNodeMapper through a q.d_2 callback.
        final NewsOrPollNode node = reader.a(fields[2], new q.d_2<NewsOrPollNode>() {
          @Override
          public NewsOrPollNode a(q reader) {
            return newsOrPollNodeMapper.a(reader);
          }
        });
        return new ShowNode(__typename, item_type, node);
      }
    }
  }

  /**
   * Same typename-plus-fragments pattern as FeedCardItemNode, but only for the NewsItem and Poll
   * typenames listed in fields[1].
   */
  public static class NewsOrPollNode {
    static final n_2[] fields = new n_2[] {
        n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
        n_2.a("__typename", "__typename", Arrays.asList("NewsItem", "Poll"))
    };

    final String __typename;

    private final NewsOrPollFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NewsOrPollNode(String __typename, NewsOrPollFragments fragments) {
      this.__typename = g_2.a(__typename, "__typename == null");
      this.fragments = g_2.a(fragments, "fragments == null");
    }

    public NewsOrPollFragments fragments() {
      return this.fragments;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(r writer) {
          writer.a(fields[0], __typename);
          // Fragment data is written with the same writer instead of under a separate field.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The label reads "Node1{" rather than the class name.
        $toString = "Node1{"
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
      if (o instanceof NewsOrPollNode) {
        NewsOrPollNode that = (NewsOrPollNode) o;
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class NewsOrPollNodeMapper implements o<NewsOrPollNode> {
      final NewsOrPollFragments.NewsOrPollFragmentsMapper fragmentsMapper = new NewsOrPollFragments.NewsOrPollFragmentsMapper();

      @Override
      public NewsOrPollNode a(q reader) {
        final String __typename = reader.d(fields[0]);
        // The field value handed to this callback becomes conditionalType, which selects the news
        // or poll fragment.
        final NewsOrPollFragments fragments = reader.a(fields[1], new q.a<NewsOrPollFragments>() {
          @Override
          public NewsOrPollFragments a(String fieldValue, q reader) {
            return fragmentsMapper.a(reader, fieldValue);
          }
        });
        return new NewsOrPollNode(__typename, fragments);
      }
    }

    /**
     * Either slot may be null; which one is set depends on the POSSIBLE_TYPES checks in the
     * mapper.
     */
    public static class NewsOrPollFragments {
      final NewsItemFeedCard newsItemFeedCard;

      final PollItemFeedCard pollItemFeedCard;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public NewsOrPollFragments(NewsItemFeedCard newsItemFeedCard,
          PollItemFeedCard pollItemFeedCard) {
        this.newsItemFeedCard = newsItemFeedCard;
        this.pollItemFeedCard = pollItemFeedCard;
      }

      /**
       * News item card
       */
      public NewsItemFeedCard newsItemFeedCard() {
        return this.newsItemFeedCard;
      }

      /**
       * Poll item card
       */
      public PollItemFeedCard pollItemFeedCard() {
        return this.pollItemFeedCard;
      }

      public f.b.a.j.p marshaller() {
        return new f.b.a.j.p() {
          @Override
          public void a(r writer) {
            // Present slots are forwarded in a fixed order, news before poll, and null ones are
            // skipped.
            if (newsItemFeedCard != null) {
              final NewsItemFeedCard $newsItemFeedCard = newsItemFeedCard;
              $newsItemFeedCard.marshaller().a(writer);
            }
            if (pollItemFeedCard != null) {
              final PollItemFeedCard $pollItemFeedCard = pollItemFeedCard;
              $pollItemFeedCard.marshaller().a(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // The label "Fragments{" is the same one FeedCardItemNode.Fragments prints, so log
          // output alone does not tell the two apart.
          $toString = "Fragments{"
            + "newsItemFeedCard=" + newsItemFeedCard + ", "
            + "pollItemFeedCard=" + pollItemFeedCard
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NewsOrPollFragments) {
          NewsOrPollFragments that = (NewsOrPollFragments) o;
          return (this.newsItemFeedCard == null ? that.newsItemFeedCard == null : this.newsItemFeedCard.equals(that.newsItemFeedCard))
           && (this.pollItemFeedCard == null ? that.pollItemFeedCard == null : this.pollItemFeedCard.equals(that.pollItemFeedCard));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A null slot contributes 0, matching the null-safe equals.
          h ^= (newsItemFeedCard == null) ? 0 : newsItemFeedCard.hashCode();
          h *= 1000003;
          h ^= (pollItemFeedCard == null) ? 0 : pollItemFeedCard.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class NewsOrPollFragmentsMapper implements c<NewsOrPollFragments> {
        final NewsItemFeedCard.NewsItemFeedCardMapper newsItemFeedCardMapper = new NewsItemFeedCard.NewsItemFeedCardMapper();

        final PollItemFeedCard.Mapper pollItemFeedCardMapper = new PollItemFeedCard.Mapper();

        @Override
        public NewsOrPollFragments a(q reader, String conditionalType) {
          NewsItemFeedCard newsItemFeedCard = null;
          if (NewsItemFeedCard.POSSIBLE_TYPES.contains(conditionalType)) {
            newsItemFeedCard = newsItemFeedCardMapper.a(reader);
          }
          PollItemFeedCard pollItemFeedCard = null;
          if (PollItemFeedCard.POSSIBLE_TYPES.contains(conditionalType)) {
            pollItemFeedCard = pollItemFeedCardMapper.a(reader);
          }
          return new NewsOrPollFragments(newsItemFeedCard, pollItemFeedCard);
        }
      }
    }
  }

  /**
   * Only the single typename "FeedCard" is listed for this card.
   */
  public static final List<String> possibleTypes = Collections.unmodifiableList(Arrays.asList(new String[] {
    "FeedCard"
  }));
}
