/*
 * Describes a GraphQL mutation that joins a live broadcast by integer id and maps the reply into a
 * tree of immutable objects. The operation carries JoinBroadcastVariables and supplies a
 * JoinBroadcastDataMapper. That mapper reads joinLiveBroadcast through JoinLiveBroadcastMapper,
 * which in turn reads __typename, live_broadcast and the optional channel_data. LiveBroadcast and
 * ChannelData each keep only their typename and a Fragments holder. The holder's Mapper fills in
 * get.awaaz.live.feed.LiveBroadcast or get.awaaz.live.feed.Channel when the reported type is in
 * that class's POSSIBLE_TYPES. Each marshaller walks the same FIELDS tables in the opposite
 * direction, and each response class caches its hash code and string.
 */
package get.awaaz.live;

import f.b.a.j.c;
import f.b.a.j.f_2;
import f.b.a.j.g_2;
import f.b.a.j.i_2;
import f.b.a.j.j_2;
import f.b.a.j.k_2;
import f.b.a.j.n_2;
import f.b.a.j.o;
import f.b.a.j.p;
import f.b.a.j.q;
import f.b.a.j.r;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class JoinBroadcastMutation implements i_2<JoinBroadcastMutation.JoinBroadcastData, JoinBroadcastMutation.JoinBroadcastData, JoinBroadcastMutation.JoinBroadcastVariables> {
  public static final String OPERATION_ID = "88def9163eace2bbd16ef07756e128e45f4df0ac5ad5b457f251a13754512d01";

  /**
   * Requests __typename at every object level, and the FIELDS entries keyed __typename read it
   * back. The two fragments are declared after the mutation and spread into live_broadcast and
   * channel_data.
   */
  public static final String QUERY_DOCUMENT = "mutation joinBoadcast($broadcastId: Int!) {\n"
      + "  joinLiveBroadcast(broadcast_id: $broadcastId) {\n"
      + "    __typename\n"
      + "    live_broadcast {\n"
      + "      __typename\n"
      + "      ...Broadcast\n"
      + "    }\n"
      + "    channel_data {\n"
      + "      __typename\n"
      + "      ...Channel\n"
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
      + "fragment Channel on ChannelDataResponseType {\n"
      + "  __typename\n"
      + "  channelId\n"
      + "  uid\n"
      + "  rtc_token\n"
      + "  rtm_token\n"
      + "  app_id\n"
      + "}";

  /**
   * Must equal the operation name declared in QUERY_DOCUMENT, which is spelled "joinBoadcast"
   * there as well.
   */
  public static final k_2 OPERATION_NAME = new k_2() {
    @Override
    public String a() {
      return "joinBoadcast";
    }
  };

  private final JoinBroadcastVariables variables;

  /**
   * No null check is made: broadcastId is a primitive int, so any value, including 0 or a negative
   * number, is kept as given.
   */
  public JoinBroadcastMutation(int broadcastId) {
    variables = new JoinBroadcastVariables(broadcastId);
  }

  @Override
  public String b() {
    return OPERATION_ID;
  }

  @Override
  public String d() {
    return QUERY_DOCUMENT;
  }

  /**
   * Response type and result type are the same JoinBroadcastData, so nothing is converted.
   */
  @Override
  public JoinBroadcastData a(JoinBroadcastData data) {
    return data;
  }

  @Override
  public o<JoinBroadcastData> c() {
    return new JoinBroadcastData.JoinBroadcastDataMapper();
  }

  @Override
  public JoinBroadcastMutation.JoinBroadcastVariables e() {
    return variables;
  }

  @Override
  public k_2 a() {
    return OPERATION_NAME;
  }

  public static JoinBroadcastBuilder builder() {
    return new JoinBroadcastBuilder();
  }

  public static final class JoinBroadcastBuilder {
    /**
     * Starts at 0, so calling build() without broadcastId(...) yields a mutation that asks to join
     * broadcast 0.
     */
    private int broadcastId;

    JoinBroadcastBuilder() {
    }

    public JoinBroadcastBuilder broadcastId(int broadcastId) {
      this.broadcastId = broadcastId;
      return this;
    }

    public JoinBroadcastMutation build() {
      return new JoinBroadcastMutation(broadcastId);
    }
  }

  public static final class JoinBroadcastVariables extends j_2.b {
    private final int broadcastId;

    /**
     * Insertion-ordered and transient; it is excluded from Java serialization, while the int field
     * remains.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    JoinBroadcastVariables(int broadcastId) {
      this.broadcastId = broadcastId;
      // Boxes the id into an Integer under "broadcastId", the name the document declares as
      // $broadcastId.
      this.valueMap.put("broadcastId", broadcastId);
    }

    @Override
    public Map<String, Object> b() {
      // Read-only view of valueMap, so callers cannot add or replace variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f_2 a() {
      return new f_2() {
        @Override
        public void a(g_2 writer) throws IOException {
          // Writes the id under the same key used in valueMap, so b() and this writer expose the
          // same single variable.
          writer.a("broadcastId", broadcastId);
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class JoinBroadcastData implements j_2.a {
    static final n_2[] FIELDS;

    static {
      // Maps the field argument broadcast_id to the operation variable broadcastId, as in
      // joinLiveBroadcast(broadcast_id: $broadcastId). The argument name and the variable name
      // differ, so both strings appear.
      f.b.a.j.u.f_2 arguments = new f.b.a.j.u.f_2<>(1);
      f.b.a.j.u.f_2 broadcastIdVariable = new f.b.a.j.u.f_2<>(2);
      broadcastIdVariable.a("kind", "Variable");
      broadcastIdVariable.a("variableName", "broadcastId");
      arguments.a("broadcast_id", broadcastIdVariable.a());
      FIELDS = new n_2[] {
        n_2.e("joinLiveBroadcast", "joinLiveBroadcast", arguments.a(), false, Collections.emptyList())
      };
    }

    final JoinLiveBroadcast joinLiveBroadcast;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public JoinBroadcastData(JoinLiveBroadcast joinLiveBroadcast) {
      // joinLiveBroadcast is required here, so equals and hashCode below dereference it without a
      // null test.
      f.b.a.j.u.g_2.a(joinLiveBroadcast, "joinLiveBroadcast == null");
      this.joinLiveBroadcast = joinLiveBroadcast;
    }

    @Override
    public p a() {
      return new p() {
        @Override
        public void a(r writer) {
          // Passes the child's marshaller together with FIELDS[0]. The Fragments classes instead
          // call their marshaller directly on the writer they were given.
          writer.a(FIELDS[0], joinLiveBroadcast.marshaller());
        }
      };
    }

    public JoinLiveBroadcast joinLiveBroadcast() {
      return this.joinLiveBroadcast;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof JoinBroadcastData) {
        JoinBroadcastData that = (JoinBroadcastData) o;
        return this.joinLiveBroadcast.equals(that.joinLiveBroadcast);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as the other classes: 1*1000003 XOR the child's hash, cached behind the
        // volatile flag that is set after $hashCode.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= joinLiveBroadcast.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "joinLiveBroadcast=" + joinLiveBroadcast
          + "}";
      }
      return $toString;
    }

    public static final class JoinBroadcastDataMapper implements o<JoinBroadcastData> {
      /**
       * One child mapper is created per instance and reused for every response this mapper reads.
       */
      final JoinLiveBroadcast.JoinLiveBroadcastMapper joinLiveBroadcastMapper = new JoinLiveBroadcast.JoinLiveBroadcastMapper();

      @Override
      public JoinBroadcastData a(q reader) {
        // The callback hands the nested reader to joinLiveBroadcastMapper, so parsing descends one
        // level for each nested object.
        final JoinLiveBroadcast joinLiveBroadcast = reader.a(FIELDS[0], new q.d_2<JoinLiveBroadcast>() {
          @Override
          public JoinLiveBroadcast a(q reader) {
            return joinLiveBroadcastMapper.a(reader);
          }
        });
        return new JoinBroadcastData(joinLiveBroadcast);
      }
    }
  }

  public static class JoinLiveBroadcast {
    /**
     * The entry order is the order marshaller writes and the mapper reads. The true flag on
     * channel_data goes with channelData being the one field the constructor leaves unchecked;
     * marshaller, equals and hashCode null-guard it.
     */
    static final n_2[] FIELDS = new n_2[] {
      n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      n_2.e("live_broadcast", "live_broadcast", null, false, Collections.emptyList()),
      n_2.e("channel_data", "channel_data", null, true, Collections.emptyList())
    };

    final String typename;

    final LiveBroadcast liveBroadcast;

    final ChannelData channelData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public JoinLiveBroadcast(String typename, LiveBroadcast liveBroadcast, ChannelData channelData) {
      f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.typename = typename;
      f.b.a.j.u.g_2.a(liveBroadcast, "live_broadcast == null");
      this.liveBroadcast = liveBroadcast;
      // channelData may be null; typename and liveBroadcast are checked first.
      this.channelData = channelData;
    }

    public ChannelData channelData() {
      return channelData;
    }

    public LiveBroadcast liveBroadcast() {
      return liveBroadcast;
    }

    public p marshaller() {
      return new p() {
        @Override
        public void a(r writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], liveBroadcast.marshaller());
          // Writes null for a missing channel_data instead of calling marshaller() on null.
          writer.a(FIELDS[2], channelData != null ? channelData.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof JoinLiveBroadcast) {
        JoinLiveBroadcast that = (JoinLiveBroadcast) o;
        return this.typename.equals(that.typename)
         && this.liveBroadcast.equals(that.liveBroadcast)
         && (this.channelData == null ? that.channelData == null : this.channelData.equals(that.channelData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= typename.hashCode();
        h$ *= 1000003;
        h$ ^= liveBroadcast.hashCode();
        h$ *= 1000003;
        // A null channelData adds 0. Full chain: ((1*1000003 ^ h(typename))*1000003 ^
        // h(liveBroadcast))*1000003 ^ h(channelData), with int overflow wrapping silently.
        h$ ^= (channelData == null) ? 0 : channelData.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // Built on first call and reused; all fields are final, so the cached text stays correct.
      // The nested toString calls run only once per instance.
      if ($toString == null) {
        $toString = "JoinLiveBroadcast{"
          + "__typename=" + typename + ", "
          + "live_broadcast=" + liveBroadcast + ", "
          + "channel_data=" + channelData
          + "}";
      }
      return $toString;
    }

    public static final class JoinLiveBroadcastMapper implements o<JoinLiveBroadcast> {
      final LiveBroadcast.LiveBroadcastMapper liveBroadcastMapper = new LiveBroadcast.LiveBroadcastMapper();

      final ChannelData.ChannelDataMapper channelDataMapper = new ChannelData.ChannelDataMapper();

      @Override
      public JoinLiveBroadcast a(q reader) {
        final String typename = reader.d(FIELDS[0]);
        final LiveBroadcast liveBroadcast = reader.a(FIELDS[1], new q.d_2<LiveBroadcast>() {
          @Override
          public LiveBroadcast a(q reader) {
            return liveBroadcastMapper.a(reader);
          }
        });
        // No null check follows here, unlike typename and liveBroadcast, which the constructor
        // checks.
        final ChannelData channelData = reader.a(FIELDS[2], new q.d_2<ChannelData>() {
          @Override
          public ChannelData a(q reader) {
            return channelDataMapper.a(reader);
          }
        });
        return new JoinLiveBroadcast(typename, liveBroadcast, channelData);
      }
    }
  }

  /**
   * Wraps the live_broadcast object: its own __typename plus the Broadcast fragment held in
   * Fragments.
   */
  public static class LiveBroadcast {
    /**
     * The second entry, also keyed __typename, carries the type list ["LiveBroadcast"]. It is read
     * through a callback that receives a conditionalType string, which Fragments.Mapper uses to
     * decide whether to build the fragment.
     */
    static final n_2[] FIELDS = new n_2[] {
      n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      n_2.a("__typename", "__typename", Arrays.asList("LiveBroadcast"))
    };

    final String typename;

    private final LiveBroadcast.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LiveBroadcast(String typename, Fragments fragments) {
      f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.typename = typename;
      f.b.a.j.u.g_2.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public p marshaller() {
      return new p() {
        @Override
        public void a(r writer) {
          writer.a(FIELDS[0], typename);
          // Writes the fragment's fields into the same writer as __typename, so they sit at this
          // object's level. This matches how ...Broadcast spreads into live_broadcast in the
          // document.
          LiveBroadcast.this.fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LiveBroadcast) {
        LiveBroadcast that = (LiveBroadcast) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= typename.hashCode();
        h$ *= 1000003;
        h$ ^= fragments.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Live_broadcast{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public LiveBroadcast.Fragments fragments() {
      return this.fragments;
    }

    public static final class LiveBroadcastMapper implements o<LiveBroadcast> {
      final LiveBroadcast.Fragments.Mapper fragmentsMapper = new LiveBroadcast.Fragments.Mapper();

      @Override
      public LiveBroadcast a(q reader) {
        final String typename = reader.d(FIELDS[0]);
        // The argument order flips here: the callback gets (conditionalType, reader), while the
        // fragment mapper takes (reader, conditionalType).
        final LiveBroadcast.Fragments fragments = reader.a(FIELDS[1], new q.a<Fragments>() {
          @Override
          public Fragments a(String conditionalType, q reader) {
            return fragmentsMapper.a(reader, conditionalType);
          }
        });
        return new LiveBroadcast(typename, fragments);
      }
    }

    /**
     * Holds the Broadcast fragment as a get.awaaz.live.feed.LiveBroadcast, a different class from
     * the enclosing LiveBroadcast despite the shared simple name.
     */
    public static class Fragments {
      final get.awaaz.live.feed.LiveBroadcast broadcast;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(get.awaaz.live.feed.LiveBroadcast broadcast) {
        f.b.a.j.u.g_2.a(broadcast, "broadcast == null");
        this.broadcast = broadcast;
      }

      public get.awaaz.live.feed.LiveBroadcast broadcast() {
        return broadcast;
      }

      public p marshaller() {
        return new p() {
          @Override
          public void a(r writer) {
            if (broadcast != null) {
              broadcast.marshaller().a(writer);
            }
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.broadcast.equals(that.broadcast);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h$ = 1;
          h$ *= 1000003;
          h$ ^= broadcast.hashCode();
          $hashCode = h$;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "broadcast=" + broadcast
            + "}";
        }
        return $toString;
      }

      public static final class Mapper implements c<Fragments> {
        final get.awaaz.live.feed.LiveBroadcast.LiveBroadcastMapper broadcastMapper = new get.awaaz.live.feed.LiveBroadcast.LiveBroadcastMapper();

        @Override
        public Fragments a(q reader, String conditionalType) {
          get.awaaz.live.feed.LiveBroadcast broadcast = null;
          // Builds the fragment only when conditionalType is in feed.LiveBroadcast.POSSIBLE_TYPES.
          // For any other type, broadcast stays null and reaches the "broadcast == null" check
          // below.
          if (get.awaaz.live.feed.LiveBroadcast.POSSIBLE_TYPES.contains(conditionalType)) {
            broadcast = broadcastMapper.a(reader);
          }
          f.b.a.j.u.g_2.a(broadcast, "broadcast == null");
          return new Fragments(broadcast);
        }
      }
    }
  }

  /**
   * Wraps the optional channel_data object, using the same typename-plus-Fragments pattern as
   * LiveBroadcast with the type "ChannelDataResponseType".
   */
  public static class ChannelData {
    static final n_2[] FIELDS = new n_2[] {
      n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      n_2.a("__typename", "__typename", Arrays.asList("ChannelDataResponseType"))
    };

    final String typename;

    private final ChannelData.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ChannelData(String typename, Fragments fragments) {
      f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.typename = typename;
      f.b.a.j.u.g_2.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public p marshaller() {
      return new p() {
        @Override
        public void a(r writer) {
          writer.a(FIELDS[0], typename);
          // As with LiveBroadcast, the Channel fragment's fields are written flat beside
          // __typename.
          ChannelData.this.fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChannelData) {
        ChannelData that = (ChannelData) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= typename.hashCode();
        h$ *= 1000003;
        h$ ^= fragments.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Channel_data{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public ChannelData.Fragments fragments() {
      return this.fragments;
    }

    public static final class ChannelDataMapper implements o<ChannelData> {
      final ChannelData.Fragments.Mapper fragmentsMapper = new ChannelData.Fragments.Mapper();

      @Override
      public ChannelData a(q reader) {
        final String typename = reader.d(FIELDS[0]);
        // The callback's conditionalType is passed on to the fragment mapper, with the argument
        // order flipped.
        final ChannelData.Fragments fragments = reader.a(FIELDS[1], new q.a<Fragments>() {
          @Override
          public Fragments a(String conditionalType, q reader) {
            return fragmentsMapper.a(reader, conditionalType);
          }
        });
        return new ChannelData(typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * Holds the result of the Channel fragment as a get.awaaz.live.feed.Channel. The constructor
       * checks it, and equals and hashCode rely on that.
       */
      final get.awaaz.live.feed.Channel channel;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(get.awaaz.live.feed.Channel channel) {
        f.b.a.j.u.g_2.a(channel, "channel == null");
        this.channel = channel;
      }

      public get.awaaz.live.feed.Channel channel() {
        return channel;
      }

      public p marshaller() {
        return new p() {
          @Override
          public void a(r writer) {
            if (channel != null) {
              channel.marshaller().a(writer);
            }
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.channel.equals(that.channel);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h$ = 1;
          h$ *= 1000003;
          h$ ^= channel.hashCode();
          $hashCode = h$;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "channel=" + channel
            + "}";
        }
        return $toString;
      }

      public static final class Mapper implements c<Fragments> {
        final get.awaaz.live.feed.Channel.Mapper channelMapper = new get.awaaz.live.feed.Channel.Mapper();

        @Override
        public Fragments a(q reader, String conditionalType) {
          get.awaaz.live.feed.Channel channel = null;
          // Maps the channel only when conditionalType is in feed.Channel.POSSIBLE_TYPES.
          // Otherwise channel stays null and reaches the "channel == null" check.
          if (get.awaaz.live.feed.Channel.POSSIBLE_TYPES.contains(conditionalType)) {
            channel = channelMapper.a(reader);
          }
          f.b.a.j.u.g_2.a(channel, "channel == null");
          return new Fragments(channel);
        }
      }
    }
  }
}
