/*
 * Defines a GraphQL query for the Apollo runtime that fetches one page of a location-filtered feed
 * and turns the JSON response into immutable Java objects. Callers fill a Builder, which passes
 * Input values to the constructor; Variables records only the defined inputs, both as a map and
 * through a marshaller. Parsing runs top-down: Data.DataMapper reads the feed object,
 * Feed.FeedMapper reads its page info and each list node, and the fragment mappers choose what to
 * build from the __typename the reader supplies. The marshallers walk the same FIELDS arrays in
 * the same index order to write the data back out, and every value class caches its toString and
 * hashCode after first use.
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
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Query with Data as both the raw and wrapped type parameter, which is why wrapData can
 * hand its argument straight back.
 */
public final class CityFeedQuery implements Query<CityFeedQuery.Data, CityFeedQuery.Data, CityFeedQuery.Variables> {
  /**
   * Opaque identifier handed back by operationId(); nothing in this class parses or builds it.
   */
  public static final String OPERATION_ID = "1a0ff4fbd5a830fe8ec5ce301a48d0b9041fb164c64d89bd5b3379c8c19b3cb4";

  /**
   * The variable names declared here ($stateId, $cityId, $first, $last, $after, $before) must
   * match the keys written by Variables and the variableName entries in Data.FIELDS. The field is
   * aliased to feed, and each images or thumbnails selection aliases compressed to original. Every
   * selection asks for __typename, because the mappers read that value first and use it to decide
   * which fragment classes to build for pageInfo and for each node.
   */
  public static final String QUERY_DOCUMENT = "query CityFeed($stateId: Int, $cityId: Int, $first: Int, $last: Int, $after: String, $before: String) {\n"
      + "  feed: getFeedV2(state_id: $stateId, city_id: $cityId, first: $first, last: $last, before: $before, after: $after) {\n"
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

  /**
   * Anonymous constant whose name matches the operation name given in the query document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CityFeed";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() hands back the same object on
   * every call.
   */
  private final Variables variables;

  /**
   * Every argument must be a non-null Input, but each may be absent; an absent Input leaves that
   * argument out of the request. The checks run before Variables is created, so a null argument
   * throws before any state is stored.
   */
  public CityFeedQuery(Input<Integer> stateId, Input<Integer> cityId,
      Input<Integer> first, Input<Integer> last, Input<String> after,
      Input<String> before) {
    Utils.checkNotNull(stateId, "stateId == null");
    Utils.checkNotNull(cityId, "cityId == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(before, "before == null");
    variables = new Variables(stateId, cityId, first, last, after, before);
  }

  public OperationName name() {
    return OPERATION_NAME;
  }

  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Identity, because the response data type and the wrapped type are the same class.
   */
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Returns a new mapper on each call; its only fields are child mappers, which it reuses for
   * every object it reads.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public Variables variables() {
    return variables;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All six inputs start absent. The setters wrap their argument with Input.fromNullable, which
   * marks the input as defined even when the value is null. Passing null therefore sends an
   * explicit null for that argument instead of omitting it.
   */
  public static final class Builder {
    private Input<Integer> stateId = Input.absent();

    private Input<Integer> cityId = Input.absent();

    private Input<Integer> first = Input.absent();

    private Input<Integer> last = Input.absent();

    private Input<String> after = Input.absent();

    private Input<String> before = Input.absent();

    /**
     * Package-private; code outside the package gets an instance through CityFeedQuery.builder().
     */
    Builder() {
    }

    /**
     * Each setter replaces the stored Input and returns this, so calls can be chained, for example
     * builder().cityId(5).first(10).build().
     */
    public CityFeedQuery.Builder cityId(Integer cityId) {
      this.cityId = Input.fromNullable(cityId);
      return this;
    }

    public CityFeedQuery.Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    /**
     * Sets the cursor that the query document passes as the after argument of getFeedV2.
     */
    public CityFeedQuery.Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    /**
     * Passes all six Inputs to the constructor. Any input whose setter was never called is still
     * absent, so it appears neither in valueMap nor in the marshalled variables.
     */
    public CityFeedQuery build() {
      return new CityFeedQuery(stateId, cityId, first, last, after, before);
    }
  }

  /**
   * Holds the six inputs and exposes the defined ones in two forms: a name-to-value map and a
   * writer-based marshaller. Both apply the same rule and the same order.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> stateId;

    private final Input<Integer> cityId;

    private final Input<Integer> first;

    private final Input<Integer> last;

    private final Input<String> after;

    private final Input<String> before;

    /**
     * A LinkedHashMap, so iteration follows insertion order: stateId, cityId, first, last, after,
     * before, skipping any that were absent. It is filled only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> stateId, Input<Integer> cityId,
        Input<Integer> first, Input<Integer> last, Input<String> after,
        Input<String> before) {
      this.stateId = stateId;
      this.cityId = cityId;
      this.first = first;
      this.last = last;
      this.after = after;
      this.before = before;
      // Only defined inputs are stored. With cityId(5) and first(10) set, the map is {cityId=5,
      // first=10}. An input defined with a null value still adds its key, mapped to null.
      if (stateId.defined) {
        valueMap.put("stateId", stateId.value);
      }
      if (cityId.defined) {
        valueMap.put("cityId", cityId.value);
      }
      if (first.defined) {
        valueMap.put("first", first.value);
      }
      if (last.defined) {
        valueMap.put("last", last.value);
      }
      if (after.defined) {
        valueMap.put("after", after.value);
      }
      if (before.defined) {
        valueMap.put("before", before.value);
      }
    }

    /**
     * Builds a new marshaller on each call. It reads the Input fields directly rather than
     * valueMap, but applies the same defined check in the same order. Integer arguments go through
     * writeInt and the two cursors through writeString.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          if (stateId.defined) {
            writer.writeInt("stateId", (Integer) stateId.value);
          }
          if (cityId.defined) {
            writer.writeInt("cityId", (Integer) cityId.value);
          }
          if (first.defined) {
            writer.writeInt("first", (Integer) first.value);
          }
          if (last.defined) {
            writer.writeInt("last", (Integer) last.value);
          }
          if (after.defined) {
            writer.writeString("after", (String) after.value);
          }
          if (before.defined) {
            writer.writeString("before", (String) before.value);
          }
        }
      };
    }

    /**
     * Wraps the internal map in a read-only view, so callers cannot add or remove variables after
     * construction.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the parsed response; it holds only the aliased feed object.
   */
  public static class Data implements Operation.Data {
    /**
     * Single non-nullable object field, named feed in responses and getFeedV2 on the server. Its
     * argument map ties each server argument to a query variable, for example state_id to stateId
     * and city_id to cityId. Index 0 is used by both the marshaller and DataMapper.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("feed", "getFeedV2", new UnmodifiableMapBuilder<String, Object>(6)
        .put("state_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "stateId")
        .build())
        .put("city_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cityId")
        .build())
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "first")
        .build())
        .put("last", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "last")
        .build())
        .put("before", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "before")
        .build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "after")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null; the constructor rejects null.
     */
    final Feed feed;

    /**
     * These three fields are lazy caches. They are transient so they stay out of serialization,
     * and volatile so a value written by one thread is seen by others. If two threads race, both
     * compute the same result from the immutable fields.
     */
    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(Feed feed) {
      this.feed = Utils.checkNotNull(feed, "feed == null");
    }

    public Feed feed() {
      return this.feed;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], feed.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused afterwards; this is correct only because feed never changes
      // after construction.
      if (cachedString == null) {
        cachedString = "Data{"
          + "feed=" + feed
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.feed.equals(that.feed);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Stores cachedHashCode before setting the flag, so a thread that sees hashCodeComputed as
      // true also sees the stored hash. The result is 1000003 XOR feed.hashCode(), with int
      // overflow wrapping silently.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= feed.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads the single feed field and wraps it in Data.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Feed.FeedMapper feedMapper = new Feed.FeedMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Delegates the nested object to the shared FeedMapper. If the response holds null here,
        // the Data constructor's null check throws rather than producing a Data without a feed.
        final Feed feed = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Feed>() {
          @Override
          public Feed read(ResponseReader reader) {
            return feedMapper.map(reader);
          }
        });
        return new Data(feed);
      }
    }
  }

  /**
   * One page of results: the server type name, pagination cursors and flags in pageInfo, and the
   * list of feed entries.
   */
  public static class Feed {
    /**
     * The order is __typename, pageInfo, nodes. The marshaller and FeedMapper both address these
     * fields by index, so reordering the array changes what each index reads and writes. All three
     * fields are non-nullable.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final PageInfo pageInfo;

    final List<Node> nodes;

    private transient volatile String cachedString;

    private transient volatile int cachedHash;

    private transient volatile boolean hashComputed;

    /**
     * All three values are required. A missing __typename, pageInfo or nodes list fails here with
     * a message that names the field.
     */
    public Feed(String typename, PageInfo pageInfo, List<Node> nodes) {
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
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], pageInfo.marshaller());
          // Writes nodes as a list and lets each Node marshal its own object through the item
          // writer.
          writer.writeList(FIELDS[2], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The ListWriter callback receives a raw List, so it is cast back to List<Node>;
              // nodes is the only list passed in.
              for (Node item : (List<Node>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Feed{"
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
      if (o instanceof Feed) {
        Feed that = (Feed) o;
        // Compares all three fields. Because nodes is compared with List.equals, node order
        // matters.
        return this.typename.equals(that.typename)
         && this.pageInfo.equals(that.pageInfo)
         && this.nodes.equals(that.nodes);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashComputed) {
        // Folds the fields in with multiply-then-XOR: h = ((1000003 ^ t) * 1000003 ^ p) * 1000003
        // ^ n, where t, p and n are the field hashes. Swapping fields therefore changes the
        // result, and int overflow wraps silently.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= nodes.hashCode();
        cachedHash = h;
        hashComputed = true;
      }
      return cachedHash;
    }

    /**
     * Holds one PageInfoMapper and one NodeMapper and reuses them for every page and every node it
     * reads.
     */
    public static final class FeedMapper implements ResponseFieldMapper<Feed> {
      final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();

      final Node.NodeMapper nodesMapper = new Node.NodeMapper();

      @Override
      public Feed map(ResponseReader reader) {
        // __typename is read first, matching FIELDS[0], before the nested object and the list.
        final String __typename = reader.readString(FIELDS[0]);
        final PageInfo pageInfo = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // For each list element the item reader opens an object and NodeMapper parses it. An empty
        // JSON array gives an empty list, which the Feed constructor accepts.
        final List<Node> nodes = reader.readList(FIELDS[2], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodesMapper.map(reader);
              }
            });
          }
        });
        return new Feed(__typename, pageInfo, nodes);
      }
    }
  }

  /**
   * Wraps the pageInfo selection, which is only a fragment spread, as the type name plus a holder
   * for the shared PageInfo fragment model.
   */
  public static class PageInfo {
    /**
     * FIELDS[1] is a fragment field with the type condition list ["PageInfo"]. PageInfoMapper
     * passes it to readConditional, whose callback receives the object's __typename as
     * conditionalType.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("PageInfo"))
    };

    final String typename;

    final PageInfoFragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHash;

    private transient volatile boolean hashComputed;

    public PageInfo(String typename, PageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment writes its fields into the same writer as __typename, so they appear flat
          // inside this object rather than nested under another key.
          fragments.marshaller().marshal(writer);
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
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHash = h;
        hashComputed = true;
      }
      return cachedHash;
    }

    public PageInfoFragments fragments() {
      return this.fragments;
    }

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo> {
      final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readConditional calls back with the object's type name; PageInfoFragmentsMapper uses
        // that name to decide whether the fragment applies.
        final PageInfoFragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<PageInfoFragments>() {
          @Override
          public PageInfoFragments read(String conditionalType, ResponseReader reader) {
            return fragmentsMapper.map(reader, conditionalType);
          }
        });
        return new PageInfo(__typename, fragments);
      }
    }

    /**
     * Holder for the one fragment this selection spreads; the constructor requires it to be
     * present.
     */
    public static class PageInfoFragments {
      final get.awaaz.live.feed.PageInfo pageInfo;

      private transient volatile String cachedString;

      private transient volatile int cachedHash;

      private transient volatile boolean hashComputed;

      public PageInfoFragments(get.awaaz.live.feed.PageInfo pageInfo) {
        this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      }

      public get.awaaz.live.feed.PageInfo pageInfo() {
        return this.pageInfo;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (pageInfo != null) {
              pageInfo.marshaller().marshal(writer);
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
        if (o instanceof PageInfoFragments) {
          PageInfoFragments that = (PageInfoFragments) o;
          return this.pageInfo.equals(that.pageInfo);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashComputed) {
          int h = 1;
          h *= 1000003;
          h ^= pageInfo.hashCode();
          cachedHash = h;
          hashComputed = true;
        }
        return cachedHash;
      }

      public static final class PageInfoFragmentsMapper implements FragmentResponseFieldMapper<PageInfoFragments> {
        final get.awaaz.live.feed.PageInfo.PageInfoMapper pageInfoMapper = new get.awaaz.live.feed.PageInfo.PageInfoMapper();

        @Override
        public PageInfoFragments map(ResponseReader reader, String conditionalType) {
          get.awaaz.live.feed.PageInfo pageInfo = null;
          // The shared fragment is built only when the type name is in that fragment's
          // POSSIBLE_TYPES. Otherwise pageInfo stays null and the checkNotNull below throws, so an
          // unexpected __typename makes the whole parse fail.
          if (get.awaaz.live.feed.PageInfo.POSSIBLE_TYPES.contains(conditionalType)) {
            pageInfo = pageInfoMapper.map(reader);
          }
          return new PageInfoFragments(Utils.checkNotNull(pageInfo, "pageInfo == null"));
        }
      }
    }
  }

  /**
   * One feed entry. Which model its fragments hold depends on the runtime type name: the query
   * spreads NewsItem and FeedCard on the nodes selection.
   */
  public static class Node {
    /**
     * Both spread fragments are listed as type conditions on the same __typename key. NodeMapper
     * reads the plain string at index 0, then resolves the fragments at index 1.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("NewsItem", "FeedCard"))
    };

    final String typename;

    final Fragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHash;

    private transient volatile boolean hashComputed;

    /**
     * The type name and the Fragments holder are required, but the holder itself may contain no
     * model at all.
     */
    public Node(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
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
      if (!hashComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHash = h;
        hashComputed = true;
      }
      return cachedHash;
    }

    public String typename() {
      return this.typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Node map(ResponseReader reader) {
        // The type name is stored on the Node as well as being passed to the fragments mapper, so
        // callers can switch on typename() without inspecting the fragment fields.
        final String __typename = reader.readString(FIELDS[0]);
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsMapper.map(reader, conditionalType);
          }
        });
        return new Node(__typename, fragments);
      }
    }

    /**
     * Either field may be null. Each one is set only when conditionalType appears in that model's
     * POSSIBLE_TYPES, so the constructor does not null-check either argument.
     */
    public static class Fragments {
      final get.awaaz.live.feed.NewsItem2 newsItem;

      final get.awaaz.live.feed.FeedCard feedCard;

      private transient volatile String cachedString;

      private transient volatile int cachedHash;

      private transient volatile boolean hashComputed;

      public Fragments(get.awaaz.live.feed.NewsItem2 newsItem, get.awaaz.live.feed.FeedCard feedCard) {
        this.newsItem = newsItem;
        this.feedCard = feedCard;
      }

      public get.awaaz.live.feed.NewsItem2 newsItem() {
        return this.newsItem;
      }

      public get.awaaz.live.feed.FeedCard feedCard() {
        return this.feedCard;
      }

      /**
       * Writes whichever models are present, news item first, into the parent's writer. If both
       * are null, only the parent's __typename is written.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (newsItem != null) {
              newsItem.marshaller().marshal(writer);
            }
            if (feedCard != null) {
              feedCard.marshaller().marshal(writer);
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
          // Null-aware comparison: two holders are equal when each slot is null on both sides or
          // equal on both sides.
          return (this.newsItem == null ? that.newsItem == null : this.newsItem.equals(that.newsItem))
           && (this.feedCard == null ? that.feedCard == null : this.feedCard.equals(that.feedCard));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashComputed) {
          int h = 1;
          h *= 1000003;
          // A null slot contributes 0. With both slots null, h is 1000003 * 1000003 =
          // 1000006000009, which wraps in int arithmetic to -721379959.
          h ^= (newsItem == null) ? 0 : newsItem.hashCode();
          h *= 1000003;
          h ^= (feedCard == null) ? 0 : feedCard.hashCode();
          cachedHash = h;
          hashComputed = true;
        }
        return cachedHash;
      }

      public static final class FragmentsMapper implements FragmentResponseFieldMapper<Fragments> {
        final get.awaaz.live.feed.NewsItem2.NewsItemMapper newsItemMapper = new get.awaaz.live.feed.NewsItem2.NewsItemMapper();

        final get.awaaz.live.feed.FeedCard.Mapper feedCardMapper = new get.awaaz.live.feed.FeedCard.Mapper();

        @Override
        public Fragments map(ResponseReader reader, String conditionalType) {
          get.awaaz.live.feed.NewsItem2 newsItem = null;
          if (get.awaaz.live.feed.NewsItem2.POSSIBLE_TYPES.contains(conditionalType)) {
            newsItem = newsItemMapper.map(reader);
          }
          get.awaaz.live.feed.FeedCard feedCard = null;
          if (get.awaaz.live.feed.FeedCard.POSSIBLE_TYPES.contains(conditionalType)) {
            feedCard = feedCardMapper.map(reader);
          }
          return new Fragments(newsItem, feedCard);
        }
      }
    }
  }
}
