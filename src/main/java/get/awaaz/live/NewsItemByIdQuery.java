/*
 * Defines the GraphQL query that fetches one news item by its integer id, along with the typed
 * response model and its readers and writers. A caller builds the query directly or through
 * Builder, and Variables writes the id as the Int variable newsId. On a response, DataMapper reads
 * the optional getNewsItem object. GetNewsItemMapper then reads its __typename and passes the same
 * reader to FragmentsMapper, which hands the NewsItem fields to NewsItem2's mapper. Each
 * marshaller walks the same tree to write the data back out, and the model objects cache their
 * toString and hashCode after first use.
 */
package get.awaaz.live;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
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
import get.awaaz.live.feed.NewsItem2;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NewsItemByIdQuery implements Query<NewsItemByIdQuery.Data, NewsItemByIdQuery.Data, NewsItemByIdQuery.Variables> {
  /**
   * Shared constant returned by name(); its string matches the operation name declared in
   * queryDocument.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NewsItemById";
    }
  };

  private final NewsItemByIdQuery.Variables variables;

  /**
   * The id is a primitive int, so it is always sent; Variables keeps it both as a field and as an
   * entry in its value map.
   */
  public NewsItemByIdQuery(int newsId) {
    this.variables = new NewsItemByIdQuery.Variables(newsId);
  }

  @Override
  public String operationId() {
    // Fixed identifier string for this operation, returned unchanged beside the full document text
    // below.
    return "7b35125e424e59ce22d39f217f0b0a86992a962db48c47d169e4381089fae104";
  }

  @Override
  public String queryDocument() {
    // Full GraphQL text of the request. getNewsItem spreads the NewsItem fragment, which in turn
    // spreads Reporter and Category, so all three fragment definitions must be in this one string.
    // The alias original: compressed makes the response key original while the server field is
    // compressed.
    return 
      "query NewsItemById($newsId: Int!) {\n"
      + "  getNewsItem(id: $newsId) {\n"
      + "    __typename\n"
      + "    ...NewsItem\n"
      + "  }\n"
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
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper on each call; it holds only a nested mapper and no per-response state.
    return new Data.DataMapper();
  }

  @Override
  public NewsItemByIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the raw and the wrapped result type, so it is returned without conversion.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays 0 if setNewsId is never called, so build() would then query id 0.
     */
    private int newsId;

    Builder() {
    }

    public Builder setNewsId(int newsId) {
      this.newsId = newsId;
      return this;
    }

    public NewsItemByIdQuery build() {
      return new NewsItemByIdQuery(newsId);
    }
  }

  /**
   * Holds the single newsId variable and exposes it in two ways: marshaller() writes it into the
   * request, and valueMap() lists it by name.
   */
  public static final class Variables extends Operation.Variables {
    private final int newsId;

    /**
     * Insertion-ordered map from variable name to value; transient, so Java serialization skips
     * it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int newsId) {
      this.newsId = newsId;
      this.valueMap.put("newsId", newsId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the id under the same name used as $newsId in queryDocument and as the key in
          // the value map.
          writer.writeInt("newsId", newsId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map, so callers can't add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The only response field is getNewsItem, an object that may be null. Its id argument is bound
     * to the newsId variable by name rather than to a literal.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("getNewsItem", "getNewsItem", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "newsId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no item for the id, since FIELDS marks this field optional.
     */
    final GetNewsItem newsItem;

    /**
     * Built on first use; volatile makes a stored value visible to other threads, and a race only
     * builds the same text twice.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Set after cachedHashCode is stored; both are volatile, so a thread that sees true also sees
     * the hash, and a real hash of 0 is not mistaken for not yet computed.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(GetNewsItem newsItem) {
      this.newsItem = newsItem;
    }

    public GetNewsItem getNewsItem() {
      return this.newsItem;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for a missing item; otherwise GetNewsItem's marshaller writes the nested
          // fields.
          writer.writeObject(FIELDS[0], newsItem != null ? newsItem.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "getNewsItem=" + newsItem
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o1) {
      if (o1 == this) {
        return true;
      }
      if (o1 instanceof Data) {
        Data that = (Data) o1;
        // Two Data objects are equal when both items are null, or when the items are equal.
        return ((this.newsItem == null) ? (that.newsItem == null) : this.newsItem.equals(that.newsItem));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // The hash is (1 * 1000003) ^ item hash; with a null item the result is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (newsItem == null) ? 0 : newsItem.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every map call.
       */
      final GetNewsItem.GetNewsItemMapper newsItemMapper = new GetNewsItem.GetNewsItemMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the nested reader only when getNewsItem has a value, so a null field
        // gives a null newsItem.
        final GetNewsItem newsItem = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<GetNewsItem>() {
          @Override
          public GetNewsItem read(ResponseReader reader) {
            return newsItemMapper.map(reader);
          }
        });

        return new Data(newsItem);
      }
    }
  }

  /**
   * Wraps the getNewsItem object: its GraphQL __typename plus the fragment data parsed from the
   * same object.
   */
  public static class GetNewsItem {
    /**
     * Index 0 reads the required __typename string. Index 1 is a fragment spread keyed on that
     * typename and applies only to the type NewsItem.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("NewsItem"))
    };

    final String typename;

    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public GetNewsItem(String typename, Fragments fragments) {
      // Both values are required; a null typename or fragments fails here with the given message
      // instead of later in equals or hashCode.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Fragment fields go into the same writer, flat beside __typename, matching how
          // ...NewsItem spreads them into one object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "GetNewsItem{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o1) {
      if (o1 == this) {
        return true;
      }
      if (o1 instanceof GetNewsItem) {
        GetNewsItem that = (GetNewsItem) o1;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // In full, h = ((1000003 ^ typename hash) * 1000003) ^ fragments hash, and int overflow
        // wraps silently.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class GetNewsItemMapper implements ResponseFieldMapper<GetNewsItem> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public GetNewsItem map(ResponseReader reader) {
        // __typename is read first; readConditional then passes that value as conditionalType so
        // the fragment mapper can decide whether NewsItem applies.
        final String typename = reader.readString(FIELDS[0]);
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsMapper.map(reader, conditionalType);
          }
        });

        return new GetNewsItem(typename, fragments);
      }
    }

    /**
     * Holds the NewsItem fragment data parsed from the getNewsItem object.
     */
    public static class Fragments {
      final NewsItem2 newsItem;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(NewsItem2 newsItem) {
        this.newsItem = Utils.checkNotNull(newsItem, "newsItem == null");
      }

      public NewsItem2 getNewsItem3() {
        return this.newsItem;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (newsItem != null) {
              newsItem.marshaller().marshal(writer);
            }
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
      public boolean equals(Object o1) {
        if (o1 == this) {
          return true;
        }
        if (o1 instanceof Fragments) {
          Fragments that = (Fragments) o1;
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

      public static final class FragmentsMapper implements FragmentResponseFieldMapper<Fragments> {
        final NewsItem2.NewsItemMapper newsItemMapper = new NewsItem2.NewsItemMapper();

        @Override
        public Fragments map(ResponseReader reader, String conditionalType) {
          NewsItem2 newsItem = null;
          // The fragment is parsed only when the returned typename is one the NewsItem fragment
          // accepts. For any other typename newsItem stays null and the check below fails, which
          // aborts parsing of the whole response.
          if (NewsItem2.POSSIBLE_TYPES.contains(conditionalType)) {
            newsItem = newsItemMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(newsItem, "newsItem == null"));
        }
      }
    }
  }
}
