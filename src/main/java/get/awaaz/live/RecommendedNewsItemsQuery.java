/*
 * Builds the request for the RecommendedNewsItems GraphQL operation and maps its reply. The locale
 * is a plain int that is always sent, while the cursor and paging values are Inputs that are sent
 * only when defined. Variables exposes all of them as a map and through a marshaller. Data.Mapper
 * reads the aliased recommendedNewsItems object, whose mapper reads the type name, the page info
 * and the node list, and the PageInfo and Node mappers hand their fragment parts to the feed
 * package's PageInfo and NewsItem2. Response objects are fixed after construction, cache their
 * string and hash lazily, and can write themselves back out.
 */
package get.awaaz.live;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import get.awaaz.live.enums.PublishTimeInput;
import get.awaaz.live.feed.NewsItem2;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The recommended news items for one locale, paged by publish time (or by cursor with first/after).
 * Each node maps into NewsItem2 through the NewsItem fragment.
 */
public final class RecommendedNewsItemsQuery implements Query<RecommendedNewsItemsQuery.Data, RecommendedNewsItemsQuery.Data, RecommendedNewsItemsQuery.Variables> {
  /**
   * SHA-256 of QUERY_DOCUMENT, in hex.
   */
  public static final String OPERATION_ID = "d082134e93d78465071a231ef2c132ca9e7714fd4a53a545087628f97d198cff";

  /**
   * The header declares $localeId as Int!, matching the primitive localeId that Variables always
   * writes. The names here, in Variables and in Data.FIELDS must change together.
   */
  public static final String QUERY_DOCUMENT = "query RecommendedNewsItems($localeId: Int!, $publishTimeCursor: PublishTimeInput, $first: Int, $after: String) {\n"
      + "  recommendedNewsItems: getRecommendedNewsItems(language_id: $localeId, publish_time_cursor: $publishTimeCursor, first: $first, after: $after) {\n"
      + "    __typename\n"
      + "    pageInfo {\n"
      + "      __typename\n"
      + "      ...PageInfo\n"
      + "    }\n"
      + "    nodes {\n"
      + "      __typename\n"
      + "      ...NewsItem\n"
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
      + "}";

  /**
   * Must match the operation name after the query keyword in QUERY_DOCUMENT; name() returns this
   * one static instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RecommendedNewsItems";
    }
  };

  /**
   * Fixed at construction; variables() returns this same instance on every call.
   */
  private final Variables variables;

  /**
   * localeId is required. Each Input must be non-null; Input.absent() leaves that variable out.
   */
  public RecommendedNewsItemsQuery(int localeId, Input<PublishTimeInput> publishTimeCursor,
      Input<Integer> first, Input<String> after) {
    // Only the three Inputs are checked. localeId is an int, so it cannot be null, and any value,
    // including 0, is accepted.
    Utils.checkNotNull(publishTimeCursor, "publishTimeCursor == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    // Variables takes its arguments by position, in the same order as the variables in
    // QUERY_DOCUMENT's header.
    this.variables = new Variables(localeId, publishTimeCursor, first, after);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // Data serves as both the raw and the wrapped type, so the mapped reply passes through
    // unchanged.
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call creates a new Data.Mapper with its own chain of child mappers.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each setter returns the same builder for chaining. build() passes the current values to a new
   * query, and later setter calls do not change that query.
   */
  public static final class Builder {
    /**
     * localeId is a primitive: 0 when setLocaleId is never called. The others start absent.
     * Builder has no setters for first or after, so through it they are never sent.
     */
    private int localeId;
    private Input<PublishTimeInput> publishTimeCursor = Input.absent();
    private Input<Integer> first = Input.absent();
    private Input<String> after = Input.absent();

    Builder() {
    }

    public Builder setLocaleId(int localeId) {
      // Stored as given, with no range check, so a zero or negative id is sent as it is.
      this.localeId = localeId;
      return this;
    }

    public Builder setPublishTimeCursor(PublishTimeInput publishTimeCursor) {
      // fromNullable marks the Input as defined even for null, so setPublishTimeCursor(null) sends
      // an explicit null, whereas never calling the setter omits the variable.
      this.publishTimeCursor = Input.fromNullable(publishTimeCursor);
      return this;
    }

    public RecommendedNewsItemsQuery build() {
      // Here first and after are always absent; only the public constructor can set them.
      return new RecommendedNewsItemsQuery(localeId, publishTimeCursor, first, after);
    }
  }

  /**
   * The int locale plus three Inputs. The map and the marshaller are both derived from these final
   * fields.
   */
  public static final class Variables extends Operation.Variables {
    private final int localeId;
    private final Input<PublishTimeInput> publishTimeCursor;
    private final Input<Integer> first;
    private final Input<String> after;

    /**
     * localeId always goes in; the others only when defined. The marshaller below applies the
     * same tests, so change both together.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int localeId, Input<PublishTimeInput> publishTimeCursor, Input<Integer> first,
        Input<String> after) {
      this.localeId = localeId;
      this.publishTimeCursor = publishTimeCursor;
      this.first = first;
      this.after = after;
      // Autoboxed and put in unconditionally. Worked case: locale 5 with only a cursor c set gives
      // {localeId=5, publishTimeCursor=c}, while first and after stay out.
      this.valueMap.put("localeId", localeId);
      if (publishTimeCursor.defined) {
        this.valueMap.put("publishTimeCursor", publishTimeCursor.value);
      }
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the map filled in the constructor; a write through it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written first and without a test, matching the unconditional put in the constructor.
          writer.writeInt("localeId", localeId);
          if (publishTimeCursor.defined) {
            // A defined null cursor passes null to writeObject. Otherwise the cursor's own
            // marshaller writes its fields.
            writer.writeObject("publishTimeCursor", publishTimeCursor.value != null ? publishTimeCursor.value.marshaller() : null);
          }
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
        }
      };
    }
  }

  /**
   * Root of the reply, holding the single optional, aliased connection.
   */
  public static class Data implements Operation.Data {
    /**
     * The response key is the alias recommendedNewsItems; the server field is
     * getRecommendedNewsItems. Each
     * argument points at a variable by name, as in QUERY_DOCUMENT.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("recommendedNewsItems", "getRecommendedNewsItems", new UnmodifiableMapBuilder<String, Object>(4)
        .put("language_id", variable("localeId"))
        .put("publish_time_cursor", variable("publishTimeCursor"))
        .put("first", variable("first"))
        .put("after", variable("after"))
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null because FIELDS marks the field optional. equals, hashCode and the marshaller
     * each handle that case.
     */
    final RecommendedNewsItems recommendedNewsItems;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Set after cachedHashCode, so a thread that reads true through this volatile flag also reads
     * the stored hash. Threads that race may both compute it and get the same result.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(RecommendedNewsItems recommendedNewsItems) {
      this.recommendedNewsItems = recommendedNewsItems;
    }

    private static Map<String, Object> variable(String name) {
      // Gives the map form of a variable reference. For example, variable("first") yields
      // {kind=Variable, variableName=first}, which ties the server argument first to the first
      // entry of the variables.
      return new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", name)
        .build();
    }

    /**
     * May return null when the server answers without the connection.
     */
    public RecommendedNewsItems recommendedNewsItems() {
      return this.recommendedNewsItems;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null connection passes null to writeObject rather than dropping the field.
          writer.writeObject(FIELDS[0], recommendedNewsItems != null ? recommendedNewsItems.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Computed on first call and then kept, which holds only while nothing reachable from the
      // object changes.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "recommendedNewsItems=" + recommendedNewsItems
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-aware comparison; two Data objects that both lack the connection are equal.
        return (this.recommendedNewsItems == null) ? (that.recommendedNewsItems == null) : this.recommendedNewsItems.equals(that.recommendedNewsItems);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Worked value: for a null connection, h = 1 * 1000003 ^ 0 = 1000003.
        h ^= (recommendedNewsItems == null) ? 0 : recommendedNewsItems.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final RecommendedNewsItems.Mapper recommendedNewsItemsMapper = new RecommendedNewsItems.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object goes to RecommendedNewsItems.Mapper. The Data constructor does not
        // check for null.
        final RecommendedNewsItems recommendedNewsItems = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<RecommendedNewsItems>() {
          @Override
          public RecommendedNewsItems read(ResponseReader reader) {
            return recommendedNewsItemsMapper.map(reader);
          }
        });
        return new Data(recommendedNewsItems);
      }
    }
  }

  /**
   * The connection: type name, page info and node list, each one required.
   */
  public static class RecommendedNewsItems {
    /**
     * The mapper and the marshaller address these by index: 0 __typename, 1 pageInfo, 2 nodes.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final PageInfo pageInfo;

    final List<Node> nodes;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * A null part is rejected with a NullPointerException that names it. The nodes list is held by
     * reference, so changing it later makes the cached string and hash stale.
     */
    public RecommendedNewsItems(String typename, PageInfo pageInfo, List<Node> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    public List<Node> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // No null tests are needed here, because the constructor refused nulls.
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], pageInfo.marshaller());
          writer.writeList(FIELDS[2], nodes, new ResponseWriter.ListWriter<Node>() {
            @Override
            public void write(List<Node> items, ResponseWriter.ListItemWriter listItemWriter) {
              // Nodes go out in list order, each written as an object by its own marshaller.
              for (Node item : items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "RecommendedNewsItems{"
          + "__typename=" + typename + ", "
          + "pageInfo=" + pageInfo + ", "
          + "nodes=" + nodes
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecommendedNewsItems) {
        RecommendedNewsItems that = (RecommendedNewsItems) o;
        // Compared field by field without null tests, relying on the constructor.
        return this.typename.equals(that.typename)
         && this.pageInfo.equals(that.pageInfo)
         && this.nodes.equals(that.nodes);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Multiplies by 1000003 and XORs each field hash in turn: type name, page info, then
        // nodes.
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

    public static final class Mapper implements ResponseFieldMapper<RecommendedNewsItems> {
      final PageInfo.Mapper pageInfoMapper = new PageInfo.Mapper();

      final Node.Mapper nodeMapper = new Node.Mapper();

      @Override
      public RecommendedNewsItems map(ResponseReader reader) {
        // Reads follow the FIELDS indexes, and each list item is read as an object by Node.Mapper.
        final String typename = reader.readString(FIELDS[0]);
        final PageInfo pageInfo = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        final List<Node> nodes = reader.readList(FIELDS[2], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
          }
        });
        // A null type name, page info or node list in the reply makes this constructor throw.
        return new RecommendedNewsItems(typename, pageInfo, nodes);
      }
    }
  }

  /**
   * Wraps the PageInfo fragment, which is mapped into the feed package's PageInfo.
   */
  public static class PageInfo {
    /**
     * Both entries use the key __typename; the second picks the PageInfo fragment by it.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("PageInfo"))
    };

    final String typename;

    final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageInfo(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment's fields are written into this same writer, at the same level as
          // __typename.
          fragments.marshaller().marshal(writer);
        }
      };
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

    public static final class Mapper implements ResponseFieldMapper<PageInfo> {
      final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

      @Override
      public PageInfo map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The value read under __typename is passed on as conditionalType, which picks the
        // fragment.
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsMapper.map(reader, conditionalType);
          }
        });
        return new PageInfo(typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * A qualified name is needed because the enclosing PageInfo class shadows the feed type of
       * the same simple name.
       */
      final get.awaaz.live.feed.PageInfo pageInfo;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(get.awaaz.live.feed.PageInfo pageInfo) {
        this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      }

      public get.awaaz.live.feed.PageInfo pageInfo() {
        return this.pageInfo;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            pageInfo.marshaller().marshal(writer);
          }
        };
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

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final get.awaaz.live.feed.PageInfo.PageInfoMapper pageInfoMapper = new get.awaaz.live.feed.PageInfo.PageInfoMapper();

        @Override
        public Fragments map(ResponseReader reader, String conditionalType) {
          get.awaaz.live.feed.PageInfo pageInfo = null;
          // A type outside PageInfo's POSSIBLE_TYPES leaves the value null, so the check below
          // throws and mapping of the whole reply stops.
          if (get.awaaz.live.feed.PageInfo.POSSIBLE_TYPES.contains(conditionalType)) {
            pageInfo = pageInfoMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(pageInfo, "pageInfo == null"));
        }
      }
    }
  }

  /**
   * One entry of the node list: its type name plus the NewsItem fragment.
   */
  public static class Node {
    /**
     * Both entries use the key __typename; the second picks the NewsItem fragment by it.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("NewsItem"))
    };

    final String typename;

    final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Node(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Node writes __typename, and then its fragment writes the item's fields at the same
          // level.
          fragments.marshaller().marshal(writer);
        }
      };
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

    public static final class Mapper implements ResponseFieldMapper<Node> {
      final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Reads __typename a second time, through the fragment entry, to decide whether the
        // NewsItem fragment applies.
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsMapper.map(reader, conditionalType);
          }
        });
        return new Node(typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * The news item is required, so a Node never holds an empty fragment.
       */
      final NewsItem2 newsItem;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(NewsItem2 newsItem) {
        this.newsItem = Utils.checkNotNull(newsItem, "newsItem == null");
      }

      public NewsItem2 newsItem() {
        return this.newsItem;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            newsItem.marshaller().marshal(writer);
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "newsItem=" + newsItem
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.newsItem.equals(that.newsItem);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= newsItem.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final NewsItem2.NewsItemMapper newsItemMapper = new NewsItem2.NewsItemMapper();

        @Override
        public Fragments map(ResponseReader reader, String conditionalType) {
          NewsItem2 newsItem = null;
          // Only a __typename listed in NewsItem2.POSSIBLE_TYPES is mapped. For any other type the
          // null check throws, so one unexpected node makes the whole page fail rather than being
          // dropped.
          if (NewsItem2.POSSIBLE_TYPES.contains(conditionalType)) {
            newsItem = newsItemMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(newsItem, "newsItem == null"));
        }
      }
    }
  }
}
