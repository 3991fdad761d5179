/*
 * Holds an immutable location record (type name, integer id, optional name, a nested Thumbnails
 * record and a featured flag) and converts it to and from a field-by-field reader and writer.
 * City.Mapper reads the top-level values in FIELDS order and hands the nested object's reader to
 * its own Thumbnails.Mapper through a callback; marshaller() writes them back in that order,
 * nesting thumbnails.marshaller() at index 3. name and both thumbnail strings are the only values
 * allowed to be null, so equals and hashCode give them null-safe branches while the other fields
 * are dereferenced directly.
 */
package get.awaaz.live.feed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Location fragment: id, optional name, thumbnails and a featured flag.
 * </p>
 */
public class City implements f.b.a.j.d_2 {
    public static final List<String> POSSIBLE_TYPES = Collections
            .unmodifiableList(Arrays.asList(new String[]{
                    "Location"
            }));

    /**
     * The fourth argument is true only for name, the one reference field the constructor stores
     * without a check; index 3, the nested thumbnails, is built with e and index 4, featured, with
     * a.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{
            f.b.a.j.n_2.f("__typename", "__typename", null, false,
                    Collections.emptyList()),
            f.b.a.j.n_2.c("id", "id", null, false,
                    Collections.emptyList()),
            f.b.a.j.n_2.f("name", "name", null, true,
                    Collections.emptyList()),
            f.b.a.j.n_2.e("thumbnails", "thumbnails", null, false,
                    Collections.emptyList()),
            f.b.a.j.n_2.a("featured", "featured", null, false,
                    Collections.emptyList())};

    final String __typename;

    final int id;

    final String name;

    final Thumbnails thumbnails;

    final boolean featured;

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * id and featured are primitives and name is stored as given, possibly null; only __typename
     * and thumbnails go through the checked assignment.
     */
    public City(String __typename, int id, String name,
                Thumbnails thumbnails, boolean featured) {
        this.__typename = f.b.a.j.u.g_2.a(__typename, "__typename == null");
        this.id = id;
        this.name = name;
        this.thumbnails = f.b.a.j.u.g_2.a(thumbnails, "thumbnails == null");
        this.featured = featured;
    }

    public int getId() {
        return id;
    }

    public f.b.a.j.p marshaller() {
        return new f.b.a.j.p() {
            @Override
            public void a(f.b.a.j.r writer) {
                writer.a(FIELDS[0], __typename);
                writer.a(FIELDS[1], id);
                writer.a(FIELDS[2], name);
                // thumbnails is nested by handing the writer the child's own marshaller rather
                // than its fields, mirroring the callback City.Mapper uses to read it.
                writer.a(FIELDS[3], thumbnails.marshaller());
                writer.a(FIELDS[4], featured);
            }
        };
    }

    public String getName() {
        return name;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof City) {
            City that = (City) o;
            // name may be null, so it is compared with a null-aware branch; two cities with null
            // names and otherwise equal fields are equal.
            return this.__typename.equals(that.__typename) && this.id == that.id &&
                    (this.name == null ? that.name == null : this.name.equals(that.name)) &&
                    this.thumbnails.equals(that.thumbnails) && this.featured == that.featured;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= id;
            h *= 1000003;
            // A null name contributes 0 at this step instead of calling hashCode, keeping the hash
            // defined for the optional field.
            h ^= (name == null) ? 0 : name.hashCode();
            h *= 1000003;
            h ^= thumbnails.hashCode();
            h *= 1000003;
            // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag XORs one of
            // those two values into the final step.
            h ^= Boolean.valueOf(featured).hashCode();
            $hash = h;
            $hashCodeMemoized = true;
        }
        return $hash;
    }

    @Override
    public String toString() {
        // If two threads race here, each may build the string, but both build the same text, so
        // either assignment gives the same result.
        if ($toString == null) {
            $toString = "City{" +
                    "__typename=" + __typename + ", " +
                    "id=" + id + ", " +
                    "name=" + name + ", " +
                    "thumbnails=" + thumbnails + ", " +
                    "featured=" + featured +
                    "}";
        }
        return $toString;
    }

    /**
     * <p>
     * Thumbnails for cities.
     * </p>
     */
    public static class Thumbnails {
        // "original" is read from the "compressed" response key
        static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{
                f.b.a.j.n_2.f("__typename", "__typename", null, false,
                        Collections.emptyList()),
                f.b.a.j.n_2.f("original", "compressed", null, true,
                        Collections.emptyList()),
                f.b.a.j.n_2.f("preview", "preview", null, true,
                        Collections.emptyList())};

        final String __typename;

        final String original;

        final String preview;

        private transient volatile String $toString;

        private transient volatile int $hash;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked; original and preview may both be null, which is why equals,
         * hashCode and toString handle null for them.
         */
        public Thumbnails(String __typename, String original,
                          String preview) {
            this.__typename = f.b.a.j.u.g_2.a(__typename, "__typename == null");
            this.original = original;
            this.preview = preview;
        }

        public f.b.a.j.p marshaller() {
            return new f.b.a.j.p() {
                @Override
                public void a(f.b.a.j.r writer) {
                    writer.a(FIELDS[0], __typename);
                    writer.a(FIELDS[1], original);
                    writer.a(FIELDS[2], preview);
                }
            };
        }

        public String getOriginal() {
            return original;
        }

        public String getPreview() {
            return preview;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Thumbnails) {
                Thumbnails that = (Thumbnails) o;
                return this.__typename.equals(that.__typename) && (this.original == null
                        ? that.original == null
                        : this.original.equals(that.original)) && (this.preview == null
                        ? that.preview == null
                        : this.preview.equals(that.preview));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                // Same scheme as City.hashCode with null mapped to 0: with both strings null, the
                // result is the type-name step multiplied by 1000003 twice more.
                h ^= (original == null) ? 0 : original.hashCode();
                h *= 1000003;
                h ^= (preview == null) ? 0 : preview.hashCode();
                $hash = h;
                $hashCodeMemoized = true;
            }
            return $hash;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Thumbnails{" +
                        "__typename=" + __typename + ", " +
                        "original=" + original + ", " +
                        "preview=" + preview +
                        "}";
            }
            return $toString;
        }

        public static final class Mapper implements f.b.a.j.o<Thumbnails> {
            @Override
            public Thumbnails a(f.b.a.j.q reader) {
                final String typename = reader.d(FIELDS[0]);
                // marshaller writes original through this same FIELDS[1] entry, so reading and
                // writing stay symmetric.
                final String original = reader.d(FIELDS[1]);
                final String preview = reader.d(FIELDS[2]);
                return new Thumbnails(typename, original, preview);
            }
        }
    }

    public static final class Mapper implements f.b.a.j.o<City> {
        /**
         * One Thumbnails.Mapper per City.Mapper, reused for every city this mapper reads.
         */
        final Thumbnails.Mapper thumbnailsMapper = new Thumbnails.Mapper();

        @Override
        public City a(f.b.a.j.q reader) {
            // Values are read in FIELDS order and passed positionally to the constructor, so
            // adding a field means updating FIELDS, this method and marshaller together.
            final String typename = reader.d(FIELDS[0]);
            final int id = reader.a(FIELDS[1]);
            final String name = reader.d(FIELDS[2]);
            // The callback receives a reader for the nested object and delegates to
            // thumbnailsMapper; the result then goes to the constructor's check.
            final Thumbnails thumbnails = reader.a(FIELDS[3], new f.b.a.j.q.d_2<Thumbnails>() {
                @Override
                public Thumbnails a(f.b.a.j.q reader) {
                    return thumbnailsMapper.a(reader);
                }
            });
            final boolean featured = reader.b(FIELDS[4]);
            return new City(typename, id, name, thumbnails, featured);
        }
    }
}
