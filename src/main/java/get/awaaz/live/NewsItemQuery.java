/*
 * Builds the request for the NewsItems GraphQL operation and turns its reply into typed objects.
 * Builder collects each variable as an Input, and the constructor hands them to Variables, which
 * exposes the defined ones both as a map and through a marshaller that writes them. On the way
 * back, Data.Mapper reads the aliased allNewsItems object, AllNewsItems.Mapper reads its type
 * name, page info and node list, and the PageInfo and Node mappers hand their fragment parts to
 * the feed package's PageInfo and NewsItem2. Each response class is fixed once built, caches its
 * string and hash on first use, and can write itself back out through its marshaller.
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
 * One page of news items, filtered by locale, state, city, category, reporter and tags, paged by
 * cursor (first/after) or by publish time. Each node maps into NewsItem2 through the NewsItem
 * fragment.
 */
public final class NewsItemQuery implements Query<NewsItemQuery.Data, NewsItemQuery.Data, NewsItemQuery.Variables> {
  /**
   * SHA-256 of QUERY_DOCUMENT, in hex.
   */
  public static final String OPERATION_ID = "dec830253299a367ff7db983b264ec0877061e65b4d08bcf377f1da7c26f3ad3";

  /**
   * Sent as the query text. The variable names in its header must match the keys Variables writes
   * and the variableName entries in Data.FIELDS, and its aliases and fragment spreads must match
   * the FIELDS arrays the mappers read, so all of these change together.
   */
  public static final String QUERY_DOCUMENT = "query NewsItems($first: Int, $after: String, $localeId: Int, $stateId: Int, $cityId: Int, $categoryId: Int, $reporterId: Int, $tagIds: [Int], $publishTimeCursor: PublishTimeInput) {\n"
      + "  allNewsItems: getAllNewsItems(first: $first, after: $after, language_id: $localeId, state_id: $stateId, location_id: $cityId, category_id: $categoryId, reporter_id: $reporterId, tag_ids: $tagIds, publish_time_cursor: $publishTimeCursor) {\n"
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
   * Its name must equal the operation name after the query keyword in QUERY_DOCUMENT; name()
   * returns this one static instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NewsItems";
    }
  };

  /**
   * Built once in the constructor and returned as is by variables(), so a query object always
   * sends the same values.
   */
  private final Variables variables;

  /**
   * Each Input must be non-null. Input.absent() leaves that variable out of the request.
   */
  public NewsItemQuery(Input<Integer> first, Input<String> after, Input<Integer> localeId,
      Input<Integer> stateId, Input<Integer> cityId, Input<Integer> categoryId,
      Input<Integer> reporterId, Input<List<Integer>> tagIds,
      Input<PublishTimeInput> publishTimeCursor) {
    // Each check throws NullPointerException with the given message when an Input itself is null;
    // a variable to be left out must be passed as Input.absent(), not as null.
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(localeId, "localeId == null");
    Utils.checkNotNull(stateId, "stateId == null");
    Utils.checkNotNull(cityId, "cityId == null");
    Utils.checkNotNull(categoryId, "categoryId == null");
    Utils.checkNotNull(reporterId, "reporterId == null");
    Utils.checkNotNull(tagIds, "tagIds == null");
    Utils.checkNotNull(publishTimeCursor, "publishTimeCursor == null");
    // The Variables constructor is positional, and several arguments share the type
    // Input<Integer>, so swapping two of them here would still compile but send the ids under the
    // wrong names.
    this.variables = new Variables(first, after, localeId, stateId, cityId, categoryId, reporterId, tagIds, publishTimeCursor);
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
    // Data serves as both the raw and the wrapped type, so the mapped response passes through
    // unchanged.
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call creates a new Data.Mapper, which builds its own chain of child mappers.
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
   * Each setter replaces one Input and returns the same builder for chaining. build() hands the
   * current Inputs to a new query, so later setter calls do not change a query already built.
   */
  public static final class Builder {
    /**
     * Every variable starts absent, so only the ones set here reach the request.
     */
    private Input<Integer> first = Input.absent();
    private Input<String> after = Input.absent();
    private Input<Integer> localeId = Input.absent();
    private Input<Integer> stateId = Input.absent();
    private Input<Integer> cityId = Input.absent();
    private Input<Integer> categoryId = Input.absent();
    private Input<Integer> reporterId = Input.absent();
    private Input<List<Integer>> tagIds = Input.absent();
    private Input<PublishTimeInput> publishTimeCursor = Input.absent();

    Builder() {
    }

    public Builder first(Integer first) {
      // fromNullable marks the Input as defined even when the argument is null, so first(null)
      // sends an explicit null for the variable, while never calling first leaves it out of the
      // request. The same holds for every setter below.
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder localeId(Integer localeId) {
      this.localeId = Input.fromNullable(localeId);
      return this;
    }

    public Builder stateId(Integer stateId) {
      this.stateId = Input.fromNullable(stateId);
      return this;
    }

    public Builder cityId(Integer cityId) {
      this.cityId = Input.fromNullable(cityId);
      return this;
    }

    public Builder categoryId(Integer categoryId) {
      this.categoryId = Input.fromNullable(categoryId);
      return this;
    }

    public Builder reporterId(Integer reporterId) {
      this.reporterId = Input.fromNullable(reporterId);
      return this;
    }

    public Builder tagIds(List<Integer> tagIds) {
      // The list is held by reference. Variables puts that same list into valueMap, and the
      // marshaller iterates it when the request is written, so changes made to it after build()
      // can reach the sent request.
      this.tagIds = Input.fromNullable(tagIds);
      return this;
    }

    public Builder publishTimeCursor(PublishTimeInput publishTimeCursor) {
      // The cursor is an input object; it is written later through its own marshaller rather than
      // being flattened here.
      this.publishTimeCursor = Input.fromNullable(publishTimeCursor);
      return this;
    }

    public NewsItemQuery build() {
      return new NewsItemQuery(first, after, localeId, stateId, cityId, categoryId, reporterId, tagIds, publishTimeCursor);
    }
  }

  /**
   * Holds the nine Inputs and a map of the defined ones. The map and the marshaller both read the
   * same final fields, so they agree as long as their defined tests stay matched.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> first;
    private final Input<String> after;
    private final Input<Integer> localeId;
    private final Input<Integer> stateId;
    private final Input<Integer> cityId;
    private final Input<Integer> categoryId;
    private final Input<Integer> reporterId;
    private final Input<List<Integer>> tagIds;
    private final Input<PublishTimeInput> publishTimeCursor;

    /**
     * Only defined inputs go into the map, in declaration order. The marshaller below applies the
     * same tests, so change both together.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> first, Input<String> after, Input<Integer> localeId,
        Input<Integer> stateId, Input<Integer> cityId, Input<Integer> categoryId,
        Input<Integer> reporterId, Input<List<Integer>> tagIds,
        Input<PublishTimeInput> publishTimeCursor) {
      this.first = first;
      this.after = after;
      this.localeId = localeId;
      this.stateId = stateId;
      this.cityId = cityId;
      this.categoryId = categoryId;
      this.reporterId = reporterId;
      this.tagIds = tagIds;
      this.publishTimeCursor = publishTimeCursor;
      // Worked case: a builder with only first(20) and localeId(3) set gives the map {first=20,
      // localeId=3}. The after, stateId and remaining Inputs are absent, so they stay out.
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      if (localeId.defined) {
        this.valueMap.put("localeId", localeId.value);
      }
      if (stateId.defined) {
        this.valueMap.put("stateId", stateId.value);
      }
      if (cityId.defined) {
        this.valueMap.put("cityId", cityId.value);
      }
      if (categoryId.defined) {
        this.valueMap.put("categoryId", categoryId.value);
      }
      if (reporterId.defined) {
        this.valueMap.put("reporterId", reporterId.value);
      }
      // A defined Input with a null value still adds its key mapped to null, which LinkedHashMap
      // accepts.
      if (tagIds.defined) {
        this.valueMap.put("tagIds", tagIds.value);
      }
      if (publishTimeCursor.defined) {
        this.valueMap.put("publishTimeCursor", publishTimeCursor.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view over the map filled in the constructor, so a put through it
      // throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call returns a new marshaller that reads the final fields when marshal runs, writing
      // the same names that valueMap uses as keys.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          if (localeId.defined) {
            writer.writeInt("localeId", localeId.value);
          }
          if (stateId.defined) {
            writer.writeInt("stateId", stateId.value);
          }
          if (cityId.defined) {
            writer.writeInt("cityId", cityId.value);
          }
          if (categoryId.defined) {
            writer.writeInt("categoryId", categoryId.value);
          }
          if (reporterId.defined) {
            writer.writeInt("reporterId", reporterId.value);
          }
          if (tagIds.defined) {
            // A defined null list passes a null ListWriter instead of skipping the field.
            // Otherwise the ListWriter writes each id in list order.
            writer.writeList("tagIds", tagIds.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Integer tagId : tagIds.value) {
                  listItemWriter.writeInt(tagId);
                }
              }
            } : null);
          }
          if (publishTimeCursor.defined) {
            // A defined null cursor passes null to writeObject. Otherwise the cursor's own
            // marshaller writes its fields.
            writer.writeObject("publishTimeCursor", publishTimeCursor.value != null ? publishTimeCursor.value.marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * Root of the response: the single aliased connection, with the string and hash cached on first
   * use.
   */
  public static class Data implements Operation.Data {
    /**
     * The response key is the alias allNewsItems; the server field is getAllNewsItems. Each
     * argument points at a variable by name, as in QUERY_DOCUMENT.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("allNewsItems", "getAllNewsItems", new UnmodifiableMapBuilder<String, Object>(9)
        .put("first", variable("first"))
        .put("after", variable("after"))
        .put("language_id", variable("localeId"))
        .put("state_id", variable("stateId"))
        .put("location_id", variable("cityId"))
        .put("category_id", variable("categoryId"))
        .put("reporter_id", variable("reporterId"))
        .put("tag_ids", variable("tagIds"))
        .put("publish_time_cursor", variable("publishTimeCursor"))
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, unlike the nested fields, because FIELDS marks it optional. For that reason
     * equals, hashCode and the marshaller each test it for null.
     */
    final AllNewsItems allNewsItems;

    /**
     * These lazy caches assume that nothing reachable from the object changes after construction.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Set after cachedHashCode, so a thread that reads true through this volatile flag also sees
     * the stored hash.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(AllNewsItems allNewsItems) {
      this.allNewsItems = allNewsItems;
    }

    private static Map<String, Object> variable(String name) {
      // Builds the map form Apollo field arguments use to refer to a variable instead of a
      // literal. For example, variable("localeId") gives {kind=Variable, variableName=localeId},
      // which ties the server argument language_id to the localeId entry of the variables.
      return new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", name)
        .build();
    }

    /**
     * May return null when the server answers without the connection.
     */
    public AllNewsItems getAllNewsItems() {
      return this.allNewsItems;
    }

    /**
     * Returns the same field as getAllNewsItems.
     */
    public AllNewsItems getAllNewsItems2() {
      return this.allNewsItems;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing connection passes null to writeObject rather than dropping the field,
          // matching the optional entry in FIELDS.
          writer.writeObject(FIELDS[0], allNewsItems != null ? allNewsItems.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The check and the assignment are not locked, so two threads may both build the string,
      // with the same content.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "allNewsItems=" + allNewsItems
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
        // Null-aware because allNewsItems is the only nullable field; two Data objects that both
        // lack the connection are equal.
        return (this.allNewsItems == null) ? (that.allNewsItems == null) : this.allNewsItems.equals(that.allNewsItems);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Worked value: with allNewsItems null, h = 1 * 1000003 ^ 0 = 1000003. Otherwise the
        // connection's hash is XORed into 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (allNewsItems == null) ? 0 : allNewsItems.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AllNewsItems.Mapper allNewsItemsMapper = new AllNewsItems.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object goes to AllNewsItems.Mapper. The Data constructor does not check for
        // null, so a null result is stored as is.
        final AllNewsItems allNewsItems = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<AllNewsItems>() {
          @Override
          public AllNewsItems read(ResponseReader reader) {
            return allNewsItemsMapper.map(reader);
          }
        });
        return new Data(allNewsItems);
      }
    }
  }

  /**
   * The connection object: type name, page info and the list of nodes, all required.
   */
  public static class AllNewsItems {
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
     * Each part is required. A reply that lacks one fails here with a NullPointerException naming
     * that part, so the whole Data mapping fails instead of producing a partial page.
     */
    public AllNewsItems(String typename, PageInfo pageInfo, List<Node> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      // checkNotNull returns the same list, so the list is held by reference; changing it later
      // would leave cachedToString and cachedHashCode stale.
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    public PageInfo getPageInfo() {
      return this.pageInfo;
    }

    public List<Node> nodes() {
      return this.nodes;
    }

    public List<Node> getNodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // pageInfo and nodes are written without null tests because the constructor already
          // rejected null.
          writer.writeObject(FIELDS[1], pageInfo.marshaller());
          // Nodes are written in list order, each through its own marshaller, which writes the
          // type name and then the fragment.
          writer.writeList(FIELDS[2], nodes, new ResponseWriter.ListWriter<Node>() {
            @Override
            public void write(List<Node> items, ResponseWriter.ListItemWriter listItemWriter) {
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
        cachedToString = "AllNewsItems{"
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
      if (o instanceof AllNewsItems) {
        AllNewsItems that = (AllNewsItems) o;
        // Compared without null tests, relying on the constructor to have set all three fields.
        return this.typename.equals(that.typename)
         && this.pageInfo.equals(that.pageInfo)
         && this.nodes.equals(that.nodes);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Each field's hash is mixed in field order by multiplying by 1000003 and XORing, so
        // objects with equal fields get equal hashes.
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

    public static final class Mapper implements ResponseFieldMapper<AllNewsItems> {
      final PageInfo.Mapper pageInfoMapper = new PageInfo.Mapper();

      final Node.Mapper nodeMapper = new Node.Mapper();

      @Override
      public AllNewsItems map(ResponseReader reader) {
        // Reads follow the FIELDS indexes: the type name, then the page info object, then the node
        // list, where each item is read as an object by Node.Mapper.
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
        return new AllNewsItems(typename, pageInfo, nodes);
      }
    }
  }

  /**
   * Beside its type name, this wrapper holds only the PageInfo fragment, which is read into the
   * feed package's PageInfo.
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

    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment writes its fields into the same writer, so they sit at the same level as
          // __typename, as the fragment spread in QUERY_DOCUMENT places them.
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
        // readConditional passes the value read under __typename as conditionalType, and
        // Fragments.Mapper checks that value against the fragment's possible types.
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
       * Fully qualified because the enclosing class's own name, PageInfo, would otherwise shadow
       * the feed type.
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

      public get.awaaz.live.feed.PageInfo getPageInfo() {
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
          // Worked case: a __typename listed in POSSIBLE_TYPES maps the fields. Any other type
          // leaves pageInfo null, and checkNotNull then throws, which fails the whole reply
          // instead of yielding an empty fragment.
          if (get.awaaz.live.feed.PageInfo.POSSIBLE_TYPES.contains(conditionalType)) {
            pageInfo = pageInfoMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(pageInfo, "pageInfo == null"));
        }
      }
    }
  }

  /**
   * One entry of the node list: its type name plus the NewsItem fragment, mapped into NewsItem2.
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

    /**
     * Unlike PageInfo, this class has no getFragments alias; fragments() is its only accessor.
     */
    public Fragments fragments() {
      return this.fragments;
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
        // The type name read just before is read again through the fragment entry, whose key is
        // also __typename, to decide whether the NewsItem fragment applies.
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
       * The news item from the NewsItem fragment. It is required, so a Node always carries one.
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
            // The item's marshaller writes its fields into this same writer, after the __typename
            // that Node has already written.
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
          // Only a __typename in NewsItem2.POSSIBLE_TYPES is mapped. For any other type the null
          // check throws, and because no node is skipped, the whole page fails to map.
          if (NewsItem2.POSSIBLE_TYPES.contains(conditionalType)) {
            newsItem = newsItemMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(newsItem, "newsItem == null"));
        }
      }
    }
  }
}
