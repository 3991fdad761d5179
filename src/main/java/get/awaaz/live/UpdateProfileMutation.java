/*
 * Sends a GraphQL mutation that updates the profile's first and last name and, optionally, its
 * age, city id and gender, then reads back the account through the User fragment. The two names
 * are required. The other three fields travel as Input wrappers: an absent wrapper leaves the
 * variable out entirely, while a present one is sent with its value, even when that value is null.
 * The variables object records the chosen values both as an ordered map and as writes to the
 * request input, and both paths skip the same absent entries. The response is parsed through
 * UpdateProfileDataMapper, UpdateProfileMapper and UpdateProfileFragmentsMapper down to User2, and
 * written back out through the matching marshallers.
 */
package get.awaaz.live;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.Input;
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
import get.awaaz.live.enums.Gender;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateProfileMutation implements Mutation<UpdateProfileMutation.UpdateProfileData, UpdateProfileMutation.UpdateProfileData, UpdateProfileMutation.UpdateProfileVariables> {
  /**
   * firstName and lastName are declared String! and so are required; age, cityId and gender are
   * nullable. Note that $cityId feeds the input key location_id, not a key called cityId.
   */
  private static final String OPERATION_DEFINITION = "mutation updateProfile($firstName: String!, $lastName: String!, $age: Int, $cityId: Int, $gender: UserAccountGenderEnum) {\n"
      + "  updateProfile(input: {first_name: $firstName, last_name: $lastName, age: $age, location_id: $cityId, gender: $gender}) {\n"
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
      "a5d516f9874f3802126005c1d99c48f9a56b42355a8eb85f98d1135af74b380b";

  /**
   * Matches the operation name written after "mutation" in OPERATION_DEFINITION.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateProfile";
    }
  };

  private final UpdateProfileVariables variables;

  /**
   * Every argument must be non-null, including the Input wrappers themselves. A wrapper may still
   * be absent or hold null, and that is how an optional field is left out or sent as an explicit
   * null.
   */
  public UpdateProfileMutation(String firstName, String lastName,
      Input<Integer> age, Input<Integer> cityId,
      Input<Gender> gender) {
    Utils.checkNotNull(firstName, "firstName == null");
    Utils.checkNotNull(lastName, "lastName == null");
    Utils.checkNotNull(age, "age == null");
    Utils.checkNotNull(cityId, "cityId == null");
    Utils.checkNotNull(gender, "gender == null");
    variables = new UpdateProfileVariables(firstName, lastName, age, cityId, gender);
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
  public UpdateProfileVariables variables() {
    return variables;
  }

  @Override
  public UpdateProfileData wrapData(UpdateProfileData data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<UpdateProfileData> responseFieldMapper() {
    return new UpdateProfileData.UpdateProfileDataMapper();
  }

  public static UpdateProfileBuilder builder() {
    return new UpdateProfileBuilder();
  }

  /**
   * Optional fields start as Input.absent(), so any that are never set are omitted from the
   * request. The setters wrap their argument with Input.fromNullable, so passing null marks the
   * field as present with a null value.
   */
  public static final class UpdateProfileBuilder {
    private String firstName;

    private String lastName;

    private Input<Integer> age = Input.absent();

    private Input<Integer> cityId = Input.absent();

    private Input<Gender> gender = Input.absent();

    UpdateProfileBuilder() {
    }

    public UpdateProfileBuilder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }

    public UpdateProfileBuilder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    public UpdateProfileBuilder age(Integer age) {
      this.age = Input.fromNullable(age);
      return this;
    }

    public UpdateProfileBuilder cityId(Integer cityId) {
      this.cityId = Input.fromNullable(cityId);
      return this;
    }

    public UpdateProfileBuilder gender(Gender gender) {
      this.gender = Input.fromNullable(gender);
      return this;
    }

    /**
     * A missing first or last name fails here, before any operation is created.
     */
    public UpdateProfileMutation build() {
      Utils.checkNotNull(firstName, "firstName == null");
      Utils.checkNotNull(lastName, "lastName == null");
      return new UpdateProfileMutation(firstName, lastName, age, cityId, gender);
    }
  }

  /**
   * Holds the five variables in two forms that must agree: valueMap for map-based access and
   * marshaller() for writing the request variables.
   */
  public static final class UpdateProfileVariables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, and transient keeps the map out of Java serialization
     * of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String firstName;

    private final String lastName;

    private final Input<Integer> age;

    private final Input<Integer> cityId;

    private final Input<Gender> gender;

    UpdateProfileVariables(String firstName, String lastName,
        Input<Integer> age, Input<Integer> cityId,
        Input<Gender> gender) {
      this.firstName = firstName;
      this.lastName = lastName;
      this.age = age;
      this.cityId = cityId;
      this.gender = gender;
      // Entries are added in declaration order, and only for defined inputs. For example,
      // firstName "A", lastName "B", age set to null, and cityId and gender never set gives
      // {firstName=A, lastName=B, age=null}.
      valueMap.put("firstName", firstName);
      valueMap.put("lastName", lastName);
      if (age.defined) {
        valueMap.put("age", age.value);
      }
      if (cityId.defined) {
        valueMap.put("cityId", cityId.value);
      }
      if (gender.defined) {
        valueMap.put("gender", gender.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("firstName", firstName);
          writer.writeString("lastName", lastName);
          if (age.defined) {
            writer.writeInt("age", age.value);
          }
          if (cityId.defined) {
            writer.writeInt("cityId", cityId.value);
          }
          if (gender.defined) {
            // Gender is sent as the string from getValue(), and an explicitly null gender is
            // written as null instead of being dereferenced.
            writer.writeString("gender", gender.value != null ? gender.value.getValue() : null);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class UpdateProfileData implements Operation.Data {
    /**
     * The arguments map mirrors the input object: each of the five keys is a Variable, with
     * location_id bound to cityId. The false argument marks updateProfile as not optional.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forObject("updateProfile", "updateProfile", new UnmodifiableMapBuilder<String, Object>(1)
            .put("input", new UnmodifiableMapBuilder<String, Object>(5)
                .put("first_name", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("kind", "Variable")
                    .put("variableName", "firstName")
                    .build())
                .put("last_name", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("kind", "Variable")
                    .put("variableName", "lastName")
                    .build())
                .put("age", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("kind", "Variable")
                    .put("variableName", "age")
                    .build())
                .put("location_id", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("kind", "Variable")
                    .put("variableName", "cityId")
                    .build())
                .put("gender", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("kind", "Variable")
                    .put("variableName", "gender")
                    .build()).build())
            .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Set once in the constructor and never null, because checkNotNull rejects null there.
     */
    final UpdateProfile updateProfile;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash. It is written after $hashCode, so a
     * thread that reads true through the volatile flag also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public UpdateProfileData(UpdateProfile updateProfile) {
      this.updateProfile = Utils.checkNotNull(updateProfile, "updateProfile == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The object's contents come from UpdateProfile's marshaller.
          writer.writeObject(RESPONSE_FIELDS[0], updateProfile.marshaller());
        }
      };
    }

    public UpdateProfile getUpdateProfile() {
      return updateProfile;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
            + "updateProfile=" + updateProfile
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof UpdateProfileData) {
        UpdateProfileData that = (UpdateProfileData) obj;
        return this.updateProfile.equals(that.updateProfile);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once: h starts at 1, is multiplied by 1000003 and is XORed with the nested hash.
      // For example, a nested hash of 5 gives 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= updateProfile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class UpdateProfileDataMapper implements ResponseFieldMapper<UpdateProfileData> {
      final UpdateProfile.UpdateProfileMapper updateProfileMapper = new UpdateProfile.UpdateProfileMapper();

      @Override
      public UpdateProfileData map(ResponseReader reader) {
        // readObject locates RESPONSE_FIELDS[0] and calls the anonymous reader for the nested
        // object, which reuses the mapper held in the field above.
        final UpdateProfile updateProfile = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<UpdateProfile>() {
          @Override
          public UpdateProfile read(ResponseReader reader) {
            return updateProfileMapper.map(reader);
          }
        });
        // If readObject yields null, the constructor's null check rejects it here.
        return new UpdateProfileData(updateProfile);
      }
    }
  }

  public static class UpdateProfile {
    /**
     * Read in this order: the __typename string, then a fragment entry that applies only when the
     * type is UserAccount.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("UserAccount"))
    };

    final String typename;

    final UpdateProfileFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateProfile(String typename, UpdateProfileFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The fragment fields go into the same writer as __typename, so they are written flat
          // into this object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateProfile{"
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
      if (obj instanceof UpdateProfile) {
        UpdateProfile that = (UpdateProfile) obj;
        return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Mixes two fields: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash, with int
        // overflow wrapping silently.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public UpdateProfileFragments getFragments() {
      return fragments;
    }

    public static final class UpdateProfileMapper implements ResponseFieldMapper<UpdateProfile> {
      final UpdateProfileFragments.UpdateProfileFragmentsMapper fragmentsMapper = new UpdateProfileFragments.UpdateProfileFragmentsMapper();

      @Override
      public UpdateProfile map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // readConditional hands the concrete typename to the callback, which forwards it to
        // fragmentsMapper.map to choose the fragment to read.
        final UpdateProfileFragments fragments = reader.readConditional(RESPONSE_FIELDS[1], new ResponseReader.ConditionalTypeReader<UpdateProfileFragments>() {
          @Override
          public UpdateProfileFragments read(String typename, ResponseReader reader) {
            return fragmentsMapper.map(reader, typename);
          }
        });
        return new UpdateProfile(typename, fragments);
      }
    }

    public static class UpdateProfileFragments {
      /**
       * Required by the constructor, so it is never null once an instance exists.
       */
      final User2 user;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public UpdateProfileFragments(User2 user) {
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
        if (obj instanceof UpdateProfileFragments) {
          UpdateProfileFragments that = (UpdateProfileFragments) obj;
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

      public static final class UpdateProfileFragmentsMapper implements FragmentResponseFieldMapper<UpdateProfileFragments> {
        final User2.UserMapper userFieldMapper = new User2.UserMapper();

        @Override
        public UpdateProfileFragments map(ResponseReader reader, String actualTypename) {
          User2 user = null;
          // Only a typename in User2.POSSIBLE_TYPES lets the User fragment be read. Any other
          // typename leaves user null, so the check below fails and the response is rejected.
          if (User2.POSSIBLE_TYPES.contains(actualTypename)) {
            user = userFieldMapper.map(reader);
          }
          Utils.checkNotNull(user, "user == null");
          return new UpdateProfileFragments(user);
        }
      }
    }
  }
}
