/*
 * Defines the GraphQL query that looks up one reporter profile by username, by id, or by both,
 * along with the typed response model and its readers and writers. Both arguments are optional:
 * Builder starts them as absent Inputs, and Variables sends or lists only those that were set. To
 * parse a response, Mapper reads the top-level getReporter object, GetReporter.Mapper reads
 * __typename, and FragmentsMapper hands the Reporter fragment fields to Reporter2's mapper.
 * Marshallers write the same tree back out, and the model objects cache their toString and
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
import get.awaaz.live.feed.Reporter2;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProfileQuery implements Query<ProfileQuery.Data, ProfileQuery.Data, ProfileQuery.Variables> {
  /**
   * Shared constant returned by name(); its string matches the operation name declared in
   * queryDocument.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Profile";
    }
  };

  private final ProfileQuery.Variables variables;

  /**
   * The Input wrappers must not be null. Whether each argument is sent depends on the wrapper's
   * defined flag, not on its value.
   */
  public ProfileQuery(Input<String> username, Input<Integer> id) {
    Utils.checkNotNull(username, "username == null");
    Utils.checkNotNull(id, "id == null");
    this.variables = new ProfileQuery.Variables(username, id);
  }

  @Override
  public String operationId() {
    // Fixed identifier string for this operation, returned unchanged beside the full document text
    // below.
    return "08be265d13f9613c86c9b3c5a2198314a53431a1361fa41c2dfef8c9aadc591f";
  }

  @Override
  public String queryDocument() {
    // Both variables have nullable types, so either may be left out. The Reporter fragment
    // definition must accompany the ...Reporter spread. original: compressed makes the response
    // key original while the server field is compressed.
    return 
      "query Profile($username: String, $id: Int) {\n"
      + "  getReporter(username: $username, id: $id) {\n"
      + "    __typename\n"
      + "    ...Reporter\n"
      + "  }\n"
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
      + "}";
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public ProfileQuery.Variables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * absent() means not set, so the variable is left out of the request entirely.
     */
    private Input<String> username = Input.absent();

    private Input<Integer> id = Input.absent();

    Builder() {
    }

    public Builder username(String username) {
      // fromNullable marks the input as defined even for null, so passing null sends an explicit
      // null; leave the setter uncalled to omit the variable.
      this.username = Input.fromNullable(username);
      return this;
    }

    public Builder id(Integer id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public ProfileQuery build() {
      return new ProfileQuery(username, id);
    }
  }

  /**
   * Keeps each argument's Input so that marshaller() and valueMap() agree on which variables are
   * present.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> username;

    private final Input<Integer> id;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> username, Input<Integer> id) {
      this.username = username;
      this.id = id;
      // Only defined inputs enter the map; with just username set, the map holds the single entry
      // username.
      if (username.defined) {
        this.valueMap.put("username", username.value);
      }
      if (id.defined) {
        this.valueMap.put("id", id.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Mirrors the value map: an undefined input writes nothing, and a defined null is
          // written as an explicit null.
          if (username.defined) {
            writer.writeString("username", (String) username.value);
          }
          if (id.defined) {
            writer.writeInt("id", (Integer) id.value);
          }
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
     * getReporter may be null in the response, and its two arguments are bound by name to the
     * username and id variables.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("getReporter", "getReporter", new UnmodifiableMapBuilder<String, Object>(2)
        .put("username", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "username")
        .build())
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response has no matching reporter.
     */
    final GetReporter reporter;

    private transient volatile String cachedToString;

    /**
     * Cached hash, visible across threads because it is volatile. It is valid only once
     * hashCodeComputed, which is written after it, reads true.
     */
    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(GetReporter reporter) {
      this.reporter = reporter;
    }

    public GetReporter getReporter() {
      return this.reporter;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when there is no reporter; otherwise GetReporter's marshaller writes the
          // nested fields.
          writer.writeObject(FIELDS[0], reporter != null ? reporter.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "getReporter=" + reporter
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
        // Equal when both reporters are null, or when the reporters are equal.
        return ((this.reporter == null) ? (that.reporter == null) : this.reporter.equals(that.reporter));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // With a null reporter the result is 1 * 1000003 = 1000003; otherwise that value is XORed
        // with the reporter's hash.
        h *= 1000003;
        h ^= (reporter == null) ? 0 : reporter.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Mapper and reused for every map call.
       */
      final GetReporter.Mapper reporterMapper = new GetReporter.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the nested reader only when getReporter has a value, so a null field
        // gives a null reporter.
        final GetReporter reporter = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<GetReporter>() {
          @Override
          public GetReporter read(ResponseReader reader) {
            return reporterMapper.map(reader);
          }
        });

        return new Data(reporter);
      }
    }
  }

  /**
   * Wraps the getReporter object: its GraphQL __typename plus the Reporter fragment parsed from
   * the same object.
   */
  public static class GetReporter {
    /**
     * Index 0 reads the required __typename string. Index 1 is a fragment spread keyed on that
     * typename and applies only to the type Reporter.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Reporter"))
    };

    final String typename;

    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public GetReporter(String typename, Fragments fragments) {
      // Both values are required; a null fails here with the given message instead of later in
      // equals or hashCode.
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
          // Fragment fields are written flat into the same writer beside __typename, matching how
          // ...Reporter spreads them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "GetReporter{"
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
      if (o1 instanceof GetReporter) {
        GetReporter that = (GetReporter) o1;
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
        // In full, h = ((1000003 ^ typename hash) * 1000003) ^ fragments hash, and int overflow
        // wraps silently.
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetReporter> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public GetReporter map(ResponseReader reader) {
        // __typename is read first; readConditional passes that value as conditionalType to the
        // fragment mapper.
        final String typename = reader.readString(FIELDS[0]);
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsMapper.map(reader, conditionalType);
          }
        });

        return new GetReporter(typename, fragments);
      }
    }

    /**
     * Holds the Reporter fragment data parsed from the getReporter object.
     */
    public static class Fragments {
      final Reporter2 reporter;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(Reporter2 reporter) {
        this.reporter = Utils.checkNotNull(reporter, "reporter == null");
      }

      public Reporter2 getReporter3() {
        return this.reporter;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (reporter != null) {
              reporter.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          // Built once and reused, which is consistent only because the reporter reference is
          // final.
          cachedToString = "Fragments{"
            + "reporter=" + reporter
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
          return this.reporter.equals(that.reporter);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= reporter.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsMapper implements FragmentResponseFieldMapper<Fragments> {
        final Reporter2.Mapper reporterMapper = new Reporter2.Mapper();

        @Override
        public Fragments map(ResponseReader reader, String conditionalType) {
          Reporter2 reporter = null;
          // Parses only when the typename is one the Reporter fragment accepts. Otherwise reporter
          // stays null and the check below fails, which aborts parsing of the whole response.
          if (Reporter2.POSSIBLE_TYPES.contains(conditionalType)) {
            reporter = reporterMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(reporter, "reporter == null"));
        }
      }
    }
  }
}
