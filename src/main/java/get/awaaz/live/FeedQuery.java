/*
 * Describes one paged GraphQL feed request and its typed response. A caller sets up to three of
 * the six location and paging inputs through Builder, and they end up in Variables. The query
 * instance then exposes the query text, a fixed operation name, those variables and a response
 * mapper. Reading walks a chain of mappers from Data to GetFeedV2 to PageInfoField and Node, which
 * choose fragment objects from get.awaaz.live.feed by the concrete type name the reader supplies.
 * Writing runs the other way, each level writing its own fields and then delegating to its
 * children with the same writer, and every response class caches its toString and hashCode per
 * instance.
 */
package get.awaaz.live;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data fills the first two type parameters of l_2, which is why a(Data) below can hand back its
 * argument as it is.
 */
public final class FeedQuery implements f.b.a.j.l_2<FeedQuery.Data, FeedQuery.Data, FeedQuery.Variables> {
  /**
   * Shared by every instance; its a() returns the same name that the query document declares after
   * the query keyword.
   */
  public static final f.b.a.j.k_2 OPERATION_NAME = new f.b.a.j.k_2() {
    @Override
    public String a() {
      return "FeedQueryV2";
    }
  };

  /**
   * Built once in the constructor and returned by e(), so it holds the six inputs exactly as they
   * were passed.
   */
  private final Variables variables;

  /**
   * Each wrapper is passed to g_2.a with a message naming the argument before Variables is made,
   * and Variables receives the same six references the caller gave.
   */
  public FeedQuery(f.b.a.j.e_2<Integer> stateId, f.b.a.j.e_2<Integer> cityId, f.b.a.j.e_2<Integer> first,
      f.b.a.j.e_2<Integer> last, f.b.a.j.e_2<String> after,
      f.b.a.j.e_2<String> before) {
    f.b.a.j.u.g_2.a(stateId, "stateId == null");
    f.b.a.j.u.g_2.a(cityId, "cityId == null");
    f.b.a.j.u.g_2.a(first, "first == null");
    f.b.a.j.u.g_2.a(last, "last == null");
    f.b.a.j.u.g_2.a(after, "after == null");
    f.b.a.j.u.g_2.a(before, "before == null");
    variables = new Variables(stateId, cityId, first, last, after, before);
  }

  // Operation id
  @Override
  public String b() {
    return "14d06157b4c5fa374be81c0917f52da6376db0a0b7d0e8bd61cc890f37f76829";
  }

  // Query document
  @Override
  public String d() {
    // The operation name, the variable list and the getFeedV2 arguments here must stay in step
    // with OPERATION_NAME, Variables and the argument map in Data.FIELDS, and the nested
    // selections must match what GetFeedV2, PageInfoField, Node and the get.awaaz.live.feed
    // fragment mappers read. Fields written as original: compressed come back under the key
    // original, so the mappers read original, not compressed.
    return "query FeedQueryV2($stateId: Int, $cityId: Int, $first: Int, $last: Int, $after: String, $before: String) {\n"
      + "  getFeedV2(state_id: $stateId, city_id: $cityId, first: $first, last: $last, before: $before, after: $after) {\n"
      + "    __typename\n"
      + "    pageInfo {\n"
      + "      __typename\n"
      + "      ...PageInfo\n"
      + "    }\n"
      + "    nodes {\n"
      + "      __typename\n"
      + "      ...NewsItem\n"
      + "      ...FeedCard\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment PageInfo on PageInfo {\n"
      + "  __typename\n"
      + "  startCursor\n"
      + "  endCursor\n"
      + "  hasNextPage\n"
      + "  hasPreviousPage\n"
      + "}\n"
      + "fragment NewsItem on NewsItem {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  info\n"
      + "  breaking\n"
      + "  featured\n"
      + "  thumbnails {\n"
      + "    __typename\n"
      + "    original: compressed\n"
      + "    preview\n"
      + "  }\n"
      + "  video\n"
      + "  videos {\n"
      + "    __typename\n"
      + "    stream\n"
      + "  }\n"
      + "  reporter {\n"
      + "    __typename\n"
      + "    ...Reporter\n"
      + "  }\n"
      + "  categories {\n"
      + "    __typename\n"
      + "    ...Category\n"
      + "  }\n"
      + "  location {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "  }\n"
      + "  tehsil {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "  }\n"
      + "  subtitle\n"
      + "  show_location_on_video\n"
      + "  show_logo_on_video\n"
      + "  publish_at\n"
      + "}\n"
      + "fragment Reporter on Reporter {\n"
      + "  __typename\n"
      + "  id\n"
      + "  username\n"
      + "  bio\n"
      + "  name\n"
      + "  locations {\n"
      + "    __typename\n"
      + "    name\n"
      + "    id\n"
      + "  }\n"
      + "  images {\n"
      + "    __typename\n"
      + "    original: compressed\n"
      + "    preview\n"
      + "  }\n"
      + "  shareImages {\n"
      + "    __typename\n"
      + "    original\n"
      + "  }\n"
      + "  stories_published\n"
      + "  following\n"
      + "}\n"
      + "fragment Category on Category {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  position\n"
      + "  thumbnail\n"
      + "  following\n"
      + "}\n"
      + "fragment FeedCard on FeedCard {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  images {\n"
      + "    __typename\n"
      + "    original: compressed\n"
      + "    preview\n"
      + "  }\n"
      + "  type\n"
      + "  sub_type\n"
      + "  nodes {\n"
      + "    __typename\n"
      + "    ...FeedCardItem\n"
      + "  }\n"
      + "}\n"
      + "fragment FeedCardItem on FeedCardItem {\n"
      + "  __typename\n"
      + "  id\n"
      + "  item_type\n"
      + "  images {\n"
      + "    __typename\n"
      + "    original: compressed\n"
      + "    preview\n"
      + "  }\n"
      + "  text\n"
      + "  node {\n"
      + "    __typename\n"
      + "    ...FeedCardItemNode\n"
      + "  }\n"
      + "}\n"
      + "fragment FeedCardItemNode on FeedCardItemNode {\n"
      + "  __typename\n"
      + "  ...NewsItemFeedCard\n"
      + "  ...Category\n"
      + "  ...Reporter\n"
      + "  ...PollItem\n"
      + "  ...City\n"
      + "  ...FeedCardItemImage\n"
      + "  ...Tag\n"
      + "}\n"
      + "fragment NewsItemFeedCard on NewsItem {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  thumbnails {\n"
      + "    __typename\n"
      + "    original: compressed\n"
      + "    preview\n"
      + "  }\n"
      + "}\n"
      + "fragment PollItem on Poll {\n"
      + "  __typename\n"
      + "  id\n"
      + "  type\n"
      + "  question\n"
      + "  description\n"
      + "  images {\n"
      + "    __typename\n"
      + "    preview\n"
      + "    original: compressed\n"
      + "  }\n"
      + "  open\n"
      + "  total_votes\n"
      + "  locations {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "  }\n"
      + "  categories {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "  }\n"
      + "  poll_options {\n"
      + "    __typename\n"
      + "    id\n"
      + "    image\n"
      + "    total_votes\n"
      + "    answer_text\n"
      + "  }\n"
      + "  my_vote {\n"
      + "    __typename\n"
      + "    id\n"
      + "    poll_id\n"
      + "    poll_option_id\n"
      + "  }\n"
      + "}\n"
      + "fragment City on Location {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  thumbnails {\n"
      + "    __typename\n"
      + "    original: compressed\n"
      + "    preview\n"
      + "  }\n"
      + "  featured\n"
      + "}\n"
      + "fragment FeedCardItemImage on FeedCardItemImage {\n"
      + "  __typename\n"
      + "  cta\n"
      + "  images {\n"
      + "    __typename\n"
      + "    original: compressed\n"
      + "    preview\n"
      + "  }\n"
      + "}\n"
      + "fragment Tag on Tag {\n"
      + "  __typename\n"
      + "  id\n"
      + "}";
  }

  /**
   * Returns the parsed Data itself; no other type sits between the mapped response and what the
   * caller receives.
   */
  @Override
  public Data a(Data data) {
    return data;
  }

  /**
   * Returns the instance built in the constructor, so every call yields the same Variables and the
   * same map.
   */
  @Override
  public Variables e() {
    return variables;
  }

  /**
   * Creates a fresh Data.Mapper on each call, and that mapper builds its own GetFeedV2.Mapper, so
   * no mapper object is shared between calls.
   */
  @Override
  public f.b.a.j.o<Data> c() {
    return new Data.Mapper();
  }

  @Override
  public f.b.a.j.k_2 a() {
    return OPERATION_NAME;
  }

  /**
   * Starting point for callers: only stateId, first and after can be set, and build() passes the
   * rest as their field initializers left them.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects inputs before a FeedQuery is made. cityId, last and before have no setter here, so
   * build() always passes the wrapper from the no-argument e_2.a() for them.
   */
  public static final class Builder {
    /**
     * Each field starts from e_2.a() with no argument, and a setter replaces it with e_2.a(value);
     * Variables later puts a value in its map only if that wrapper's b flag is set.
     */
    private f.b.a.j.e_2<Integer> stateId = f.b.a.j.e_2.a();

    private f.b.a.j.e_2<Integer> cityId = f.b.a.j.e_2.a();

    private f.b.a.j.e_2<Integer> first = f.b.a.j.e_2.a();

    private f.b.a.j.e_2<Integer> last = f.b.a.j.e_2.a();

    private f.b.a.j.e_2<String> after = f.b.a.j.e_2.a();

    private f.b.a.j.e_2<String> before = f.b.a.j.e_2.a();

    Builder() {
    }

    /**
     * Replaces the earlier wrapper each time it is called, so with repeated calls the last one
     * wins.
     */
    public Builder stateId(Integer stateId) {
      this.stateId = f.b.a.j.e_2.a(stateId);
      return this;
    }

    /**
     * Page size input, sent as the query variable first, which the argument map in Data.FIELDS
     * binds to the first argument of getFeedV2.
     */
    public Builder first(Integer first) {
      this.first = f.b.a.j.e_2.a(first);
      return this;
    }

    /**
     * Cursor text passed through unchanged to the after argument of getFeedV2 via the $after
     * variable.
     */
    public Builder after(String after) {
      this.after = f.b.a.j.e_2.a(after);
      return this;
    }

    /**
     * Each call makes a new FeedQuery, and with it new Variables, from the wrappers held at that
     * moment, so the builder can be reused after building.
     */
    public FeedQuery build() {
      return new FeedQuery(stateId, cityId, first, last, after, before);
    }
  }

  /**
   * Keeps the six inputs in two forms: as e_2 wrappers read by the writer from a() and as a
   * name-to-value map from b(). Both paths test the same b flags in the same order, so a change to
   * one must be mirrored in the other.
   */
  public static final class Variables extends f.b.a.j.j_2.b {
    private final f.b.a.j.e_2<Integer> stateId;

    private final f.b.a.j.e_2<Integer> cityId;

    private final f.b.a.j.e_2<Integer> first;

    private final f.b.a.j.e_2<Integer> last;

    private final f.b.a.j.e_2<String> after;

    private final f.b.a.j.e_2<String> before;

    /**
     * LinkedHashMap keeps insertion order, so b() lists variables in the order stateId, cityId,
     * first, last, after, before, and transient makes Java serialization skip it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Example: if only stateId and first have b set, the map ends as {stateId=stateId.a,
     * first=first.a}, and the other four names are absent rather than mapped to null.
     */
    Variables(f.b.a.j.e_2<Integer> stateId, f.b.a.j.e_2<Integer> cityId, f.b.a.j.e_2<Integer> first,
        f.b.a.j.e_2<Integer> last, f.b.a.j.e_2<String> after,
        f.b.a.j.e_2<String> before) {
      this.stateId = stateId;
      this.cityId = cityId;
      this.first = first;
      this.last = last;
      this.after = after;
      this.before = before;
      // Only inputs that were explicitly set go into the map
      if (stateId.b) {
        valueMap.put("stateId", stateId.a);
      }
      if (cityId.b) {
        valueMap.put("cityId", cityId.a);
      }
      if (first.b) {
        valueMap.put("first", first.a);
      }
      if (last.b) {
        valueMap.put("last", last.a);
      }
      if (after.b) {
        valueMap.put("after", after.a);
      }
      if (before.b) {
        valueMap.put("before", before.a);
      }
    }

    /**
     * Returns a new writer callback on each call; it emits the same names and values as the map
     * from b(), for example only stateId and first when just those flags are set, and lets
     * IOException from the writer propagate.
     */
    @Override
    public f.b.a.j.f_2 a() {
      return new f.b.a.j.f_2() {
        @Override public void a(final f.b.a.j.g_2 writer) throws IOException {
          if (stateId.b) {
            writer.a("stateId", stateId.a);
          }
          if (cityId.b) {
            writer.a("cityId", cityId.a);
          }
          if (first.b) {
            writer.a("first", first.a);
          }
          if (last.b) {
            writer.a("last", last.a);
          }
          if (after.b) {
            writer.a("after", after.a);
          }
          if (before.b) {
            writer.a("before", before.a);
          }
        }
      };
    }

    /**
     * Wraps the internal map so callers cannot add or remove entries; the map is filled only in
     * the constructor, so its contents stay as built.
     */
    @Override
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response: it holds the single getFeedV2 object, with a() writing it back out and
   * Mapper reading it in.
   */
  public static class Data implements f.b.a.j.j_2.a {
    /**
     * One field entry whose argument map pairs each server argument name, such as state_id, with a
     * two-entry description pointing at a query variable, such as stateId, repeating the six
     * arguments in the query document. Index 0 is read by Mapper and written by a(), so the array
     * position is part of the contract.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
      f.b.a.j.n_2.e("getFeedV2", "getFeedV2", new f.b.a.j.u.f_2(6)
      .a("state_id", new f.b.a.j.u.f_2(2)
          .a("kind", "Variable")
          .a("variableName", "stateId")
          .a())
      .a("city_id", new f.b.a.j.u.f_2(2)
          .a("kind", "Variable")
          .a("variableName", "cityId")
          .a())
      .a("first", new f.b.a.j.u.f_2(2)
          .a("kind", "Variable")
          .a("variableName", "first")
          .a())
      .a("last", new f.b.a.j.u.f_2(2)
          .a("kind", "Variable")
          .a("variableName", "last")
          .a())
      .a("before", new f.b.a.j.u.f_2(2)
          .a("kind", "Variable")
          .a("variableName", "before")
          .a())
      .a("after", new f.b.a.j.u.f_2(2)
          .a("kind", "Variable")
          .a("variableName", "after")
          .a())
      .a(), false, Collections.emptyList())
    };

    final GetFeedV2 feedV2;

    /**
     * Per-instance caches for toString and hashCode; hashCodeComputed is written after
     * cachedHashCode, so under volatile ordering a thread that sees the flag true also sees the
     * stored hash.
     */
    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(GetFeedV2 getFeedV2) {
      f.b.a.j.u.g_2.a(getFeedV2, "getFeedV2 == null");
      this.feedV2 = getFeedV2;
    }

    public GetFeedV2 getFeedV22() {
      return this.feedV2;
    }

    /**
     * The returned callback writes getFeedV2 under FIELDS[0] and leaves the nested writing to
     * GetFeedV2.marshaller(), which creates its own callback.
     */
    @Override
    public f.b.a.j.p a() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], feedV2.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused; two threads may both build it, and they get equal text
      // from the same final field.
      if (this.cachedString == null) {
        this.cachedString = "Data{"
          + "getFeedV2=" + feedV2
          + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality rests on feedV2 alone, which in turn compares typename, pageInfo and nodes.
      if (o instanceof Data) {
        Data that = (Data) o;
        return feedV2.equals(that.feedV2);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With h starting at 1, the result is 1000003 XOR feedV2.hashCode(); a nested hash of 0
      // gives 1000003. Two threads may both compute it and store the same value.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= feedV2.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Holds one GetFeedV2.Mapper for its whole lifetime, so repeated a() calls reuse it.
     */
    public static final class Mapper implements f.b.a.j.o<Data> {
      final GetFeedV2.Mapper getFeedV2Mapper = new GetFeedV2.Mapper();

      @Override
      public Data a(f.b.a.j.q reader) {
        // The callback receives a reader for the nested getFeedV2 object and delegates to
        // getFeedV2Mapper; the Data constructor then gets whatever that returns.
        final GetFeedV2 getFeedV2 = reader.a(FIELDS[0], new f.b.a.j.q.d_2<GetFeedV2>() {
          @Override
          public GetFeedV2 a(f.b.a.j.q reader) {
            return getFeedV2Mapper.a(reader);
          }
        });
        return new Data(getFeedV2);
      }
    }
  }

  /**
   * Body of the getFeedV2 result: the type name, the paging cursors wrapped in PageInfoField, and
   * the list of feed nodes, each resolved by Node to a NewsItem or FeedCard fragment.
   */
  public static class GetFeedV2 {
    /**
     * Indexes 0, 1 and 2 are used by position in both marshaller() and Mapper, so inserting an
     * entry means updating both, and the order follows the selection order in the query document.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
      f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      f.b.a.j.n_2.e("pageInfo", "pageInfo", null, false, Collections.emptyList()),
      f.b.a.j.n_2.d("nodes", "nodes", null, false, Collections.emptyList())
    };

    final String typename;

    final PageInfoField pageInfo;

    final List<Node> nodes;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public GetFeedV2(String typename, PageInfoField pageInfo, List<Node> nodes) {
      f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.typename = typename;
      f.b.a.j.u.g_2.a(pageInfo, "pageInfo == null");
      this.pageInfo = pageInfo;
      f.b.a.j.u.g_2.a(nodes, "nodes == null");
      this.nodes = nodes;
    }

    public List<Node> getNodes() {
      return nodes;
    }

    public PageInfoField getPageInfo() {
      return pageInfo;
    }

    /**
     * Writes typename, then the page info through its own marshaller, then the list; the list
     * callback casts the raw List to List<Node> and hands each node's marshaller to listItemWriter
     * in list order.
     */
    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], pageInfo.marshaller());
          writer.a(FIELDS[2], nodes, new f.b.a.j.r.b() {
            @Override
            public void a(List items, f.b.a.j.r.a listItemWriter) {
              for (Node item : (List<Node>) items) {
                listItemWriter.a(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "GetFeedV2{"
          + "__typename=" + typename + ", "
          + "pageInfo=" + pageInfo + ", "
          + "nodes=" + nodes
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares all three fields with equals; List equality is positional, so the same nodes in a
      // different order make two results unequal.
      if (o instanceof GetFeedV2) {
        GetFeedV2 that = (GetFeedV2) o;
        return this.typename.equals(that.typename)
         && this.pageInfo.equals(that.pageInfo)
         && this.nodes.equals(that.nodes);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds three hashes as h = ((1000003 ^ t) * 1000003 ^ p) * 1000003 ^ n with int overflow
      // wrapping, where t, p and n are the hashes of typename, pageInfo and nodes; because of the
      // repeated multiply, swapping two inputs changes the result.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= nodes.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements f.b.a.j.o<GetFeedV2> {
      final PageInfoField.Mapper pageInfoMapper = new PageInfoField.Mapper();

      final Node.Mapper nodeMapper = new Node.Mapper();

      /**
       * Reads the fields in FIELDS order: the type name as a plain string, pageInfo as a nested
       * object through pageInfoMapper, then nodes, whose callback runs once per item and opens a
       * nested object reader for nodeMapper.
       */
      @Override
      public GetFeedV2 a(f.b.a.j.q reader) {
        final String typename = reader.d(FIELDS[0]);
        final PageInfoField pageInfo = reader.a(FIELDS[1], new f.b.a.j.q.d_2<PageInfoField>() {
          @Override
          public PageInfoField a(f.b.a.j.q reader) {
            return pageInfoMapper.a(reader);
          }
        });
        final List<Node> nodes = reader.a(FIELDS[2], new f.b.a.j.q.c<Node>() {
          @Override
          public Node a(f.b.a.j.q.b listItemReader) {
            return listItemReader.a(new f.b.a.j.q.d_2<Node>() {
              @Override
              public Node a(f.b.a.j.q reader) {
                return nodeMapper.a(reader);
              }
            });
          }
        });
        return new GetFeedV2(typename, pageInfo, nodes);
      }
    }
  }

  /**
   * Wraps the pageInfo object: its own __typename plus a Fragments holder carrying the PageInfo
   * fragment fields from get.awaaz.live.feed.
   */
  public static class PageInfoField {
    /**
     * Entry 1 reuses the __typename key and lists PageInfo as its only type name; the Mapper
     * callback for it receives the concrete type name as conditionalType.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
      f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      f.b.a.j.n_2.a("__typename", "__typename", Arrays.asList("PageInfo"))
    };

    final String typename;

    final Fragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageInfoField(String typename, Fragments fragments) {
      f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.typename = typename;
      f.b.a.j.u.g_2.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets the fragment write its own fields into the same writer, so
     * fragment fields land beside __typename rather than under a nested key.
     */
    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], typename);
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfoField) {
        PageInfoField that = (PageInfoField) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements f.b.a.j.o<PageInfoField> {
      final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

      @Override
      public PageInfoField a(f.b.a.j.q reader) {
        final String typename = reader.d(FIELDS[0]);
        // This callback form receives conditionalType alongside the reader, because
        // Fragments.Mapper needs that name to decide whether the PageInfo fragment applies.
        final Fragments fragments = reader.a(FIELDS[1], new f.b.a.j.q.a<Fragments>() {
          @Override
          public Fragments a(String conditionalType, f.b.a.j.q reader) {
            return fragmentsMapper.a(reader, conditionalType);
          }
        });
        return new PageInfoField(typename, fragments);
      }
    }

    /**
     * Holds the PageInfo fragment; Mapper fills it only when the concrete type name appears in
     * PageInfo.POSSIBLE_TYPES.
     */
    public static class Fragments {
      final get.awaaz.live.feed.PageInfo pageInfo;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(get.awaaz.live.feed.PageInfo pageInfo) {
        f.b.a.j.u.g_2.a(pageInfo, "pageInfo == null");
        this.pageInfo = pageInfo;
      }

      public get.awaaz.live.feed.PageInfo getPageInfo() {
        return this.pageInfo;
      }

      public f.b.a.j.p marshaller() {
        return new f.b.a.j.p() {
          @Override
          public void a(f.b.a.j.r writer) {
            if (pageInfo != null) {
              pageInfo.marshaller().a(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "pageInfo=" + pageInfo
            + "}";
        }
        return cachedString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.pageInfo.equals(that.pageInfo);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= pageInfo.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements f.b.a.j.c<Fragments> {
        final get.awaaz.live.feed.PageInfo.PageInfoMapper pageInfoFieldMapper = new get.awaaz.live.feed.PageInfo.PageInfoMapper();

        /**
         * If conditionalType is not in PageInfo.POSSIBLE_TYPES, pageInfo stays null and that null
         * reaches g_2.a with the message pageInfo == null before Fragments is built; on a match
         * the fragment fields are read from the same reader.
         */
        public Fragments a(f.b.a.j.q reader, String conditionalType) {
          get.awaaz.live.feed.PageInfo pageInfo = null;
          if (get.awaaz.live.feed.PageInfo.POSSIBLE_TYPES.contains(conditionalType)) {
            pageInfo = pageInfoFieldMapper.a(reader);
          }
          f.b.a.j.u.g_2.a(pageInfo, "pageInfo == null");
          return new Fragments(pageInfo);
        }
      }
    }
  }

  /**
   * One entry of nodes: its __typename plus a Fragments holding a NewsItem2, a FeedCard, or
   * neither, chosen from that type name.
   */
  public static class Node {
    /**
     * Entry 1 lists NewsItem and FeedCard, the two fragment spreads under nodes in the query
     * document; adding a spread there means adding its name here and a branch in Fragments.Mapper.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
      f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      f.b.a.j.n_2.a("__typename", "__typename", Arrays.asList("NewsItem", "FeedCard"))
    };

    final String typename;

    final Fragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Node(String typename, Fragments fragments) {
      f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.typename = typename;
      f.b.a.j.u.g_2.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public String getTypename() {
      return this.typename;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then delegates to Fragments, which writes every non-null fragment into
     * the same writer.
     */
    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], typename);
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Node{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads __typename first, then the conditional entry, whose callback supplies the concrete
     * type name used to choose fragments.
     */
    public static final class Mapper implements f.b.a.j.o<Node> {
      final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

      @Override
      public Node a(f.b.a.j.q reader) {
        final String typename = reader.d(FIELDS[0]);
        final Fragments fragments = reader.a(FIELDS[1], new f.b.a.j.q.a<Fragments>() {
          @Override
          public Fragments a(String conditionalType, f.b.a.j.q reader) {
            return fragmentsMapper.a(reader, conditionalType);
          }
        });
        return new Node(typename, fragments);
      }
    }

    /**
     * Unlike PageInfoField.Fragments, the constructor checks neither fragment, so both fields may
     * be null, for example when a node's type name is in neither POSSIBLE_TYPES set.
     */
    public static class Fragments {
      final get.awaaz.live.feed.NewsItem2 newsItem;

      final get.awaaz.live.feed.FeedCard feedCard;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(get.awaaz.live.feed.NewsItem2 newsItem, get.awaaz.live.feed.FeedCard feedCard) {
        this.newsItem = newsItem;
        this.feedCard = feedCard;
      }

      public get.awaaz.live.feed.NewsItem2 getNewsItem() {
        return this.newsItem;
      }

      public get.awaaz.live.feed.FeedCard getFeedCard() {
        return this.feedCard;
      }

      /**
       * Writes NewsItem2 fields, then FeedCard fields, skipping any that is null; with both null
       * nothing beyond __typename is written for the node.
       */
      public f.b.a.j.p marshaller() {
        return new f.b.a.j.p() {
          @Override
          public void a(f.b.a.j.r writer) {
            if (newsItem != null) {
              newsItem.marshaller().a(writer);
            }
            if (feedCard != null) {
              feedCard.marshaller().a(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "newsItem=" + newsItem + ", "
            + "feedCard=" + feedCard
            + "}";
        }
        return cachedString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Null-aware comparison, so two Fragments with both fields null are equal.
          return (this.newsItem == null ? that.newsItem == null : this.newsItem.equals(that.newsItem))
           && (this.feedCard == null ? that.feedCard == null : this.feedCard.equals(that.feedCard));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With both fields null, each XOR adds 0: h becomes 1 * 1000003 = 1000003, then 1000003 *
        // 1000003 = 1000006000009, which wraps in int arithmetic to -721379959, the cached result.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= (newsItem == null) ? 0 : newsItem.hashCode();
          h *= 1000003;
          h ^= (feedCard == null) ? 0 : feedCard.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      /**
       * Holds one mapper per fragment type for reuse. The two membership tests are independent, so
       * a type name present in both POSSIBLE_TYPES sets reads both fragments from the same reader,
       * and a name in neither leaves both null.
       */
      public static final class Mapper implements f.b.a.j.c<Fragments> {
        final get.awaaz.live.feed.NewsItem2.NewsItemMapper newsItemFieldMapper = new get.awaaz.live.feed.NewsItem2.NewsItemMapper();

        final get.awaaz.live.feed.FeedCard.Mapper feedCardFieldMapper = new get.awaaz.live.feed.FeedCard.Mapper();

        // Only the fragment matching the concrete type is read
        public Fragments a(f.b.a.j.q reader, String conditionalType) {
          get.awaaz.live.feed.NewsItem2 newsItem = null;
          if (get.awaaz.live.feed.NewsItem2.POSSIBLE_TYPES.contains(conditionalType)) {
            newsItem = newsItemFieldMapper.a(reader);
          }
          get.awaaz.live.feed.FeedCard feedCard = null;
          if (get.awaaz.live.feed.FeedCard.POSSIBLE_TYPES.contains(conditionalType)) {
            feedCard = feedCardFieldMapper.a(reader);
          }
          return new Fragments(newsItem, feedCard);
        }
      }
    }
  }
}
