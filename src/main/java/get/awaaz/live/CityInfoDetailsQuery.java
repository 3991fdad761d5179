/*
 * Defines a paged GraphQL query for city info posts, filtered by category and location, along with
 * the Apollo types that send its arguments and turn the JSON response into immutable value
 * objects. A caller creates the query through Builder or the constructor. Variables holds the
 * arguments and writes only the optional ones that are defined. On a response, DataMapper reads
 * the info object, InfoMapper reads the nodes list and pageInfo, NodeMapper reads each post, and
 * PageInfoMapper passes the fragment fields to the shared feed PageInfo mapper according to the
 * runtime __typename. Each model's marshaller writes the same fields back in the order of its
 * FIELDS array.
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
import get.awaaz.live.enums.ScalarType;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CityInfoDetailsQuery implements Query<CityInfoDetailsQuery.Data, CityInfoDetailsQuery.Data, CityInfoDetailsQuery.Variables> {
  /**
   * One shared instance for every query object; the name it returns matches the operation name
   * written in queryDocument.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "cityInfoDetails";
    }
  };

  private final CityInfoDetailsQuery.Variables variables;

  /**
   * The three Input wrappers must not be null, but each may be absent, in which case that argument
   * is left out of the request; categoryId and cityId are plain ints and are sent every time.
   */
  public CityInfoDetailsQuery(int categoryId, int cityId, Input<String> after,
      Input<String> before, Input<Integer> first) {
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(before, "before == null");
    Utils.checkNotNull(first, "first == null");
    variables = new CityInfoDetailsQuery.Variables(categoryId, cityId, after, before, first);
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public String operationId() {
    return "8a8a18780e51a63d88c61dc16004c3fac801fbe1623961f2d0e4dfbe9bea8f8d";
  }

  @Override
  public String queryDocument() {
    // The alias info is the response key that Data.FIELDS reads. The nodes and pageInfo selections
    // must stay in step with the FIELDS arrays of Info, Node and PageInfo. The PageInfo fragment
    // text is appended after the operation because the pageInfo selection spreads it.
    return "query cityInfoDetails($categoryId: Int!, $cityId: Int!, $after: String, $before: String, $first: Int) {\n"
        + "  info: getAllCityInfoPosts(city_info_post_category_id: $categoryId, after: $after, before: $before, location_id: $cityId, first: $first) {\n"
        + "    __typename\n"
        + "    nodes {\n"
        + "      __typename\n"
        + "      created_at\n"
        + "      title\n"
        + "      id\n"
        + "      post_text\n"
        + "      updated_at\n"
        + "    }\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      ...PageInfo\n"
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

  @Override
  public CityInfoDetailsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CityInfoDetailsQuery.Data> responseFieldMapper() {
    // A fresh DataMapper is built on each call, and it creates its child mappers as fields, so one
    // call sets up the whole chain from Data down to the feed PageInfo mapper.
    return new CityInfoDetailsQuery.Data.DataMapper();
  }

  @Override
  public CityInfoDetailsQuery.Data wrapData(CityInfoDetailsQuery.Data data) {
    // Data is already the result type, so it is returned unchanged.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keeps the arguments in two forms, as fields for marshaller() and as a map for valueMap(). Both
   * are filled by the same defined checks, so they always list the same argument names.
   */
  public static final class Variables extends Operation.Variables {
    private final int categoryId;

    private final int cityId;

    private final Input<String> after;

    private final Input<String> before;

    private final Input<Integer> first;

    /**
     * LinkedHashMap keeps insertion order, which is categoryId, cityId, then whichever of after,
     * before and first are defined; it is transient, so it is not part of serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int categoryId, int cityId, Input<String> after,
        Input<String> before, Input<Integer> first) {
      this.categoryId = categoryId;
      this.cityId = cityId;
      this.after = after;
      this.before = before;
      this.first = first;
      this.valueMap.put("categoryId", categoryId);
      this.valueMap.put("cityId", cityId);
      // Optional arguments enter the map only when their Input is defined. For example, with after
      // and before absent and first set to 20, the map holds categoryId, cityId and first=20. A
      // defined Input with a null value still adds its key with a null value.
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      if (before.defined) {
        this.valueMap.put("before", before.value);
      }
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the two required ints first, then each optional argument under the same defined
          // check used for valueMap, so the written keys and the map keys agree.
          writer.writeInt("categoryId", categoryId);
          writer.writeInt("cityId", cityId);
          if (after.defined) {
            writer.writeString("after", (String) after.value);
          }
          if (before.defined) {
            writer.writeString("before", (String) before.value);
          }
          if (first.defined) {
            // The value is cast to Integer, so a defined first whose value is null is handed to
            // writeInt as null.
            writer.writeInt("first", (Integer) first.value);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; the map behind it is still the one filled in the
      // constructor.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Mutable collector for the query arguments. The optional cursors and first start absent, so any
   * that are never set are omitted from the request. categoryId and cityId default to 0 when their
   * setters are not called.
   */
  public static final class Builder {
    private int categoryId;

    private int cityId;

    private Input<String> after = Input.absent();

    private Input<String> before = Input.absent();

    private Input<Integer> first = Input.absent();

    Builder() {
    }

    public Builder categoryId(int categoryId) {
      this.categoryId = categoryId;
      return this;
    }

    public Builder cityId(int cityId) {
      this.cityId = cityId;
      return this;
    }

    public Builder after(String after) {
      // Input.fromNullable wraps the given cursor, so a non-null value passed here becomes part of
      // the request.
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    /**
     * Passes the collected values to the constructor, which checks the Input wrappers for null
     * again.
     */
    public CityInfoDetailsQuery build() {
      return new CityInfoDetailsQuery(categoryId, cityId, after, before, first);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds the single field info, read from the server field getAllCityInfoPosts. Each server
     * argument is bound to a query variable: location_id takes cityId and
     * city_info_post_category_id takes categoryId. The false flag marks the field as non-optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("info", "getAllCityInfoPosts", new UnmodifiableMapBuilder<String, Object>(5)
        .put("city_info_post_category_id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "categoryId").build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "after").build())
        .put("before", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "before").build())
        .put("location_id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "cityId").build())
        .put("first", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "first").build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final Info info;

    /**
     * Cached toString and hash values, filled lazily on first use. They are transient so they are
     * not serialized, and volatile so a value computed on one thread is visible on others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * The separate flag is needed because 0 is a valid hash and cannot mean "not computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Info info) {
      this.info = Utils.checkNotNull(info, "info == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], info.marshaller());
        }
      };
    }

    public Info getInfo() {
      return this.info;
    }

    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "info=" + info
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal exactly when their info objects are equal.
        return this.info.equals(that.info);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starting from 1, the code multiplies by 1000003 and XORs in info's hash. The result is
      // computed once and reused, since info is final.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= info.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Info.InfoMapper infoMapper = new Info.InfoMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands InfoMapper a nested reader positioned on the info object; a null result
        // is rejected by the Data constructor on the next line.
        final Info info = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Info>() {
          @Override
          public Info read(ResponseReader reader) {
            return infoMapper.map(reader);
          }
        });
        return new Data(info);
      }
    }
  }

  public static class Info {
    /**
     * Array positions are fixed: 0 is __typename, 1 is nodes and 2 is pageInfo. Both the
     * marshaller and InfoMapper index by these positions, so the order must not change.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final List<Node> nodes;

    final PageInfo pageInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Info(String typename, List<Node> nodes, PageInfo pageInfo) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Each node is written in list order as a nested object through its own marshaller.
          writer.writeList(FIELDS[1], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Node nodes : (List<Node>) list) {
                listItemWriter.writeObject(nodes.marshaller());
              }
            }
          });
          writer.writeObject(FIELDS[2], pageInfo.marshaller());
        }
      };
    }

    public List<Node> getNodes() {
      return this.nodes;
    }

    public PageInfo getPageInfo() {
      return this.pageInfo;
    }

    public String toString() {
      if ($toString == null) {
        $toString = "Info{"
          + "__typename=" + typename + ", "
          + "nodes=" + nodes + ", "
          + "pageInfo=" + pageInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Info) {
        Info that = (Info) o;
        // nodes is compared with List.equals, so two Info objects with the same posts in a
        // different order are not equal.
        return this.typename.equals(that.typename)
         && this.nodes.equals(that.nodes)
         && this.pageInfo.equals(that.pageInfo);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in as h = (h * 1000003) ^ fieldHash, so the order of folding matters.
      // The first step turns h=1 into 1000003 ^ typename.hashCode().
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= nodes.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class InfoMapper implements ResponseFieldMapper<Info> {
      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();

      @Override
      public Info map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // readList calls this ListReader once per array element, and each element is read as a
        // nested object through the shared NodeMapper.
        final List<Node> nodes = reader.readList(FIELDS[1], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
          }
        });
        final PageInfo pageInfo = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // The Info constructor rejects a null typename, nodes or pageInfo, so a response that
        // lacks any of them fails here instead of yielding a partial object.
        return new Info(typename, nodes, pageInfo);
      }
    }
  }

  public static class Node {
    /**
     * created_at and updated_at are DATETIME custom scalars. NodeMapper casts them to Date, so the
     * adapter registered for that scalar must produce Date objects.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("created_at", "created_at", null, false, ScalarType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("post_text", "post_text", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("updated_at", "updated_at", null, false, ScalarType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final Date createdAt;

    final String title;

    /**
     * id is a primitive int, which makes it the only field in this class without a null check.
     */
    final int id;

    final String postText;

    final Date updatedAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The constructor checks every reference field for null, matching the non-optional flags in
     * FIELDS.
     */
    public Node(String typename, Date createdAt, String title, int id,
        String postText, Date updatedAt) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.createdAt = Utils.checkNotNull(createdAt, "created_at == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.id = id;
      this.postText = Utils.checkNotNull(postText, "post_text == null");
      this.updatedAt = Utils.checkNotNull(updatedAt, "updated_at == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Dates go through writeCustom with the same DATETIME field definitions the mapper reads
          // with, so they round-trip through the same scalar adapter.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], createdAt);
          writer.writeString(FIELDS[2], title);
          writer.writeInt(FIELDS[3], id);
          writer.writeString(FIELDS[4], postText);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], updatedAt);
        }
      };
    }

    public int getId() {
      return this.id;
    }

    public String getPostText() {
      return this.postText;
    }

    public Date getUpdatedAt() {
      return this.updatedAt;
    }

    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + typename + ", "
          + "created_at=" + createdAt + ", "
          + "title=" + title + ", "
          + "id=" + id + ", "
          + "post_text=" + postText + ", "
          + "updated_at=" + updatedAt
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
        // All six fields take part; id is compared with == because it is a primitive.
        return this.typename.equals(that.typename)
         && this.createdAt.equals(that.createdAt)
         && this.title.equals(that.title)
         && this.id == that.id
         && this.postText.equals(that.postText)
         && this.updatedAt.equals(that.updatedAt);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        // id is folded in directly as its int value rather than through a hashCode() call.
        h ^= id;
        h *= 1000003;
        h ^= postText.hashCode();
        h *= 1000003;
        h ^= updatedAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      @Override
      public Node map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // readCustomType returns an Object converted by the DATETIME adapter, so the cast fails if
        // that adapter yields any other type.
        final Date createdAt = (Date) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String title = reader.readString(FIELDS[2]);
        final int id = reader.readInt(FIELDS[3]);
        final String postText = reader.readString(FIELDS[4]);
        final Date updatedAt = (Date) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        return new Node(typename, createdAt, title, id, postText, updatedAt);
      }
    }
  }

  public static class PageInfo {
    /**
     * The second entry is a fragment field whose type condition lists PageInfo. It does not name a
     * key of its own; PageInfoMapper uses it in readConditional to decide whether the fragment
     * applies.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.<String>asList("PageInfo"))
    };

    final String typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PageInfo(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment's fields are written into the same object as __typename, not into a
          // nested object, because the query spreads the fragment inline.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if ($toString == null) {
        $toString = "PageInfo{"
          + "__typename=" + typename + ", "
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
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo> {
      /**
       * Shared across every map call on this mapper instance; it delegates to the feed package's
       * PageInfo mapper.
       */
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public PageInfo map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The fragment is read against the object's concrete __typename.
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            // conditionalType is the __typename the reader resolved for this object; it is passed
            // on so FragmentsMapper can check it against the fragment's possible types.
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new PageInfo(typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * Refers to the shared feed PageInfo fragment model, a different class with the same simple
       * name as the enclosing PageInfo, which is why it is always written fully qualified.
       */
      final get.awaaz.live.feed.PageInfo pageInfo;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(get.awaaz.live.feed.PageInfo pageInfo) {
        this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final get.awaaz.live.feed.PageInfo $fragmentPageInfo = pageInfo;
            if ($fragmentPageInfo != null) {
              $fragmentPageInfo.marshaller().marshal(writer);
            }
          }
        };
      }

      public get.awaaz.live.feed.PageInfo getPageInfo() {
        return this.pageInfo;
      }

      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "pageInfo=" + pageInfo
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
          // Equality and the hash below depend only on the fragment model.
          return this.pageInfo.equals(that.pageInfo);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= pageInfo.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements FragmentResponseFieldMapper<Fragments> {
        final get.awaaz.live.feed.PageInfo.PageInfoMapper pageInfoFieldMapper = new get.awaaz.live.feed.PageInfo.PageInfoMapper();

        @Override
        public Fragments map(ResponseReader reader, String conditionalType) {
          get.awaaz.live.feed.PageInfo pageInfo = null;
          // The fragment is mapped only when the runtime type is among the fragment's
          // POSSIBLE_TYPES. For any other type, pageInfo stays null, the check below throws, and
          // the whole response fails to map.
          if (get.awaaz.live.feed.PageInfo.POSSIBLE_TYPES.contains(conditionalType)) {
            pageInfo = pageInfoFieldMapper.map(reader);
          }
          Utils.checkNotNull(pageInfo, "pageInfo == null");
          return new Fragments(pageInfo);
        }
      }
    }
  }
}
