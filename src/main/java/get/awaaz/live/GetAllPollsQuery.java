/*
 * Builds one GraphQL query that fetches a page of polls, sorted descending by poll open time,
 * together with its cursor page info, and maps the JSON response into immutable value objects.
 * Callers set the arguments through Builder, and the constructor stores them in Variables.
 * Variables exposes them both as a map and as a marshaller that writes only the inputs that are
 * defined. On a response, Data.Mapper reads the getAllPolls object and hands it to
 * GetAllPolls.Mapper, which reads pageInfo and the nodes list. PageInfo and Node each read their
 * __typename and then a conditional fragment, mapped by the feed package's PageInfo and PollItem
 * mappers, while the marshallers walk the same tree to write it back out.
 */
package get.awaaz.live;

import static com.apollographql.apollo.api.internal.Utils.checkNotNull;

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
import get.awaaz.live.feed.PollItem;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetAllPollsQuery implements Query<GetAllPollsQuery.Data, GetAllPollsQuery.Data, GetAllPollsQuery.Variables> {
  /**
   * The operation name returned by name(); it matches the name declared inside queryDocument().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetAllPollsQuery";
    }
  };

  private final GetAllPollsQuery.Variables variables;

  /**
   * The five Input wrappers must themselves be non-null even when an argument is unset, so pass
   * Input.absent() for those. The primitives open and localeId always carry a value, which suits
   * the query's non-null Boolean! and Int! declarations.
   */
  public GetAllPollsQuery(Input<Integer> first, Input<Integer> last, boolean open,
      int localeId, Input<Integer> cityId, Input<String> after,
      Input<String> before) {
    checkNotNull(first, "first == null");
    checkNotNull(last, "last == null");
    checkNotNull(cityId, "cityId == null");
    checkNotNull(after, "after == null");
    checkNotNull(before, "before == null");
    // Variables is built once here and returned unchanged by variables(), so the query's arguments
    // cannot change after construction.
    variables = new GetAllPollsQuery.Variables(first, last, open, localeId, cityId, after, before);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String operationId() {
    return "50541f30ac8c9b3976802ee6c28398e14b402b6bb893975a619064cebda13e66";
  }

  @Override
  public String queryDocument() {
    // The text declares seven variables and hard-codes order: DESC and orderBy: POLL_OPEN_TIME, so
    // callers can change paging, open state, language and location but not the sort. The images
    // selection aliases compressed as original, so the response key is original. Field names here
    // must stay in step with the FIELDS arrays below and with the feed PageInfo and PollItem
    // mappers.
    return "query GetAllPollsQuery($first: Int, $last: Int, $open: Boolean!, $localeId: Int!, $cityId: Int, $after: String, $before: String) {\n"
      + "  getAllPolls(first: $first, last: $last, order: DESC, orderBy: POLL_OPEN_TIME, before: $before, after: $after, open: $open, language_id: $localeId, location_id: $cityId) {\n"
      + "    __typename\n"
      + "    pageInfo {\n"
      + "      __typename\n"
      + "      ...PageInfo\n"
      + "    }\n"
      + "    nodes {\n"
      + "      __typename\n"
      + "      ...PollItem\n"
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
      + "}";
  }

  @Override
  public GetAllPollsQuery.Data wrapData(GetAllPollsQuery.Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<GetAllPollsQuery.Data> responseFieldMapper() {
    return new GetAllPollsQuery.Data.Mapper();
  }

  @Override
  public GetAllPollsQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Optional arguments start as Input.absent() and stay out of the request unless their setter is
   * called. open and localeId default to false and 0 if never set, and they are still sent.
   */
  public static final class Builder {
    private Input<Integer> first = Input.absent();

    private Input<Integer> last = Input.absent();

    private boolean open;

    private int localeId;

    private Input<Integer> cityId = Input.absent();

    private Input<String> after = Input.absent();

    private Input<String> before = Input.absent();

    Builder() {
    }

    public Builder first(Integer first) {
      // Input.fromNullable marks the value as defined even when it is null. So first(null) sends
      // an explicit null, while never calling first leaves the variable out; the same holds for
      // last, cityId, after and before.
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder last(Integer last) {
      this.last = Input.fromNullable(last);
      return this;
    }

    public Builder open(boolean open) {
      this.open = open;
      return this;
    }

    public Builder localeId(int localeId) {
      this.localeId = localeId;
      return this;
    }

    public Builder cityId(Integer cityId) {
      this.cityId = Input.fromNullable(cityId);
      return this;
    }

    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder before(String before) {
      this.before = Input.fromNullable(before);
      return this;
    }

    /**
     * Each call creates a new query from the current settings, so one builder can produce several
     * queries, for example one per page by calling after(cursor) and then build().
     */
    public GetAllPollsQuery build() {
      return new GetAllPollsQuery(first, last, open, localeId, cityId, after, before);
    }
  }

  /**
   * Holds the request variables in two forms that must agree: valueMap for code that reads them as
   * a map, and marshaller for writing them into the request.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> first;

    private final Input<Integer> last;

    private final boolean open;

    private final int localeId;

    private final Input<Integer> cityId;

    private final Input<String> after;

    private final Input<String> before;

    /**
     * LinkedHashMap keeps the keys in the order of the constructor's put calls; transient keeps
     * the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> first, Input<Integer> last, boolean open,
        int localeId, Input<Integer> cityId, Input<String> after,
        Input<String> before) {
      this.first = first;
      this.last = last;
      this.open = open;
      this.localeId = localeId;
      this.cityId = cityId;
      this.after = after;
      this.before = before;
      // Only defined inputs get a key. Example: a builder with first(10) and nothing else gives
      // valueMap {first=10, open=false, localeId=0}, with no entry for last, cityId, after or
      // before.
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (last.defined) {
        this.valueMap.put("last", last.value);
      }
      this.valueMap.put("open", open);
      this.valueMap.put("localeId", localeId);
      if (cityId.defined) {
        this.valueMap.put("cityId", cityId.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      if (before.defined) {
        this.valueMap.put("before", before.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, and any put through it throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same keys under the same conditions that the constructor uses to fill valueMap,
      // so any variable added to one must be added to the other. A defined input whose value is
      // null is written with that null.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (last.defined) {
            writer.writeInt("last", last.value);
          }
          writer.writeBoolean("open", open);
          writer.writeInt("localeId", localeId);
          if (cityId.defined) {
            writer.writeInt("cityId", cityId.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          if (before.defined) {
            writer.writeString("before", before.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response tree; it holds only the getAllPolls object.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single getAllPolls field with the same arguments as the query text. Each
     * argument bound to a variable is a map with kind Variable and the variable's name, while
     * order and orderBy are stored as literals. The argument names language_id and location_id
     * point at the variables localeId and cityId.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("getAllPolls", "getAllPolls", new UnmodifiableMapBuilder<String, Object>(9)
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "first")
        .build())
        .put("last", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "last")
        .build())
        .put("order", "DESC")
        .put("orderBy", "POLL_OPEN_TIME")
        .put("before", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "before")
        .build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "after")
        .build())
        .put("open", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "open")
        .build())
        .put("language_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "localeId")
        .build())
        .put("location_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cityId")
        .build())
      .build()
      , false, Collections.<ResponseField.Condition>emptyList())
    };

    final GetAllPolls allPolls;


    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * toString and hashCode are computed on first use and then reused, which works because every
     * field they read is final. A separate flag marks the hash as computed because 0 is a valid
     * hash value.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(GetAllPolls allPolls) {
      // The response must contain getAllPolls; if it is null, construction fails with a
      // NullPointerException carrying this message.
      this.allPolls = checkNotNull(allPolls, "getAllPolls == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes getAllPolls under FIELDS[0], recursing into GetAllPolls.marshaller for its
          // contents.
          writer.writeObject(FIELDS[0], allPolls.marshaller());
        }
      };
    }

    public GetAllPolls getAllPolls() {
      return this.allPolls;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "getAllPolls=" + allPolls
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
        // Equality is structural, reaching down through GetAllPolls, PageInfo, Node and their
        // fragments.
        return this.allPolls.equals(that.allPolls);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Starting from 1, each field is folded in by multiplying by 1000003 and XORing in its
        // hash; with one field the result is 1000003 ^ allPolls.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= allPolls.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * The child mapper is created once per Data.Mapper and reused on every read.
       */
      final GetAllPolls.Mapper getAllPollsMapper = new GetAllPolls.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes the callback a nested reader positioned on the getAllPolls object.
        final GetAllPolls allPolls = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<GetAllPolls>() {
          @Override
          public GetAllPolls read(ResponseReader reader) {
            return getAllPollsMapper.map(reader);
          }
        });
        return new Data(allPolls);
      }
    }
  }

  /**
   * One page of results: the page cursors plus the list of poll nodes.
   */
  public static class GetAllPolls {
    /**
     * FIELDS are listed in the order the mapper reads them and the marshaller writes them:
     * __typename, pageInfo, nodes. All three are marked non-optional (false), matching the
     * constructor's null checks.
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

    public GetAllPolls(String typename, PageInfo pageInfo,
        List<Node> nodes) {
      this.typename = checkNotNull(typename, "__typename == null");
      this.pageInfo = checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = checkNotNull(nodes, "nodes == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], pageInfo.marshaller());
          // Each node is written as a nested object through its own marshaller, in list order.
          writer.writeList(FIELDS[2], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List from the callback is cast back to List<Node>; it is the nodes list
              // passed to writeList above.
              for (Node $item : (List<Node>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    public List<Node> nodes() {
      return this.nodes;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "GetAllPolls{"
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
      if (o instanceof GetAllPolls) {
        GetAllPolls that = (GetAllPolls) o;
        // __typename is compared as well, so two pages with equal contents but different
        // __typename values are not equal.
        return this.typename.equals(that.typename)
         && this.pageInfo.equals(that.pageInfo)
         && this.nodes.equals(that.nodes);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Trace with three fields: h = 1000003 ^ hash(typename), then h = (h * 1000003) ^
        // hash(pageInfo), then h = (h * 1000003) ^ hash(nodes). Every multiplication wraps on int
        // overflow.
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

    public static final class Mapper implements ResponseFieldMapper<GetAllPolls> {
      /**
       * Both child mappers are created once and reused for every page this mapper reads.
       */
      final PageInfo.Mapper pageInfoMapper = new PageInfo.Mapper();

      final Node.Mapper nodeMapper = new Node.Mapper();

      @Override
      public GetAllPolls map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final PageInfo pageInfo = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // The list reader maps each element as an object through nodeMapper; a null list is
        // rejected by the GetAllPolls constructor's check.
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
        return new GetAllPolls(typename, pageInfo, nodes);
      }
    }
  }

  /**
   * Page cursor wrapper: its own __typename plus the fields of the PageInfo fragment, held in
   * Fragments.
   */
  public static class PageInfo {
    /**
     * The second entry is a fragment pseudo-field keyed on __typename that lists PageInfo as its
     * type. readConditional passes the response's __typename value to the fragment mapper as
     * conditionalType.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[] {"PageInfo"}))
    };

    final String typename;

    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageInfo(String typename, Fragments fragments) {
      this.typename = checkNotNull(typename, "__typename == null");
      this.fragments = checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Fragment fields are written flat into the same writer, beside __typename, rather than
          // as a nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public Fragments fragments() {
      return this.fragments;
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
        // Example: a response whose __typename is "PageInfo" gives conditionalType "PageInfo",
        // which the fragment mapper checks against the feed PageInfo's POSSIBLE_TYPES before
        // mapping.
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsMapper.map(reader, conditionalType);
          }
        });
        return new PageInfo(typename, fragments);
      }
    }

    /**
     * Here the name pageInfo refers to get.awaaz.live.feed.PageInfo, the fragment type, not the
     * enclosing class.
     */
    public static class Fragments {
      final get.awaaz.live.feed.PageInfo pageInfo;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(get.awaaz.live.feed.PageInfo pageInfo) {
        this.pageInfo = checkNotNull(pageInfo, "pageInfo == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final get.awaaz.live.feed.PageInfo pageInfoFragment = pageInfo;
            if (pageInfoFragment != null) {
              pageInfoFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      public get.awaaz.live.feed.PageInfo pageInfo() {
        return this.pageInfo;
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
          // If the type is not in POSSIBLE_TYPES, the fragment is never read and pageInfo stays
          // null. The checkNotNull below then throws a NullPointerException, so an unexpected
          // __typename fails the whole response mapping.
          if (get.awaaz.live.feed.PageInfo.POSSIBLE_TYPES.contains(conditionalType)) {
            pageInfo = pageInfoMapper.map(reader);
          }
          return new Fragments(checkNotNull(pageInfo, "pageInfo == null"));
        }
      }
    }
  }

  /**
   * One entry of the nodes list: its __typename plus its PollItem fragment.
   */
  public static class Node {
    /**
     * Same layout as PageInfo.FIELDS, except that the fragment applies to type Poll.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[] {"Poll"}))
    };

    final String typename;

    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Node(String typename, Fragments fragments) {
      this.typename = checkNotNull(typename, "__typename == null");
      this.fragments = checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // PollItem's fields are written flat into this node's object, after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public Fragments fragments() {
      return this.fragments;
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
        // conditionalType is the node's __typename, which must appear in PollItem.POSSIBLE_TYPES
        // for the poll data to be read.
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsMapper.map(reader, conditionalType);
          }
        });
        return new Node(typename, fragments);
      }
    }

    /**
     * Holds the PollItem fragment read for this node; callers reach a poll's data through
     * node.fragments().pollItem().
     */
    public static class Fragments {
      final PollItem pollItem;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(PollItem pollItem) {
        this.pollItem = checkNotNull(pollItem, "pollItem == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final PollItem pollItemFragment = pollItem;
            if (pollItemFragment != null) {
              pollItemFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      public PollItem pollItem() {
        return this.pollItem;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "pollItem=" + pollItem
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
          return this.pollItem.equals(that.pollItem);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= pollItem.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        /**
         * Created once per Node.Fragments.Mapper and reused for every node in the list.
         */
        final PollItem.Mapper pollItemMapper = new PollItem.Mapper();

        @Override
        public Fragments map(ResponseReader reader, String conditionalType) {
          PollItem pollItem = null;
          // As with the PageInfo fragment, a node whose __typename is not in
          // PollItem.POSSIBLE_TYPES leaves pollItem null. The check below then throws, which fails
          // the whole page instead of skipping that one node.
          if (PollItem.POSSIBLE_TYPES.contains(conditionalType)) {
            pollItem = pollItemMapper.map(reader);
          }
          return new Fragments(checkNotNull(pollItem, "pollItem == null"));
        }
      }
    }
  }
}
