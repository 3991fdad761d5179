/*
 * Builds a GraphQL mutation that sets whether a category is followed, and holds the typed result
 * it returns. The outer class carries the query text, an operation name and a Variables object
 * holding categoryId, follow and cityId; Builder collects those three values and build() passes
 * them to the constructor. A response becomes objects through Data.Builder, which calls
 * CategoryMapper, which calls ThumbnailsMapper, and each result class can be written back out
 * through its marshaller in the same field order. The FIELDS arrays, the query text and the
 * Variables keys name the same fields and variables, so changing one needs the matching change in
 * the others.
 */
package get.awaaz.live;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The first two type arguments are both Data, which is why a(Data) below can return its argument
 * unchanged.
 */
public final class FollowCategoryMutation implements f.b.a.j.i_2<FollowCategoryMutation.Data, FollowCategoryMutation.Data, FollowCategoryMutation.Variables> {
    /**
     * Shared by every instance; a() returns it, and its text matches the name after the mutation
     * keyword in d().
     */
    public static final f.b.a.j.k_2 OPERATION_NAME = new f.b.a.j.k_2() {
        @Override
        public String a() {
            return "followCategory";
        }
    };

    /**
     * Set once in the constructor; e() returns this same instance on every call.
     */
    private final FollowCategoryMutation.Variables variables;

    /**
     * Same result as the builder path; the three values go straight into a new Variables.
     */
    public FollowCategoryMutation(int categoryId, boolean follow, int cityId) {
        variables = new FollowCategoryMutation.Variables(categoryId, follow, cityId);
    }

    /**
     * Each call gives a fresh Builder, so values set on one do not carry over to another.
     */
    public static FollowCategoryMutation.Builder builder() {
        return new FollowCategoryMutation.Builder();
    }

    /**
     * A constant string that does not depend on the variables, so every instance returns the same
     * value.
     */
    @Override public String b() {
        return "7dc091c2e03e77d45e5a264ff131e7671df3ffeab22a6a12c520b2161cd5cc45";
    }

    /**
     * The $cityId variable is used only as the location_id argument of local_name, while
     * categoryId and follow form the input of toggleFollowCategory, whose result is aliased as
     * category; the FIELDS arrays below repeat these names and arguments.
     */
    @Override public String d() {
        return "mutation followCategory($categoryId: Int!, $follow: Boolean!, $cityId: Int!) {\n"
                + "  category: toggleFollowCategory(input: {category_id: $categoryId, follow: $follow}) {\n"
                + "    __typename\n"
                + "    id\n"
                + "    name\n"
                + "    position\n"
                + "    active\n"
                + "    thumbnails {\n"
                + "      __typename\n"
                + "      compressed\n"
                + "    }\n"
                + "    local_name(location_id: $cityId)\n"
                + "    following\n"
                + "  }\n"
                + "}";
    }

    /**
     * No conversion happens: the incoming and returned types are both Data, so the argument is
     * passed straight through.
     */
    @Override
    public FollowCategoryMutation.Data a(FollowCategoryMutation.Data data) {
        return data;
    }

    @Override
    public FollowCategoryMutation.Variables e() {
        return variables;
    }

    /**
     * A new Data.Builder per call, each with its own CategoryMapper and ThumbnailsMapper chain.
     */
    @Override
    public f.b.a.j.o<FollowCategoryMutation.Data> c() {
        return new FollowCategoryMutation.Data.Builder();
    }

    @Override public f.b.a.j.k_2 a() {
        return OPERATION_NAME;
    }

    /**
     * Holds the three values twice, as final fields for a() and as a map for b(); both must use
     * the same names as the $ variables in the query text.
     */
    public static final class Variables extends f.b.a.j.j_2.b {
        /**
         * LinkedHashMap keeps insertion order, so b() lists categoryId, follow and cityId in that
         * order; the primitive values are boxed on insert.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final int categoryId;

        private final boolean follow;

        private final int cityId;

        Variables(int categoryId, boolean follow, int cityId) {
            this.categoryId = categoryId;
            this.follow = follow;
            this.cityId = cityId;
            this.valueMap.put("categoryId", categoryId);
            this.valueMap.put("follow", follow);
            this.valueMap.put("cityId", cityId);
        }

        /**
         * Each call returns a new writer callback that emits the three values under the same keys
         * as valueMap, in the same order.
         */
        @Override
        public f.b.a.j.f_2 a() {
            return new f.b.a.j.f_2() {
                @Override
                public void a(f.b.a.j.g_2 writer) throws IOException {
                    writer.a("categoryId", categoryId);
                    writer.a("follow", follow);
                    writer.a("cityId", cityId);
                }
            };
        }

        /**
         * Read-only view over valueMap: callers cannot add or remove entries, and the view
         * reflects the map itself rather than a copy.
         */
        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * Root of the response, with the single field category, which is also the only thing equals,
     * hashCode and toString look at.
     */
    public static class Data implements f.b.a.j.j_2.a {
        /**
         * The arguments nest input, then category_id and follow, each pointing at a variable by
         * name; cityId is absent here because the query uses it only inside the category
         * selection.
         */
        static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
                f.b.a.j.n_2.e("category", "toggleFollowCategory", new f.b.a.j.u.f_2<String, Object>(1)
                        .a("input", new f.b.a.j.u.f_2<String, Object>(2)
                                .a("category_id", new f.b.a.j.u.f_2<String, Object>(2).a("kind", "Variable").a("variableName", "categoryId").a())
                                .a("follow", new f.b.a.j.u.f_2<String, Object>(2).a("kind", "Variable").a("variableName", "follow").a())
                                .a())
                        .a(), false, Collections.emptyList())
        };

        /**
         * Passed through g_2.a with the message category == null in the constructor, then used
         * without a null test by a(), equals and hashCode.
         */
        final FollowCategoryMutation.Category2 category;

        private transient volatile String $toString;

        /**
         * A separate flag marks the cached hash as set, because a computed hash of 0 could not be
         * told apart from the default 0; $hashCode is written before the volatile flag, so a
         * thread that sees the flag true also sees the value.
         */
        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(FollowCategoryMutation.Category2 category) {
            this.category = f.b.a.j.u.g_2.a(category, "category == null");
        }

        /**
         * Writes category under FIELDS[0], leaving its nested fields to Category2.marshaller().
         */
        @Override
        public f.b.a.j.p a() {
            return new f.b.a.j.p() {
                @Override
                public void a(f.b.a.j.r writer) {
                    writer.a(FIELDS[0], category.marshaller());
                }
            };
        }

        public FollowCategoryMutation.Category2 getCategory() {
            return category;
        }

        @Override
        public String toString() {
            // Built once from category's own toString and kept, which holds because category is
            // final; later calls return the same String.
            if ($toString == null) {
                $toString = "Data{"
                        + "category=" + category
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FollowCategoryMutation.Data) {
                FollowCategoryMutation.Data that = (FollowCategoryMutation.Data) o;
                return this.category.equals(that.category);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Starts at 1, multiplies to 1000003, then XORs in category's hash; if category
                // hashed to 7, the result would be 1000003 ^ 7 = 1000004.
                int h = 1;
                h *= 1000003;
                h ^= category.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The categoryFieldMapper field lets one CategoryMapper be reused across every a(reader)
         * call on the same Builder.
         */
        public static final class Builder implements f.b.a.j.o<FollowCategoryMutation.Data> {
            final FollowCategoryMutation.Category2.CategoryMapper categoryFieldMapper = new FollowCategoryMutation.Category2.CategoryMapper();

            @Override
            public FollowCategoryMutation.Data a(f.b.a.j.q reader) {
                // The anonymous callback handed to reader.a only forwards to categoryFieldMapper,
                // so all Category2 field handling stays in CategoryMapper.
                final FollowCategoryMutation.Category2 category = reader.a(FIELDS[0], new f.b.a.j.q.d_2<FollowCategoryMutation.Category2>() {
                    @Override
                    public FollowCategoryMutation.Category2 a(f.b.a.j.q reader) {
                        return categoryFieldMapper.a(reader);
                    }
                });

                return new FollowCategoryMutation.Data(category);
            }
        }
    }

    /**
     * Fields name, position and active may be null, while typename, thumbnails and localName go
     * through g_2.a at construction and are later dereferenced without null tests.
     */
    public static class Category2 {
        /**
         * Position in this array is the contract: marshaller and CategoryMapper both index entries
         * 0 to 7 in this order, so inserting or reordering one shifts every index. The fourth
         * argument is true only for name, position and active, the fields held in nullable types;
         * local_name carries a location_id argument bound to the cityId variable.
         */
        static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
                f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()),
                f.b.a.j.n_2.f("name", "name", null, true, Collections.emptyList()),
                f.b.a.j.n_2.c("position", "position", null, true, Collections.emptyList()),
                f.b.a.j.n_2.a("active", "active", null, true, Collections.emptyList()),
                f.b.a.j.n_2.e("thumbnails", "thumbnails", null, false, Collections.emptyList()),
                f.b.a.j.n_2.f("local_name", "local_name", new f.b.a.j.u.f_2<String, Object>(1)
                        .a("location_id", new f.b.a.j.u.f_2<String, Object>(2).a("kind", "Variable").a("variableName", "cityId").a())
                        .a(), false, Collections.emptyList()),
                f.b.a.j.n_2.a("following", "following", null, false, Collections.emptyList())
        };

        final String typename;

        final int id;

        final String name;

        final Integer position;

        final Boolean active;

        final FollowCategoryMutation.Thumbnails thumbnails;

        final String localName;

        final boolean following;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * id and following are primitives and take no check; name, position and active are stored
         * as given, null included.
         */
        public Category2(String typename, int id, String name, Integer position, Boolean active,
                         FollowCategoryMutation.Thumbnails thumbnails, String localName, boolean following) {
            this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
            this.id = id;
            this.name = name;
            this.position = position;
            this.active = active;
            this.thumbnails = f.b.a.j.u.g_2.a(thumbnails, "thumbnails == null");
            this.localName = f.b.a.j.u.g_2.a(localName, "local_name == null");
            this.following = following;
        }

        public String getName() {
            return name;
        }

        public Integer getPosition() {
            return position;
        }

        public Boolean getActive() {
            return active;
        }

        public FollowCategoryMutation.Thumbnails getThumbnails() {
            return thumbnails;
        }

        /**
         * Emits all eight fields in FIELDS order, delegating thumbnails to its own marshaller; a
         * new callback is built per call and reads the final fields when it runs.
         */
        public f.b.a.j.p marshaller() {
            return new f.b.a.j.p() {
                @Override
                public void a(f.b.a.j.r writer) {
                    writer.a(FIELDS[0], typename);
                    writer.a(FIELDS[1], id);
                    writer.a(FIELDS[2], name);
                    writer.a(FIELDS[3], position);
                    writer.a(FIELDS[4], active);
                    writer.a(FIELDS[5], thumbnails.marshaller());
                    writer.a(FIELDS[6], localName);
                    writer.a(FIELDS[7], following);
                }
            };
        }

        public int getId() {
            return id;
        }

        public boolean isFollowing() {
            return following;
        }

        public String getLocalName() {
            return localName;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // Labels use the schema names Category, __typename and local_name rather than the
                // Java names; the string is built once and cached.
                $toString = "Category{"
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
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FollowCategoryMutation.Category2) {
                FollowCategoryMutation.Category2 that = (FollowCategoryMutation.Category2) o;
                // Fields checked non-null at construction are compared directly; name, position
                // and active use the null-or-equals form, so two nulls count as equal.
                return this.typename.equals(that.typename)
                        && this.id == that.id
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.position == null) ? (that.position == null) : this.position.equals(that.position))
                        && ((this.active == null) ? (that.active == null) : this.active.equals(that.active))
                        && this.thumbnails.equals(that.thumbnails)
                        && this.localName.equals(that.localName)
                        && this.following == that.following;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Multiply-then-XOR over each field in declaration order, with 0 standing in for a
                // null name, position or active, and id XORed in as its raw int. The last step
                // uses Boolean.hashCode, 1231 for true and 1237 for false, so flipping following
                // alone still changes the low bits.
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
                h ^= Boolean.valueOf(following).hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the eight fields in FIELDS order and builds one Category2; its ThumbnailsMapper is
         * created once per CategoryMapper and reused for every thumbnails object.
         */
        public static final class CategoryMapper implements f.b.a.j.o<FollowCategoryMutation.Category2> {
            final FollowCategoryMutation.Thumbnails.ThumbnailsMapper thumbnailsFieldMapper = new FollowCategoryMutation.Thumbnails.ThumbnailsMapper();

            @Override
            public FollowCategoryMutation.Category2 a(f.b.a.j.q reader) {
                final String typename = reader.d(FIELDS[0]);
                final int id = reader.a(FIELDS[1]);
                final String name = reader.d(FIELDS[2]);
                final Integer position = reader.a(FIELDS[3]);
                final Boolean active = reader.b(FIELDS[4]);
                // The nested object goes through a callback that forwards to
                // thumbnailsFieldMapper, mirroring how Data.Builder handles category.
                final FollowCategoryMutation.Thumbnails thumbnails = reader.a(FIELDS[5], new f.b.a.j.q.d_2<FollowCategoryMutation.Thumbnails>() {
                    @Override
                    public FollowCategoryMutation.Thumbnails a(f.b.a.j.q reader) {
                        return thumbnailsFieldMapper.a(reader);
                    }
                });
                final String localName = reader.d(FIELDS[6]);
                // Unboxed with booleanValue(), so a null from reader.b throws NullPointerException
                // here, whereas active at FIELDS[4] keeps the Boolean and may stay null.
                final boolean following = reader.b(FIELDS[7]).booleanValue();
                return new FollowCategoryMutation.Category2(typename, id, name, position, active, thumbnails, localName, following);
            }
        }
    }

    /**
     * Nested object with __typename and an optional compressed string, using the same caching and
     * equality scheme as Category2.
     */
    public static class Thumbnails {
        /**
         * Entries 0 and 1 are indexed by marshaller and ThumbnailsMapper; compressed is the only
         * entry whose fourth argument is true, matching its nullable field.
         */
        static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
                f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                f.b.a.j.n_2.f("compressed", "compressed", null, true, Collections.emptyList())
        };

        final String typename;

        final String compressed;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * compressed is stored as given, null included, which equals and hashCode allow for.
         */
        public Thumbnails(String typename, String compressed) {
            this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
            this.compressed = compressed;
        }

        public String getCompressed() {
            return compressed;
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
        public String toString() {
            if ($toString == null) {
                $toString = "Thumbnails{"
                        + "__typename=" + typename + ", "
                        + "compressed=" + compressed
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FollowCategoryMutation.Thumbnails) {
                FollowCategoryMutation.Thumbnails that = (FollowCategoryMutation.Thumbnails) o;
                return this.typename.equals(that.typename)
                        && ((this.compressed == null) ? (that.compressed == null) : this.compressed.equals(that.compressed));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // With compressed null the final XOR adds 0, so the hash reduces to (1000003 ^
                // typename.hashCode()) * 1000003.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (compressed == null) ? 0 : compressed.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Keeps no fields, so one instance can serve any number of reads; entries are read in
         * FIELDS order.
         */
        public static final class ThumbnailsMapper implements f.b.a.j.o<FollowCategoryMutation.Thumbnails> {
            @Override
            public FollowCategoryMutation.Thumbnails a(f.b.a.j.q reader) {
                final String typename = reader.d(FIELDS[0]);
                final String compressed = reader.d(FIELDS[1]);
                return new FollowCategoryMutation.Thumbnails(typename, compressed);
            }
        }
    }

    /**
     * Unset values keep Java defaults, so build() with no setter calls gives categoryId 0, follow
     * false and cityId 0; each setter returns this for chaining, and a repeated call overwrites
     * the earlier value.
     */
    public static final class Builder {
        private int categoryId;

        private boolean follow;

        private int cityId;

        /**
         * Package-private, so code outside this package reaches it only through
         * FollowCategoryMutation.builder().
         */
        Builder() {
        }

        public FollowCategoryMutation.Builder categoryId(int categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public FollowCategoryMutation.Builder follow(boolean follow) {
            this.follow = follow;
            return this;
        }

        public FollowCategoryMutation.Builder cityId(int cityId) {
            this.cityId = cityId;
            return this;
        }

        /**
         * Each call creates a new mutation from the current primitive values, so changing and
         * building again leaves earlier results untouched.
         */
        public FollowCategoryMutation build() {
            return new FollowCategoryMutation(categoryId, follow, cityId);
        }
    }
}
