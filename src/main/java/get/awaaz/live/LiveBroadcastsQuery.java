/*
 * Describes one GraphQL request that fetches up to twenty live broadcasts for a city, optionally
 * filtered by a live flag, and turns the reply into nested value objects. Callers build it with
 * Builder or the constructor, and the int cityId and the optional flag are captured once in
 * Variables, which both writes them out and exposes them as a read-only map. Parsing runs
 * top-down: DataMapper reads the aliased root field through LiveBroadcastsMapper, which reads each
 * Node and the PageInfo, and these hand the fragment-level reads to the LiveBroadcast and PageInfo
 * mappers of the feed package. Each nested class keeps a FIELDS array whose positions its mapper
 * and marshaller both use, and caches its hashCode and toString after first use.
 */
package get.awaaz.live;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data serves as both type arguments for the raw and wrapped result, since a(Data) hands its
 * argument back unchanged.
 */
public final class LiveBroadcastsQuery implements f.b.a.j.l_2<LiveBroadcastsQuery.Data, LiveBroadcastsQuery.Data, LiveBroadcastsQuery.Variables> {
  /**
   * Shared by every instance; its a() reports the same name that opens the query text in d().
   */
  public static final f.b.a.j.k_2 OPERATION_NAME = new f.b.a.j.k_2() {
    @Override
    public String a() {
      return "liveBroadcasts";
    }
  };

  private final Variables variables;

  /**
   * isLive goes through the g_2.a check with its message before use, while cityId is a primitive
   * and needs none; both are fixed in Variables here, so the inputs cannot change after
   * construction.
   */
  public LiveBroadcastsQuery(int cityId, f.b.a.j.e_2<Boolean> isLive) {
    f.b.a.j.u.g_2.a(isLive, "isLive == null");
    variables = new Variables(cityId, isLive);
  }

  @Override
  public String b() {
    // Returns a fixed string that does not depend on the variables, so every instance of this
    // query reports the same value.
    return "307f747fdedc7d66e0c983e8e30e08414afb9ab486e4e06c7a576da7d979bf77";
  }

  @Override
  public String d() {
    // The alias liveBroadcasts renames getAllLiveBroadcasts in the reply, and the literal first:
    // 20 caps each reply at twenty nodes; Data's static block repeats these names and the value 20
    // in its argument map, so a change here must be mirrored there. Every selection set also asks
    // for __typename, which the nested mappers read before anything else.
    return "query liveBroadcasts($cityId: Int!, $isLive: Boolean) {\n"
        + "  liveBroadcasts: getAllLiveBroadcasts(live: $isLive, location_id: $cityId, first: 20) {\n"
        + "    __typename\n"
        + "    nodes {\n"
        + "      __typename\n"
        + "      ...Broadcast\n"
        + "    }\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      ...PageInfo\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment Broadcast on LiveBroadcast {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  reporter_id\n"
        + "  started_at\n"
        + "  ended_at\n"
        + "  created_at\n"
        + "  updated_at\n"
        + "  broadcast_reason\n"
        + "  reporter {\n"
        + "    __typename\n"
        + "    name\n"
        + "    images {\n"
        + "      __typename\n"
        + "      compressed\n"
        + "      original: preview\n"
        + "    }\n"
        + "  }\n"
        + "  cover_images {\n"
        + "    __typename\n"
        + "    compressed\n"
        + "    original: preview\n"
        + "  }\n"
        + "  location {\n"
        + "    __typename\n"
        + "    name\n"
        + "    state {\n"
        + "      __typename\n"
        + "      name\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment PageInfo on PageInfo {\n"
        + "  __typename\n"
        + "  startCursor\n"
        + "  endCursor\n"
        + "  hasNextPage\n"
        + "  hasPreviousPage\n"
        + "}";
  }

  /**
   * The parsed Data is returned untouched, so the caller gets the very object DataMapper built.
   */
  @Override
  public Data a(Data data) {
    return data;
  }

  @Override
  public Variables e() {
    return variables;
  }

  /**
   * A fresh DataMapper is created per call, and each one builds its own chain of nested mappers
   * through field initialisers.
   */
  @Override public f.b.a.j.o<Data> c() {
    return new Data.DataMapper();
  }

  @Override
  public f.b.a.j.k_2 a() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Data implements f.b.a.j.j_2.a {
    static final f.b.a.j.n_2[] FIELDS;

    static {
      // Each argument that refers to a variable is a two-entry map of kind and variableName, so
      // live points at isLive and location_id at cityId, while first is the literal 20; what gets
      // stored is each inner map's a() result, not the f_2 builder itself.
      f.b.a.j.u.f_2 arguments = new f.b.a.j.u.f_2<>(3);
      f.b.a.j.u.f_2 isLiveVariable = new f.b.a.j.u.f_2<>(2);
      isLiveVariable.a("kind", "Variable");
      isLiveVariable.a("variableName", "isLive");
      arguments.a("live", isLiveVariable.a());
      f.b.a.j.u.f_2 cityIdVariable = new f.b.a.j.u.f_2<>(2);
      cityIdVariable.a("kind", "Variable");
      cityIdVariable.a("variableName", "cityId");
      arguments.a("location_id", cityIdVariable.a());
      arguments.a("first", Integer.valueOf(20));
      // The response key and the field name differ because of the alias in the query text; both
      // the DataMapper and the marshaller reach this entry as FIELDS[0].
      FIELDS = new f.b.a.j.n_2[] {
        f.b.a.j.n_2.e("liveBroadcasts", "getAllLiveBroadcasts", arguments.a(), false, Collections.emptyList())
      };
    }

    final LiveBroadcasts liveBroadcasts;

    /**
     * These three transient volatile fields cache toString and hashCode; two threads may both
     * compute them on first use, but because every input is final they store the same value.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(LiveBroadcasts liveBroadcasts) {
      this.liveBroadcasts = f.b.a.j.u.g_2.a(liveBroadcasts, "liveBroadcasts == null");
    }

    @Override
    public f.b.a.j.p a() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          // The root writes only its one field and leaves the nested content to the LiveBroadcasts
          // marshaller.
          writer.a(FIELDS[0], liveBroadcasts.marshaller());
        }
      };
    }

    public LiveBroadcasts getLiveBroadcasts() {
      return liveBroadcasts;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.liveBroadcasts.equals(that.liveBroadcasts);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003 and XORs the child's hash; with a child hash of 5 the
      // result is 1000003 ^ 5 = 1000006. The flag is written after cachedHashCode, so a thread
      // that sees it true also sees the stored value.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= liveBroadcasts.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Built on first call and reused afterwards; it relies on the child's toString, which is
      // cached in the same way.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "liveBroadcasts=" + liveBroadcasts
          + "}";
      }
      return cachedToString;
    }

    public static final class DataMapper implements f.b.a.j.o<Data> {
      final LiveBroadcasts.LiveBroadcastsMapper liveBroadcastsMapper = new LiveBroadcasts.LiveBroadcastsMapper();

      @Override
      public Data a(f.b.a.j.q reader) {
        // The callback receives a reader and passes it straight to the one liveBroadcastsMapper
        // this DataMapper owns.
        final LiveBroadcasts liveBroadcasts = reader.a(FIELDS[0], new f.b.a.j.q.d_2<LiveBroadcasts>() {
          @Override
          public LiveBroadcasts a(f.b.a.j.q reader) {
            return liveBroadcastsMapper.a(reader);
          }
        });
        // Whatever reader.a returned, null included, goes to the constructor's g_2.a check as is.
        return new Data(liveBroadcasts);
      }
    }
  }

  /**
   * This nested PageInfo is a separate type from get.awaaz.live.feed.PageInfo, which is why the
   * feed type is written with its full package name everywhere in this file.
   */
  public static class PageInfo {
    /**
     * FIELDS[0] carries the __typename string and FIELDS[1] is built by n_2.a with a type list
     * holding PageInfo; the mapper and marshaller use them in this order.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
      f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      f.b.a.j.n_2.a("__typename", "__typename", Arrays.asList("PageInfo"))
    };

    final String typename;

    private final PageInfoFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageInfo(String typename, PageInfoFragments fragments) {
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.fragments = f.b.a.j.u.g_2.a(fragments, "fragments == null");
    }

    /**
     * __typename is written first, then the fragments write their fields using the same writer
     * object rather than a separate one.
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
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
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

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class PageInfoMapper implements f.b.a.j.o<PageInfo> {
      final PageInfoFragments.PageInfoFragmentsMapper pageInfoFragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo a(f.b.a.j.q reader) {
        final String __typename = reader.d(FIELDS[0]);
        // The callback gets conditionalType and a reader and passes them, in swapped order, to
        // pageInfoFragmentsMapper, which decides from conditionalType whether to read anything.
        final PageInfoFragments fragments = reader.a(FIELDS[1], new f.b.a.j.q.a<PageInfoFragments>() {
          @Override
          public PageInfoFragments a(String conditionalType, f.b.a.j.q reader) {
            return pageInfoFragmentsMapper.a(reader, conditionalType);
          }
        });
        return new PageInfo(__typename, fragments);
      }
    }

    public static class PageInfoFragments {
      final get.awaaz.live.feed.PageInfo pageInfo;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public PageInfoFragments(get.awaaz.live.feed.PageInfo pageInfo) {
        this.pageInfo = f.b.a.j.u.g_2.a(pageInfo, "pageInfo == null");
      }

      public f.b.a.j.p marshaller() {
        return new f.b.a.j.p() {
          @Override
          public void a(f.b.a.j.r writer) {
            final get.awaaz.live.feed.PageInfo $pageInfo = pageInfo;
            // The value is copied into a local before the check; when it is non-null, the feed
            // object's marshaller writes into the same writer.
            if ($pageInfo != null) {
              $pageInfo.marshaller().a(writer);
            }
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PageInfoFragments) {
          PageInfoFragments that = (PageInfoFragments) o;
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

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "pageInfo=" + pageInfo
            + "}";
        }
        return cachedToString;
      }

      public static final class PageInfoFragmentsMapper implements f.b.a.j.c<PageInfoFragments> {
        final get.awaaz.live.feed.PageInfo.PageInfoMapper pageInfoMapper = new get.awaaz.live.feed.PageInfo.PageInfoMapper();

        /**
         * pageInfo stays null unless conditionalType is among the feed PageInfo's POSSIBLE_TYPES;
         * both outcomes end in the same g_2.a call, so a type outside that set reaches it as null.
         */
        public PageInfoFragments a(f.b.a.j.q reader, String conditionalType) {
          get.awaaz.live.feed.PageInfo pageInfo = null;
          if (get.awaaz.live.feed.PageInfo.POSSIBLE_TYPES.contains(conditionalType)) {
            pageInfo = pageInfoMapper.a(reader);
          }
          return new PageInfoFragments(f.b.a.j.u.g_2.a(pageInfo, "pageInfo == null"));
        }
      }
    }
  }

  /**
   * Mirrors the connection block of the reply: its __typename, the nodes list and the page info.
   */
  public static class LiveBroadcasts {
    /**
     * Indexes 0, 1 and 2 are used by position in both LiveBroadcastsMapper and the marshaller, so
     * adding or reordering an entry means updating both.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
      f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      f.b.a.j.n_2.d("nodes", "nodes", null, false, Collections.emptyList()),
      f.b.a.j.n_2.e("pageInfo", "pageInfo", null, false, Collections.emptyList())
    };

    final String typename;

    final List<Node> nodes;

    final PageInfo pageInfo;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public LiveBroadcasts(String typename, List<Node> nodes, PageInfo pageInfo) {
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.nodes = f.b.a.j.u.g_2.a(nodes, "nodes == null");
      this.pageInfo = f.b.a.j.u.g_2.a(pageInfo, "pageInfo == null");
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], typename);
          // The callback casts the raw list back to Node, so the writer must hand it the same
          // nodes list given with FIELDS[1]; items are written in list order, each by its own
          // marshaller.
          writer.a(FIELDS[1], nodes, new f.b.a.j.r.b() {
            @Override
            public void a(List items, f.b.a.j.r.a listItemWriter) {
              for (Node item : (List<Node>) items) {
                listItemWriter.a(item.marshaller());
              }
            }
          });
          writer.a(FIELDS[2], pageInfo.marshaller());
        }
      };
    }

    public List<Node> getNodes() {
      return this.nodes;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LiveBroadcasts) {
        LiveBroadcasts that = (LiveBroadcasts) o;
        return this.typename.equals(that.typename)
         && this.nodes.equals(that.nodes)
         && this.pageInfo.equals(that.pageInfo);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Each step computes h = (h * 1000003) ^ fieldHash with int wrap-around, so the result
        // depends on field order; typename, nodes and pageInfo are folded in the same order equals
        // compares them.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= nodes.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "LiveBroadcasts{"
          + "__typename=" + typename + ", "
          + "nodes=" + nodes + ", "
          + "pageInfo=" + pageInfo
          + "}";
      }
      return cachedToString;
    }

    public static final class LiveBroadcastsMapper implements f.b.a.j.o<LiveBroadcasts> {
      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();

      @Override
      public LiveBroadcasts a(f.b.a.j.q reader) {
        // Reads follow FIELDS order: the typename, then the nodes list, then pageInfo through the
        // single pageInfoMapper.
        final String __typename = reader.d(FIELDS[0]);
        final List<Node> nodes = reader.a(FIELDS[1], new f.b.a.j.q.c<Node>() {
          @Override
          public Node a(f.b.a.j.q.b listItemReader) {
            // Each list item supplies its own reader, which goes to the one nodeMapper that serves
            // every item of this mapper.
            return listItemReader.a(new f.b.a.j.q.d_2<Node>() {
              @Override
              public Node a(f.b.a.j.q reader) {
                return nodeMapper.a(reader);
              }
            });
          }
        });
        final PageInfo pageInfo = reader.a(FIELDS[2], new f.b.a.j.q.d_2<PageInfo>() {
          @Override
          public PageInfo a(f.b.a.j.q reader) {
            return pageInfoMapper.a(reader);
          }
        });
        return new LiveBroadcasts(__typename, nodes, pageInfo);
      }
    }
  }

  /**
   * One entry of the nodes list; its broadcast data sits in NodeFragments, which holds the
   * feed-package LiveBroadcast read through the Broadcast fragment.
   */
  public static class Node {
    /**
     * FIELDS[1] carries a type list holding LiveBroadcast, the type the Broadcast fragment in the
     * query text is declared on.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
      f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      f.b.a.j.n_2.a("__typename", "__typename", Arrays.asList("LiveBroadcast"))
    };

    final String typename;

    private final NodeFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Node(String typename, NodeFragments fragments) {
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.fragments = f.b.a.j.u.g_2.a(fragments, "fragments == null");
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], typename);
          // Typename first, then the fragment's fields through the same writer, matching the order
          // NodeMapper reads them.
          fragments.marshaller().a(writer);
        }
      };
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

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Node{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public NodeFragments getFragments() {
      return this.fragments;
    }

    public static final class NodeMapper implements f.b.a.j.o<Node> {
      final NodeFragments.NodeFragmentsMapper nodeFragmentsMapper = new NodeFragments.NodeFragmentsMapper();

      @Override
      public Node a(f.b.a.j.q reader) {
        final String __typename = reader.d(FIELDS[0]);
        // The callback gets conditionalType and a reader and passes them, in swapped order, to
        // nodeFragmentsMapper.
        final NodeFragments fragments = reader.a(FIELDS[1], new f.b.a.j.q.a<NodeFragments>() {
          @Override
          public NodeFragments a(String conditionalType, f.b.a.j.q reader) {
            return nodeFragmentsMapper.a(reader, conditionalType);
          }
        });
        return new Node(__typename, fragments);
      }
    }

    public static class NodeFragments {
      final get.awaaz.live.feed.LiveBroadcast broadcast;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public NodeFragments(get.awaaz.live.feed.LiveBroadcast broadcast) {
        this.broadcast = f.b.a.j.u.g_2.a(broadcast, "broadcast == null");
      }

      public get.awaaz.live.feed.LiveBroadcast getBroadcast() {
        return this.broadcast;
      }

      public f.b.a.j.p marshaller() {
        return new f.b.a.j.p() {
          @Override
          public void a(f.b.a.j.r writer) {
            // Copied into a local before the check; when non-null, the feed LiveBroadcast's own
            // marshaller writes into the given writer.
            final get.awaaz.live.feed.LiveBroadcast $broadcast = broadcast;
            if ($broadcast != null) {
              $broadcast.marshaller().a(writer);
            }
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NodeFragments) {
          NodeFragments that = (NodeFragments) o;
          return this.broadcast.equals(that.broadcast);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= broadcast.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "broadcast=" + broadcast
            + "}";
        }
        return cachedToString;
      }

      public static final class NodeFragmentsMapper implements f.b.a.j.c<NodeFragments> {
        final get.awaaz.live.feed.LiveBroadcast.LiveBroadcastMapper liveBroadcastMapper = new get.awaaz.live.feed.LiveBroadcast.LiveBroadcastMapper();

        public NodeFragments a(f.b.a.j.q reader, String conditionalType) {
          get.awaaz.live.feed.LiveBroadcast broadcast = null;
          // broadcast stays null unless conditionalType is in LiveBroadcast.POSSIBLE_TYPES; both
          // paths end in the same g_2.a call with the broadcast == null message, so a reply typed
          // outside that set reaches it as null.
          if (get.awaaz.live.feed.LiveBroadcast.POSSIBLE_TYPES.contains(conditionalType)) {
            broadcast = liveBroadcastMapper.a(reader);
          }
          return new NodeFragments(f.b.a.j.u.g_2.a(broadcast, "broadcast == null"));
        }
      }
    }
  }

  /**
   * Setters return the builder for chaining, and build may be called more than once, each call
   * making a new query from the current values.
   */
  public static final class Builder {
    /**
     * Left at Java's default 0 unless setCityId is called, and build passes it on unchecked, so
     * such a request carries cityId 0.
     */
    private int cityId;

    /**
     * Starts as e_2.a() and is replaced by e_2.a(live) in setLive; Variables uses the stored
     * value's b flag to decide whether isLive is sent at all.
     */
    private f.b.a.j.e_2<Boolean> live = f.b.a.j.e_2.a();

    Builder() {
    }

    public Builder setCityId(int cityId) {
      this.cityId = cityId;
      return this;
    }

    public Builder setLive(Boolean live) {
      // Takes a Boolean, so null can be passed; it is wrapped as given, and the resulting b flag
      // decides whether isLive appears in Variables.
      this.live = f.b.a.j.e_2.a(live);
      return this;
    }

    public LiveBroadcastsQuery build() {
      return new LiveBroadcastsQuery(cityId, live);
    }
  }

  /**
   * Holds the request inputs in two views built from the same fields: the writer from a() and the
   * map from b(); cityId is in both every time, isLive only when live.b is true.
   */
  public static final class Variables extends f.b.a.j.j_2.b {
    private final int cityId;

    private final f.b.a.j.e_2<Boolean> live;

    /**
     * LinkedHashMap keeps insertion order, so the map lists cityId before isLive, the order a()
     * writes them; it is private and filled only in the constructor.
     */
    private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

    Variables(int cityId, f.b.a.j.e_2<Boolean> live) {
      this.cityId = cityId;
      this.live = live;
      this.variableValues.put("cityId", cityId);
      // When the flag is false the key is left out rather than stored with a null value, so cityId
      // 7 with live.b false gives the map {cityId=7}.
      if (live.b) {
        this.variableValues.put("isLive", live.a);
      }
    }

    @Override
    public f.b.a.j.f_2 a() {
      return new f.b.a.j.f_2() {
        @Override
        public void a(f.b.a.j.g_2 writer) throws IOException {
          // Writes the same keys under the same condition as the constructor's map, so the two
          // views stay in step.
          writer.a("cityId", cityId);
          if (live.b) {
            writer.a("isLive", live.a);
          }
        }
      };
    }

    @Override public Map<String, Object> b() {
      // Callers get a read-only view; since the backing map is only written in the constructor,
      // its contents stay fixed.
      return Collections.unmodifiableMap(variableValues);
    }
  }
}
