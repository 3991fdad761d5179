/*
 * Models a user record read from a GraphQL response as immutable value objects, along with its
 * nested image, location, state and language records. Each class keeps a static FIELDS array that
 * describes its response fields. Its Mapper reads those fields in array order from a
 * ResponseReader and builds the object, and marshaller() writes the same fields back through a
 * ResponseWriter in the same order. UserMapper builds the top-level object and hands nested
 * objects to the Images and Location2 mappers; Location2's mapper hands off to State, whose mapper
 * hands off to Language. Every class lazily caches its toString and hashCode results in volatile
 * fields.
 */
package get.awaaz.live.feed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import get.awaaz.live.enums.Gender;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class User2 implements GraphqlFragment {
  static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
, ResponseField.forString("first_name", "first_name", null, true, Collections.emptyList())
, ResponseField.forString("last_name", "last_name", null, true, Collections.emptyList())
, ResponseField.forString("phone_number", "phone_number", null, false, Collections.emptyList())
, ResponseField.forDouble("age", "age", null, true, Collections.emptyList())
, ResponseField.forString("gender", "gender", null, true, Collections.emptyList())
, ResponseField.forString("country_code", "country_code", null, false, Collections.emptyList())
, ResponseField.forDouble("location_id", "location_id", null, true, Collections.emptyList())
, ResponseField.forObject("images", "images", null, false, Collections.emptyList())
, ResponseField.forObject("location", "location", null, true, Collections.emptyList())
};

  /**
   * Names the single GraphQL type this fragment accepts; the list is unmodifiable, so adding to it
   * at runtime throws.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[] {"UserAccount"}));

  final String typename;

  final String firstName;

  final String lastName;

  final String phoneNumber;

  final Double age;

  final Gender gender;

  final String countryCode;

  final Double locationId;

  final Images images;

  final Location2 location;

  /**
   * Built on the first toString call and reused after that; it plays no part in equality or
   * hashing, and transient keeps it out of Java serialization.
   */
  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  /**
   * Tracked apart from cachedHashCode because a computed hash may legitimately be 0, which would
   * look the same as the unset default.
   */
  private transient volatile boolean hashCodeComputed;

  /**
   * Required fields go through Utils.checkNotNull, so a response missing __typename, phone_number,
   * country_code or images fails here with the quoted message instead of producing a half-filled
   * object; the nullable fields are stored as given.
   */
  public User2(@NonNull String typename, @Nullable String firstName, @Nullable String lastName, @NonNull String phoneNumber, @Nullable Double age, @Nullable Gender gender, @NonNull String countryCode, @Nullable Double locationId, @NonNull Images images, @Nullable Location2 location) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.firstName = firstName;
    this.lastName = lastName;
    this.phoneNumber = Utils.checkNotNull(phoneNumber, "phone_number == null");
    this.age = age;
    this.gender = gender;
    this.countryCode = Utils.checkNotNull(countryCode, "country_code == null");
    this.locationId = locationId;
    this.images = Utils.checkNotNull(images, "images == null");
    this.location = location;
  }

  /**
   * first_name
   */
  public @Nullable String firstName() {
    return this.firstName;
  }

  /**
   * last_name
   */
  public @Nullable String lastName() {
    return this.lastName;
  }

  /**
   * phone_number
   */
  public @NonNull String phoneNumber() {
    return this.phoneNumber;
  }

  public @Nullable Double age() {
    return this.age;
  }

  public @Nullable Gender gender() {
    return this.gender;
  }

  /**
   * country_code
   */
  public @NonNull String countryCode() {
    return this.countryCode;
  }

  public @NonNull Images images() {
    return this.images;
  }

  public @Nullable Location2 location() {
    return this.location;
  }

  /**
   * Returns a new writer callback on each call. The callback reads this object's final fields and
   * emits them in FIELDS order, so running it repeatedly gives the same output.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeString(FIELDS[1], firstName);
        writer.writeString(FIELDS[2], lastName);
        writer.writeString(FIELDS[3], phoneNumber);
        writer.writeDouble(FIELDS[4], age);
        // The enum is written as its string value, the reverse of the Gender.fromValue call in
        // UserMapper; a null gender stays null instead of being dereferenced.
        writer.writeString(FIELDS[5], gender != null ? gender.getValue() : null);
        writer.writeString(FIELDS[6], countryCode);
        writer.writeDouble(FIELDS[7], locationId);
        // images is non-null by construction, so its marshaller is nested unconditionally, while
        // an absent location is passed as a null writer.
        writer.writeObject(FIELDS[8], images.marshaller());
        writer.writeObject(FIELDS[9], location != null ? location.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Two threads can both see null and build the string at the same time; because the fields are
    // final, both results are equal and whichever write lands last is kept, so no lock is needed.
    if (cachedToString == null) {
      cachedToString = "User{"
        + "__typename=" + typename + ", "
        + "first_name=" + firstName + ", "
        + "last_name=" + lastName + ", "
        + "phone_number=" + phoneNumber + ", "
        + "age=" + age + ", "
        + "gender=" + gender + ", "
        + "country_code=" + countryCode + ", "
        + "location_id=" + locationId + ", "
        + "images=" + images + ", "
        + "location=" + location
      + "}";
    }
    return cachedToString;
  }

  @Override
  public boolean equals(Object o) {
    // Identity check first; any argument that is not a User2, including null, falls through to
    // false because instanceof is false for null.
    if (o == this) {
      return true;
    }
    if (o instanceof User2) {
      User2 that = (User2) o;
      // Required fields are compared directly because the constructor guarantees they are
      // non-null, and each nullable field counts as matching when both sides are null. For the
      // Double fields, Double.equals compares bit patterns, so NaN matches NaN while 0.0 and -0.0
      // do not match.
      return this.typename.equals(that.typename)
       && (this.firstName == null ? that.firstName == null : this.firstName.equals(that.firstName))
       && (this.lastName == null ? that.lastName == null : this.lastName.equals(that.lastName))
       && this.phoneNumber.equals(that.phoneNumber)
       && (this.age == null ? that.age == null : this.age.equals(that.age))
       && (this.gender == null ? that.gender == null : this.gender.equals(that.gender))
       && this.countryCode.equals(that.countryCode)
       && (this.locationId == null ? that.locationId == null : this.locationId.equals(that.locationId))
       && this.images.equals(that.images)
       && (this.location == null ? that.location == null : this.location.equals(that.location));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash depends only on final fields, so computing it once is enough; under a race the same
    // value is simply computed twice.
    if (!hashCodeComputed) {
      int h = 1;
      // Each field is folded in by multiplying the running value by 1000003 and XOR-ing in the
      // field's hash, with null contributing 0, so the result depends on field order. The first
      // step always turns h = 1 into 1000003 before typename's hash is mixed in; later
      // multiplications overflow int and wrap around.
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= (firstName == null) ? 0 : firstName.hashCode();
      h *= 1000003;
      h ^= (lastName == null) ? 0 : lastName.hashCode();
      h *= 1000003;
      h ^= phoneNumber.hashCode();
      h *= 1000003;
      h ^= (age == null) ? 0 : age.hashCode();
      h *= 1000003;
      h ^= (gender == null) ? 0 : gender.hashCode();
      h *= 1000003;
      h ^= countryCode.hashCode();
      h *= 1000003;
      h ^= (locationId == null) ? 0 : locationId.hashCode();
      h *= 1000003;
      h ^= images.hashCode();
      h *= 1000003;
      h ^= (location == null) ? 0 : location.hashCode();
      // The hash is stored before the flag is set. Because the flag is volatile, a thread that
      // reads hashCodeComputed as true also sees the stored hash rather than a stale 0.
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static class Language {
    /**
     * Language descriptors: __typename, id and iso_code at indices 0 to 2, read by Mapper and
     * written by marshaller() in that order.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
,
        ResponseField.forInt("id", "id", null, false, Collections.emptyList())
,
        ResponseField.forString("iso_code", "iso_code", null, true, Collections.emptyList())
};

    final String typename;

    final int id;

    final String isoCode;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * id is a primitive, so it cannot arrive as null here; only typename is null-checked.
     */
    public Language(@NonNull String typename, int id, @Nullable String isoCode) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = id;
      this.isoCode = isoCode;
    }

    public int id() {
      return this.id;
    }

    /**
     * iso_code
     */
    public @Nullable String isoCode() {
      return this.isoCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], id);
          writer.writeString(FIELDS[2], isoCode);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Language{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "iso_code=" + isoCode
        + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Language) {
        Language that = (Language) o;
        return this.typename.equals(that.typename)
         && this.id == that.id
         && (this.isoCode == null ? that.isoCode == null : this.isoCode.equals(that.isoCode));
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
        // The int id is XOR-ed in directly and serves as its own hash. For a Language with id 5
        // and a null isoCode, the value after typename is multiplied by 1000003, XOR-ed with 5,
        // multiplied again, and XOR-ed with 0.
        h ^= id;
        h *= 1000003;
        h ^= (isoCode == null) ? 0 : isoCode.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Holds no state, so one instance can be reused; State.Mapper keeps one in a field for every
     * Language it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Language> {
      @Override
      public Language map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final int id = reader.readInt(FIELDS[1]);
        final String isoCode = reader.readString(FIELDS[2]);
        return new Language(typename, id, isoCode);
      }
    }
  }

  public static class State {
    static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
,
        ResponseField.forInt("id", "id", null, false, Collections.emptyList())
,
        ResponseField.forString("name", "name", null, false, Collections.emptyList())
,
        ResponseField.forObject("language", "language", null, true, Collections.emptyList())
};

    final String typename;

    final int id;

    final String name;

    final Language language;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * name is required here, although the field of the same name is optional on Location2; each
     * type's null checks follow its own descriptors.
     */
    public State(@NonNull String typename, int id, @NonNull String name, @Nullable Language language) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = id;
      this.name = Utils.checkNotNull(name, "name == null");
      this.language = language;
    }

    public int id() {
      return this.id;
    }

    public @NonNull String name() {
      return this.name;
    }

    public @Nullable Language language() {
      return this.language;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], id);
          writer.writeString(FIELDS[2], name);
          // A missing language is written as a null object rather than calling marshaller() on
          // null.
          writer.writeObject(FIELDS[3], language != null ? language.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "State{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "language=" + language
        + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof State) {
        State that = (State) o;
        return this.typename.equals(that.typename)
         && this.id == that.id
         && this.name.equals(that.name)
         && (this.language == null ? that.language == null : this.language.equals(that.language));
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
        h ^= id;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (language == null) ? 0 : language.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<State> {
      /**
       * Created once per State.Mapper and reused for every nested language object this mapper
       * reads.
       */
      final Language.Mapper languageFieldMapper = new Language.Mapper();

      @Override
      public State map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final int id = reader.readInt(FIELDS[1]);
        final String name = reader.readString(FIELDS[2]);
        // readObject calls back with a reader scoped to the nested object, and the callback just
        // delegates to the Language mapper. The result may be null, which matches the optional
        // descriptor.
        final Language language = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Language>() {
          @Override
          public Language read(ResponseReader reader) {
            return languageFieldMapper.map(reader);
          }
        });
        return new State(typename, id, name, language);
      }
    }
  }

  public static class Location2 {
    /**
     * Location2 descriptors; state at index 3 is required, so every location carries a State and,
     * through it, an optional Language.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
,
        ResponseField.forInt("id", "id", null, false, Collections.emptyList())
,
        ResponseField.forString("name", "name", null, true, Collections.emptyList())
,
        ResponseField.forObject("state", "state", null, false, Collections.emptyList())
};

    final String typename;

    final int id;

    final String name;

    final State state;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * state is checked for null, so a location without one is rejected here, before it can reach
     * the outer User2.
     */
    public Location2(@NonNull String typename, int id, @Nullable String name, @NonNull State state) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.state = Utils.checkNotNull(state, "state == null");
    }

    public int id() {
      return this.id;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @NonNull State state() {
      return this.state;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], id);
          writer.writeString(FIELDS[2], name);
          // Nested marshalling recurses: State writes its own fields and then its Language, when
          // one is present.
          writer.writeObject(FIELDS[3], state.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The string is labelled Location and embeds the nested State's own toString, which is
        // likewise computed on first use down the chain.
        cachedToString = "Location{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "state=" + state
        + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Location2) {
        Location2 that = (Location2) o;
        // Equality recurses into State and from there into Language, so two locations match only
        // when the whole nested chain matches.
        return this.typename.equals(that.typename)
         && this.id == that.id
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && this.state.equals(that.state);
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
        h ^= id;
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        // Pulls in State's hash, which is cached on its own, so hashing a location again does not
        // walk the chain after the first time.
        h ^= state.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Location2> {
      /**
       * Holds the State mapper, which in turn holds the Language mapper, so one Location2.Mapper
       * carries the full chain of nested mappers.
       */
      final State.Mapper stateFieldMapper = new State.Mapper();

      @Override
      public Location2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final int id = reader.readInt(FIELDS[1]);
        final String name = reader.readString(FIELDS[2]);
        final State state = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<State>() {
          @Override
          public State read(ResponseReader reader) {
            return stateFieldMapper.map(reader);
          }
        });
        return new Location2(typename, id, name, state);
      }
    }
  }

  public static class Images {
    /**
     * Both image fields are optional strings; only __typename is required.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
,
        ResponseField.forString("compressed", "compressed", null, true, Collections.emptyList())
,
        ResponseField.forString("preview", "preview", null, true, Collections.emptyList())
};

    final String typename;

    final String compressed;

    final String preview;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Images(@NonNull String typename, @Nullable String compressed, @Nullable String preview) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.compressed = compressed;
      this.preview = preview;
    }

    public @Nullable String compressed() {
      return this.compressed;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], compressed);
          writer.writeString(FIELDS[2], preview);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Images{"
          + "__typename=" + typename + ", "
          + "compressed=" + compressed + ", "
          + "preview=" + preview
        + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Images) {
        Images that = (Images) o;
        // Two Images match when typename matches and each optional string is either equal or null
        // on both sides, so an absent value never matches a present one.
        return this.typename.equals(that.typename)
         && (this.compressed == null ? that.compressed == null : this.compressed.equals(that.compressed))
         && (this.preview == null ? that.preview == null : this.preview.equals(that.preview));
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
        h ^= (compressed == null) ? 0 : compressed.hashCode();
        h *= 1000003;
        h ^= (preview == null) ? 0 : preview.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads the three strings in FIELDS order; the optional ones may come back null and go
     * straight to the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Images> {
      @Override
      public Images map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String compressed = reader.readString(FIELDS[1]);
        final String preview = reader.readString(FIELDS[2]);
        return new Images(typename, compressed, preview);
      }
    }
  }

  /**
   * Top-level mapper for the fragment. It owns one Images mapper and one Location2 mapper, both
   * created with it and reused on each map call.
   */
  public static final class UserMapper implements ResponseFieldMapper<User2> {
    final Images.Mapper imagesFieldMapper = new Images.Mapper();

    final Location2.Mapper locationFieldMapper = new Location2.Mapper();

    @Override
    public User2 map(ResponseReader reader) {
      // Values are read in FIELDS order. Required ones are not checked here but by the User2
      // constructor at the end, so a null from the reader surfaces as that constructor's failure.
      final String typename = reader.readString(FIELDS[0]);
      final String firstName = reader.readString(FIELDS[1]);
      final String lastName = reader.readString(FIELDS[2]);
      final String phoneNumber = reader.readString(FIELDS[3]);
      final Double age = reader.readDouble(FIELDS[4]);
      final Gender gender;
      // The enum arrives as a string and goes through Gender.fromValue only when present, so a
      // missing gender becomes null without calling fromValue.
      String genderStr = reader.readString(FIELDS[5]);
      gender = genderStr != null ? Gender.fromValue(genderStr) : null;
      final String countryCode = reader.readString(FIELDS[6]);
      final Double locationId = reader.readDouble(FIELDS[7]);
      // images is required, but readObject may still return null; the constructor's checkNotNull
      // is what rejects that case.
      final Images images = reader.readObject(FIELDS[8], new ResponseReader.ObjectReader<Images>() {
        @Override
        public Images read(ResponseReader reader) {
          return imagesFieldMapper.map(reader);
        }
      });
      // location may be null; when it is present, its mapper also builds the nested State and the
      // optional Language.
      final Location2 location = reader.readObject(FIELDS[9], new ResponseReader.ObjectReader<Location2>() {
        @Override
        public Location2 read(ResponseReader reader) {
          return locationFieldMapper.map(reader);
        }
      });
      // Arguments must follow the constructor's parameter order; several neighbouring parameters
      // share a type, so swapping two of them would compile but mix up the values.
      return new User2(typename, firstName, lastName, phoneNumber, age, gender, countryCode, locationId, images, location);
    }
  }
}
