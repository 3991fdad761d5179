/*
 * Sends a GraphQL mutation that sets the profile's location to a city id and reads back the
 * updated account through the User fragment. A caller creates the operation with a city id, either
 * directly or through the builder. The id is kept in a variables object, which exposes it as a map
 * and also writes it as the cityId input. On a response, UpdateCityDataMapper reads the
 * updateProfileLocation object; its mapper hands the reader to the fragments mapper, which parses
 * the account with User2.UserMapper. Writing data back out runs the same chain through the nested
 * marshallers, and each response object caches its toString and hash code after first use.
 */
package get.awaaz.live;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import get.awaaz.live.feed.User2;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateCityMutation implements Mutation<UpdateCityMutation.UpdateCityData, UpdateCityMutation.UpdateCityData, UpdateCityMutation.UpdateCityVariables> {
  /**
   * $cityId is bound to input.location_id, and the selection spreads the User fragment defined
   * further down in this same string, so the fragment definition has to stay in this text for the
   * spread to resolve.
   */
  private static final String OPERATION_DEFINITION = "mutation updateCity($cityId: Int!) {\n"
      + "  updateProfileLocation(input: {location_id: $cityId}) {\n"
      + "    __typename\n"
      + "    ...User\n"
      + "  }\n"
      + "}\n"
      + "fragment User on UserAccount {\n"
      + "  __typename\n"
      + "  first_name\n"
      + "  last_name\n"
      + "  phone_number\n"
      + "  age\n"
      + "  gender\n"
      + "  country_code\n"
      + "  location_id\n"
      + "  images {\n"
      + "    __typename\n"
      + "    compressed\n"
      + "    preview\n"
      + "  }\n"
      + "  location {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    state {\n"
      + "      __typename\n"
      + "      id\n"
      + "      name\n"
      + "      language {\n"
      + "        __typename\n"
      + "        id\n"
      + "        iso_code\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  private static final String OPERATION_ID =
      "b4c9b817b5b8a79b03d83efd60abb7202808766749814aa8730e88cabb35a3b0";

  /**
   * Matches the operation name written after "mutation" in OPERATION_DEFINITION.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateCity";
    }
  };

  private final UpdateCityVariables variables;

  /**
   * The id is wrapped once here, so every call to variables() on this operation returns the same
   * instance.
   */
  public UpdateCityMutation(int cityId) {
    variables = new UpdateCityVariables(cityId);
  }

  @Override
  public String queryDocument() {
    return OPERATION_DEFINITION;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public UpdateCityVariables variables() {
    return variables;
  }

  /**
   * Returned unchanged because the raw data type and the wrapped type are both UpdateCityData.
   */
  @Override
  public UpdateCityData wrapData(UpdateCityData data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A new mapper is created on each call; parsing walks UpdateCityDataMapper, then
   * UpdateProfileLocationMapper, then UpdateProfileLocationFragmentsMapper, each holding the next
   * one as a field.
   */
  @Override
  public ResponseFieldMapper<UpdateCityData> responseFieldMapper() {
    return new UpdateCityData.UpdateCityDataMapper();
  }

  public static UpdateCityBuilder builder() {
    return new UpdateCityBuilder();
  }

  /**
   * cityId is a primitive int, so if cityId(...) is never called, build() passes Java's default
   * value of 0.
   */
  public static final class UpdateCityBuilder {
    private int cityId;

    UpdateCityBuilder() {
    }

    public UpdateCityBuilder cityId(int cityId) {
      this.cityId = cityId;
      return this;
    }

    public UpdateCityMutation build() {
      return new UpdateCityMutation(cityId);
    }
  }

  /**
   * Holds the single cityId variable in two forms that must agree: valueMap for map-based access
   * and marshaller() for writing the request variables.
   */
  public static final class UpdateCityVariables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, and transient keeps the map out of Java serialization
     * of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int cityId;

    UpdateCityVariables(int cityId) {
      this.cityId = cityId;
      valueMap.put("cityId", cityId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key "cityId" must match $cityId in OPERATION_DEFINITION, or the required Int!
          // variable is left without a value.
          writer.writeInt("cityId", Integer.valueOf(cityId));
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class UpdateCityData implements Operation.Data {
    /**
     * The arguments map mirrors input: {location_id: $cityId}, marking location_id as a Variable
     * named cityId. The false argument marks the field as not optional, and the empty list means
     * no include/skip conditions.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forObject("updateProfileLocation", "updateProfileLocation", new UnmodifiableMapBuilder<String, Object>(1)
            .put("input", new UnmodifiableMapBuilder<String, Object>(1)
                .put("location_id", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("kind", "Variable")
                    .put("variableName", "cityId")
                    .build()).build())
            .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Set once in the constructor and never null, because checkNotNull rejects null there.
     */
    final UpdateProfileLocation updateProfileLocation;

    /**
     * Filled on the first toString() call and reused after that; the volatile modifier makes the
     * stored string visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash. It is written after $hashCode, and
     * because both are volatile, a thread that reads true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public UpdateCityData(UpdateProfileLocation updateProfileLocation) {
      this.updateProfileLocation = Utils.checkNotNull(updateProfileLocation, "updateProfileLocation == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The object's contents come from the nested marshaller, so the field is written with
          // whatever that marshaller produces.
          writer.writeObject(RESPONSE_FIELDS[0], updateProfileLocation.marshaller());
        }
      };
    }

    public UpdateProfileLocation getUpdateProfileLocation() {
      return updateProfileLocation;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
            + "updateProfileLocation=" + updateProfileLocation
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof UpdateCityData) {
        UpdateCityData that = (UpdateCityData) obj;
        return this.updateProfileLocation.equals(that.updateProfileLocation);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once: h starts at 1, is multiplied by 1000003 and is XORed with the nested hash.
      // For example, a nested hash of 5 gives 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= updateProfileLocation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class UpdateCityDataMapper implements ResponseFieldMapper<UpdateCityData> {
      final UpdateProfileLocation.UpdateProfileLocationMapper updateProfileLocationMapper = new UpdateProfileLocation.UpdateProfileLocationMapper();

      @Override
      public UpdateCityData map(ResponseReader reader) {
        // readObject locates RESPONSE_FIELDS[0] and calls the anonymous reader for the nested
        // object, which reuses the mapper held in the field above.
        final UpdateProfileLocation updateProfileLocation = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<UpdateProfileLocation>() {
          @Override
          public UpdateProfileLocation read(ResponseReader reader) {
            return updateProfileLocationMapper.map(reader);
          }
        });
        // If readObject yields null, the constructor's null check rejects it here.
        return new UpdateCityData(updateProfileLocation);
      }
    }
  }

  public static class UpdateProfileLocation {
    /**
     * Read in this order: the __typename string, then a fragment entry keyed on __typename that
     * applies only to the type UserAccount.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("UserAccount"))
    };

    final String typename;

    final UpdateProfileLocationFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateProfileLocation(String typename, UpdateProfileLocationFragments fragments) {
      // Both parts are required; a missing typename or a missing fragments object fails
      // construction.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The fragment fields go into the same writer as __typename, so they are written flat
          // into this object rather than under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateProfileLocation{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof UpdateProfileLocation) {
        UpdateProfileLocation that = (UpdateProfileLocation) obj;
        return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Two fields are mixed: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash. An
        // int overflow in the multiply wraps silently, which is harmless for a hash.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public UpdateProfileLocationFragments getFragments() {
      return fragments;
    }

    public static final class UpdateProfileLocationMapper implements ResponseFieldMapper<UpdateProfileLocation> {
      final UpdateProfileLocationFragments.UpdateProfileLocationFragmentsMapper fragmentsMapper = new UpdateProfileLocationFragments.UpdateProfileLocationFragmentsMapper();

      @Override
      public UpdateProfileLocation map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // readConditional passes the concrete typename to the callback, which forwards it to
        // fragmentsMapper.map to choose which fragment to read.
        final UpdateProfileLocationFragments fragments = reader.readConditional(RESPONSE_FIELDS[1], new ResponseReader.ConditionalTypeReader<UpdateProfileLocationFragments>() {
          @Override
          public UpdateProfileLocationFragments read(String typename, ResponseReader reader) {
            return fragmentsMapper.map(reader, typename);
          }
        });
        return new UpdateProfileLocation(typename, fragments);
      }
    }

    public static class UpdateProfileLocationFragments {
      /**
       * Required by the constructor, so it is never null once an instance exists.
       */
      final User2 user;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public UpdateProfileLocationFragments(User2 user) {
        this.user = Utils.checkNotNull(user, "user == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (user != null) {
              user.marshaller().marshal(writer);
            }
          }
        };
      }

      public User2 getUser() {
        return user;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
              + "user=" + user
              + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof UpdateProfileLocationFragments) {
          UpdateProfileLocationFragments that = (UpdateProfileLocationFragments) obj;
          return this.user.equals(that.user);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= user.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class UpdateProfileLocationFragmentsMapper implements FragmentResponseFieldMapper<UpdateProfileLocationFragments> {
        final User2.UserMapper userFieldMapper = new User2.UserMapper();

        @Override
        public UpdateProfileLocationFragments map(ResponseReader reader, String actualTypename) {
          User2 user = null;
          // Only a typename listed in User2.POSSIBLE_TYPES lets the User fragment be read. For any
          // other typename, user stays null and the check below fails, so the response is rejected
          // instead of being returned half-filled.
          if (User2.POSSIBLE_TYPES.contains(actualTypename)) {
            user = userFieldMapper.map(reader);
          }
          Utils.checkNotNull(user, "user == null");
          return new UpdateProfileLocationFragments(user);
        }
      }
    }
  }
}
