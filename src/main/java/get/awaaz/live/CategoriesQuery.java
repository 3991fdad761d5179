/*
 * Describes a GraphQL query that fetches all categories for one location id and turns the response
 * into immutable value objects. The outer class holds the query text, its operation name and a
 * Variables object built from the constructor or the Builder. c() hands out a DataMapper, which
 * reads a Data, which in turn reads each GetAllCategory and its Thumbnails through nested mappers.
 * The FIELDS arrays, the query text and the Variables keys must name the same fields and
 * variables, because reading and writing both walk FIELDS by index. Each value class caches its
 * hashCode and toString lazily, which holds up only because all of its fields are final.
 */
package get.awaaz.live;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CategoriesQuery implements f.b.a.j.l_2<CategoriesQuery.Data, CategoriesQuery.Data, CategoriesQuery.Variables> {
  /**
   * Shared by every instance; the name it returns matches the operation name written in the query
   * text of d().
   */
  public static final f.b.a.j.k_2 OPERATION_NAME = new f.b.a.j.k_2() {
    @Override
    public String a() {
      return "Categories";
    }
  };

  private final CategoriesQuery.Variables variables;

  /**
   * Only the location id varies between requests; it is wrapped once here and the same Variables
   * object is returned by every call to e().
   */
  public CategoriesQuery(int locationId) {
    variables = new CategoriesQuery.Variables(locationId);
  }

  @Override
  public f.b.a.j.k_2 a() {
    return OPERATION_NAME;
  }

  @Override
  public String d() {
    // getAllCategories and local_name take the same $locationId, so one variable value drives both
    // the list and the local_name of each entry. The selected fields must stay in step with
    // GetAllCategory.FIELDS and the reads in its mapper.
    return "query Categories($locationId: Int!) {\n"
        + "  getAllCategories(location_id: $locationId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    position\n"
        + "    active\n"
        + "    thumbnails {\n"
        + "      __typename\n"
        + "      compressed\n"
        + "    }\n"
        + "    local_name(location_id: $locationId)\n"
        + "    following\n"
        + "  }\n"
        + "}";
  }

  @Override
  public String b() {
    // Returns the same constant for every instance, whatever the location id.
    return "7ad0f07684110a14d61c953b80943d7d1f3d99ff01080e6fee4bf0d0a752cb47";
  }

  @Override
  public CategoriesQuery.Data a(CategoriesQuery.Data data) {
    return data;
  }

  @Override
  public CategoriesQuery.Variables e() {
    return variables;
  }

  @Override
  public f.b.a.j.o<CategoriesQuery.Data> c() {
    return new Data.DataMapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the single query variable in two forms: a map for b() and a writer for a(). Both use the
   * key "locationId", which must match $locationId in the query text.
   */
  public static final class Variables extends f.b.a.j.j_2.b {
    /**
     * Insertion-ordered and transient, so it is left out of Java serialization; it is filled once
     * in the constructor and never changed afterwards.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int locationId;

    Variables(int locationId) {
      this.locationId = locationId;
      this.valueMap.put("locationId", locationId);
    }

    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view, so they cannot alter the map that later calls to b() return.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f.b.a.j.f_2 a() {
      return new f.b.a.j.f_2() {
        @Override
        public void a(f.b.a.j.g_2 writer) throws IOException {
          // Writes the int field rather than the map entry; the two agree only because both are
          // set once in the constructor.
          writer.a("locationId", locationId);
        }
      };
    }
  }

  /**
   * Value object for a category's thumbnails block; besides the type name it keeps only the
   * compressed string.
   */
  public static class Thumbnails {
    public static final class ThumbnailsMapper implements f.b.a.j.o<Thumbnails> {
      @Override
      public Thumbnails a(f.b.a.j.q reader) {
        // Values are read in FIELDS order, type name first, which is the same order the marshaller
        // writes them.
        final String __typename = reader.d(FIELDS[0]);
        final String compressed = reader.d(FIELDS[1]);
        return new Thumbnails(__typename, compressed);
      }

    }
    /**
     * The fourth argument is false for __typename and true for compressed. This matches the class:
     * typename is dereferenced without a null check in equals and hashCode, while compressed is
     * compared null-safely.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{
        f.b.a.j.n_2.f("__typename", "__typename", null, false, java.util.Collections.emptyList()),
        f.b.a.j.n_2.f("compressed", "compressed", null, true, java.util.Collections.emptyList())
    };

    final String typename;

    final String compressed;

    /**
     * Built on the first call to toString and reused after that; since the fields are final, the
     * cached text never goes stale.
     */
    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    /**
     * Set only after hashCodeValue is written. Because both are volatile, a thread that sees true
     * also sees the finished value. Two threads may both compute it, but they arrive at the same
     * number.
     */
    private transient volatile boolean hashCodeComputed;

    public Thumbnails(String typename, String compressed) {
      // The type name must not be null, because equals and hashCode call methods on it directly.
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.compressed = compressed;
    }

    public String getCompressed() {
      return this.compressed;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], compressed);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Thumbnails) {
        Thumbnails that = (Thumbnails) o;
        return this.typename.equals(that.typename)
         && (this.compressed == null ? that.compressed == null : this.compressed.equals(that.compressed));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example with typename hash t and compressed null: h = 1 * 1000003 = 1000003, then
      // 1000003 ^ t, then that times 1000003 with silent int wraparound, then ^ 0.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (compressed == null) ? 0 : compressed.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Thumbnails{"
          + "__typename=" + typename + ", "
          + "compressed=" + compressed
          + "}";
      }
      return stringCache;
    }

  }

  /**
   * One entry of the getAllCategories list. id and following are primitives, name, position and
   * active are kept as nullable objects, and typename, thumbnails and localName are required and
   * compared without null checks.
   */
  public static class GetAllCategory {
    public static final class GetAllCategoryMapper implements f.b.a.j.o<GetAllCategory> {
      /**
       * Created once per GetAllCategoryMapper and reused for every list entry it reads.
       */
      final Thumbnails.ThumbnailsMapper thumbnailsMapper = new Thumbnails.ThumbnailsMapper();

      @Override
      public GetAllCategory a(f.b.a.j.q reader) {
        // Values are read in FIELDS index order, the order the query selects them and the
        // marshaller writes them. thumbnails is a nested object handed to thumbnailsMapper through
        // a callback.
        final String __typename = reader.d(FIELDS[0]);
        final int id = reader.a(FIELDS[1]);
        final String name = reader.d(FIELDS[2]);
        final Integer position = reader.a(FIELDS[3]);
        final Boolean active = reader.b(FIELDS[4]);
        final Thumbnails thumbnails = reader.a(FIELDS[5], new f.b.a.j.q.d_2<Thumbnails>() {
          @Override
          public Thumbnails a(f.b.a.j.q reader) {
            return thumbnailsMapper.a(reader);
          }
        });
        final String localName = reader.d(FIELDS[6]);
        final boolean following = reader.b(FIELDS[7]);
        return new GetAllCategory(__typename, id, name, position, active, thumbnails, localName, following);
      }

    }
    /**
     * local_name carries an argument map that binds location_id to the variable locationId,
     * mirroring local_name(location_id: $locationId) in the query, so renaming the variable means
     * changing both places. The fourth argument is true exactly for name, position and active, the
     * fields this class compares null-safely.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{
        f.b.a.j.n_2.f("__typename", "__typename", null, false, java.util.Collections.emptyList()),
        f.b.a.j.n_2.c("id", "id", null, false, java.util.Collections.emptyList()),
        f.b.a.j.n_2.f("name", "name", null, true, java.util.Collections.emptyList()),
        f.b.a.j.n_2.c("position", "position", null, true, java.util.Collections.emptyList()),
        f.b.a.j.n_2.a("active", "active", null, true, java.util.Collections.emptyList()),
        f.b.a.j.n_2.e("thumbnails", "thumbnails", null, false, java.util.Collections.emptyList()),
        f.b.a.j.n_2.f("local_name", "local_name", new f.b.a.j.u.f_2(1)
        .a("location_id", new f.b.a.j.u.f_2(2)
        .a("kind", "Variable")
        .a("variableName", "locationId")
        .a()).a(), false, java.util.Collections.emptyList()),
        f.b.a.j.n_2.a("following", "following", null, false, java.util.Collections.emptyList())
    };

    final String typename;

    final int id;

    final String name;

    final Integer position;

    final Boolean active;

    final Thumbnails thumbnails;

    final String localName;

    final boolean following;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public GetAllCategory(String typename, int id, String name, Integer position, Boolean active, Thumbnails thumbnails, String localName, boolean following) {
      // thumbnails and localName go through the same null guard as the type name, because equals,
      // hashCode and the marshaller all dereference them.
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.position = position;
      this.active = active;
      this.thumbnails = f.b.a.j.u.g_2.a(thumbnails, "thumbnails == null");
      this.localName = f.b.a.j.u.g_2.a(localName, "local_name == null");
      this.following = following;
    }

    public Boolean getActive() {
      return this.active;
    }

    public boolean isFollowing() {
      return this.following;
    }

    public int getId() {
      return this.id;
    }

    public String getLocalName() {
      return this.localName;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], id);
          writer.a(FIELDS[2], name);
          writer.a(FIELDS[3], position);
          writer.a(FIELDS[4], active);
          // The nested object is written through its own marshaller, so Thumbnails decides its own
          // field order.
          writer.a(FIELDS[5], thumbnails.marshaller());
          writer.a(FIELDS[6], localName);
          writer.a(FIELDS[7], following);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAllCategory) {
        GetAllCategory that = (GetAllCategory) o;
        return this.typename.equals(that.typename)
         && this.id == that.id
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.position == null ? that.position == null : this.position.equals(that.position))
         && (this.active == null ? that.active == null : this.active.equals(that.active))
         && this.thumbnails.equals(that.thumbnails)
         && this.localName.equals(that.localName)
         && this.following == that.following;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-and-xor mixing as Thumbnails, over eight fields. The int id is
      // mixed in directly, and following contributes 1231 for true and 1237 for false, the same
      // values Boolean.hashCode uses.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (position == null) ? 0 : position.hashCode();
        h *= 1000003;
        h ^= (active == null) ? 0 : active.hashCode();
        h *= 1000003;
        h ^= thumbnails.hashCode();
        h *= 1000003;
        h ^= localName.hashCode();
        h *= 1000003;
        h ^= following ? 1231 : 1237;
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "GetAllCategory{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "position=" + position + ", "
          + "active=" + active + ", "
          + "thumbnails=" + thumbnails + ", "
          + "local_name=" + localName + ", "
          + "following=" + following
          + "}";
      }
      return stringCache;
    }

    public Integer getPosition() {
      return this.position;
    }

    public Thumbnails getThumbnails() {
      return this.thumbnails;
    }
  }

  /**
   * Root of the response, holding just the list of categories. equals and hashCode defer to the
   * List contract, so two Data objects are equal when their lists hold equal entries in the same
   * order.
   */
  public static class Data implements f.b.a.j.j_2.a {
    public static final class DataMapper implements f.b.a.j.o<Data> {
      /**
       * One GetAllCategoryMapper is shared by every item of the list.
       */
      final GetAllCategory.GetAllCategoryMapper getAllCategoryMapper = new GetAllCategory.GetAllCategoryMapper();

      @Override
      public Data a(f.b.a.j.q reader) {
        // Each list item passes through two callbacks before reaching getAllCategoryMapper: the
        // first receives the item reader and the second the object reader. The built list keeps
        // the order of the response.
        final List<GetAllCategory> getAllCategories = reader.a(FIELDS[0], new f.b.a.j.q.c<GetAllCategory>() {
          @Override
          public GetAllCategory a(f.b.a.j.q.b reader) {
            return reader.a(new f.b.a.j.q.d_2<GetAllCategory>() {
              @Override
              public GetAllCategory a(f.b.a.j.q reader) {
                return getAllCategoryMapper.a(reader);
              }
            });
          }
        });
        return new Data(getAllCategories);
      }
    }

    /**
     * The argument map binds location_id to the variable locationId, matching
     * getAllCategories(location_id: $locationId) in the query text.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
        f.b.a.j.n_2.d("getAllCategories", "getAllCategories", new f.b.a.j.u.f_2(1)
        .a("location_id", new f.b.a.j.u.f_2(2)
        .a("kind", "Variable")
        .a("variableName", "locationId")
        .a()).a(), false, java.util.Collections.emptyList())
    };

    final List<GetAllCategory> getAllCategories;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public Data(List<GetAllCategory> getAllCategories) {
      // The list must be non-null because equals, hashCode and the marshaller use it directly; an
      // empty list is accepted.
      this.getAllCategories = f.b.a.j.u.g_2.a(getAllCategories, "getAllCategories == null");
    }

    @Override
    public f.b.a.j.p a() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          // Each item is written by its own marshaller in list order. The raw List in the callback
          // signature is cast back to GetAllCategory.
          writer.a(FIELDS[0], getAllCategories, new f.b.a.j.r.b() {
            @Override
            public void a(List items, f.b.a.j.r.a listItemWriter) {
              for (final GetAllCategory getAllCategory : (List<GetAllCategory>) items) {
                listItemWriter.a(getAllCategory.marshaller());
              }
            }
          });
        }
      };
    }

    public List<GetAllCategory> getAllCategories() {
      return this.getAllCategories;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.getAllCategories.equals(that.getAllCategories);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Worked example: an empty list has hashCode 1 by the List contract, so h = 1000003 ^ 1 =
        // 1000002.
        int h = 1;
        h *= 1000003;
        h ^= getAllCategories.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Data{"
          + "getAllCategories=" + getAllCategories
          + "}";
      }
      return stringCache;
    }
  }

  /**
   * If setLocationId is never called, locationId stays at the int default 0, and build() passes
   * that on as a real value.
   */
  public static final class Builder {
    private int locationId;

    Builder() {
    }

    public Builder setLocationId(int locationId) {
      this.locationId = locationId;
      return this;
    }

    public CategoriesQuery build() {
      return new CategoriesQuery(locationId);
    }
  }
}
