/*
 * Defines a GraphQL query for the featured locations of one state and turns its response into
 * value objects. A CityQuery holds one integer variable, which Variables exposes both as a
 * read-only map and through a writer callback. To read a response, Data.DataMapper reads the
 * aliased City list, CityMapper reads each item's __typename, and FragmentsMapper hands the fields
 * to the feed City mapper only when that typename is one of its POSSIBLE_TYPES. The marshallers
 * write the same tree back in the same order. Each value class computes its hashCode and toString
 * once and then reuses them.
 */
package get.awaaz.live;

import f.b.a.j.c;
import f.b.a.j.f_2;
import f.b.a.j.g_2;
import f.b.a.j.j_2;
import f.b.a.j.k_2;
import f.b.a.j.l_2;
import f.b.a.j.n_2;
import f.b.a.j.o;
import f.b.a.j.p;
import f.b.a.j.q;
import f.b.a.j.r;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query object whose response and mapped data are both Data, since a(Data) passes the response
 * through unchanged.
 */
public final class CityQuery implements l_2<CityQuery.Data, CityQuery.Data, CityQuery.Variables> {
    /**
     * Shared by every instance and returned from a(); its single method yields the name used in
     * the document's query line.
     */
    public static final k_2 operationName = new k_2() {
        @Override
        public String a() {
            return "CityQuery";
        }
    };
    /**
     * Fixed at construction, so a built query always sends the same stateId.
     */
    private final Variables variables;

    /**
     * Any int is accepted; no range is checked here.
     */
    public CityQuery(int stateId) {
        variables = new Variables(stateId);
    }

    /**
     * The builder's stateId stays 0 unless setStateId is called before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /** Hash that identifies this operation. */
    @Override
    public String b() {
        return "4181ec5691dcdf3f11a6c54532c42a749c7713b788a059e2e3bb9d06ce47f69b";
    }

    /** GraphQL document of this operation. */
    @Override
    public String d() {
        // The alias City makes the list come back under the key City rather than getAllLocations,
        // and original: compressed returns the compressed thumbnail under the key original.
        return "query CityQuery($stateId: Int!) {\n" +
                "  City: getAllLocations(state_id: $stateId, featured: true) {\n" +
                "    __typename\n" +
                "    ...City\n" +
                "  }\n" +
                "}\n" +
                "fragment City on Location {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  thumbnails {\n" +
                "    __typename\n" +
                "    original: compressed\n" +
                "    preview\n" +
                "  }\n" +
                "  featured\n" +
                "}";
    }

    /**
     * Identity mapping: the parsed Data is what callers receive.
     */
    @Override
    public Data a(Data data) {
        return data;
    }

    @Override
    public o<Data> c() {
        // A new mapper chain is built on each call; within one parse, the mapper instances are
        // reused for every list item.
        return new Data.DataMapper();
    }

    @Override
    public k_2 a() {
        return operationName;
    }

    @Override
    public Variables e() {
        return variables;
    }

    /**
     * Holds the query's one variable in two forms: a name-to-value map and a writer callback that
     * emits the same pair.
     */
    public static final class Variables extends j_2.b {
        /**
         * LinkedHashMap keeps insertion order, and transient leaves the map out of Java
         * serialization, so only the stateId field survives it.
         */
        private final transient Map<String, Object> valuesMap = new LinkedHashMap<>();
        private final int stateId;

        Variables(int stateId) {
            this.stateId = stateId;
            // The key must match $stateId in the query document, or the variable would not bind.
            this.valuesMap.put("stateId", stateId);
        }

        @Override
        public Map<String, Object> b() {
            // The caller gets a read-only view, so the query's variables cannot be changed through
            // it.
            return Collections.unmodifiableMap(valuesMap);
        }

        @Override
        public f_2 a() {
            return new f_2() {
                @Override
                public void a(g_2 writer) throws IOException {
                    // Writes stateId as a boxed Integer under the same key used in valuesMap.
                    writer.a("stateId", Integer.valueOf(stateId));
                }
            };
        }
    }

    public static class City {
        /**
         * Both entries use the response key __typename; index 0 is read as a plain string, and
         * index 1, listing Location, is the entry the fragment is read through.
         */
        static final n_2[] RESPONSE_FIELDS = {
                n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                n_2.a("__typename", "__typename", Arrays.asList("Location"))
        };
        final String typename;
        private final Fragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public City(String typename, Fragments fragments) {
            // Both values are passed through the same check with a message naming the field, so
            // the two fields are set from what that check returns.
            this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
            this.fragments = f.b.a.j.u.g_2.a(fragments, "fragments == null");
        }

        public p marshaller() {
            return new p() {
                @Override
                public void a(r writer) {
                    // The typename is written first, then the fragment's own fields, matching the
                    // order in which CityMapper reads them.
                    writer.a(RESPONSE_FIELDS[0], typename);
                    fragments.marshaller().a(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof City) {
                City that = (City) o;
                // The cache fields take no part in equality, so two equal objects can differ only
                // in whether their caches are filled.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The value is stored before the volatile flag is set, so a thread that sees the flag
            // as true also sees the value. Two threads may both compute the hash; both compute it
            // from the same final fields.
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

        @Override
        public String toString() {
            // Built on the first call and reused afterwards; it embeds the fragments' own cached
            // string.
            if (cachedToString == null) {
                cachedToString = "City{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return cachedToString;
        }

        public Fragments fragments() {
            return fragments;
        }

        public static final class CityMapper implements o<City> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public City a(q reader) {
                // The typename read here is stored on City, while the reader passes its own
                // typename value to the fragment callback.
                final String typename = reader.d(RESPONSE_FIELDS[0]);
                // The callback receives a typename and a reader and delegates to FragmentsMapper,
                // which decides whether the fragment applies.
                final Fragments fragments = reader.a(RESPONSE_FIELDS[1], new q.a<Fragments>() {
                    @Override
                    public Fragments a(String typename, q reader) {
                        return fragmentsMapper.a(reader, typename);
                    }
                });
                return new City(typename, fragments);
            }
        }

        public static class Fragments {
            final get.awaaz.live.feed.City location;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public Fragments(get.awaaz.live.feed.City location) {
                // The constructor runs this check on the argument, yet the marshaller below still
                // tests location for null.
                this.location = f.b.a.j.u.g_2.a(location, "city == null");
            }

            public get.awaaz.live.feed.City city() {
                return this.location;
            }

            public p marshaller() {
                return new p() {
                    @Override
                    public void a(r writer) {
                        final get.awaaz.live.feed.City locationValue = location;
                        // Writes the feed City's fields through its own marshaller only when a
                        // location is present.
                        if (locationValue != null) {
                            locationValue.b().a(writer);
                        }
                    }
                };
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    Fragments that = (Fragments) obj;
                    return this.location.equals(that.location);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= location.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedToString == null) {
                    cachedToString = "Fragments{"
                            + "city=" + location
                            + "}";
                }
                return cachedToString;
            }

            public static final class FragmentsMapper implements c<Fragments> {
                final get.awaaz.live.feed.City.Mapper locationMapper = new get.awaaz.live.feed.City.Mapper();

                public Fragments a(q reader, String typename) {
                    // The fragment is only read when the object's type can carry it
                    get.awaaz.live.feed.City location = null;
                    // For a typename not in POSSIBLE_TYPES, the mapper is skipped and location
                    // stays null.
                    if (get.awaaz.live.feed.City.POSSIBLE_TYPES.contains(typename)) {
                        location = locationMapper.a(reader);
                    }
                    // This is the same check the constructor applies, run here on the possibly
                    // null location before construction.
                    f.b.a.j.u.g_2.a(location, "city == null");
                    return new Fragments(location);
                }
            }
        }
    }

    public static class Data implements j_2.a {
        static final n_2[] RESPONSE_FIELDS;
        final List<City> cities;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        static {
            // Rebuilds the field's arguments as a map: state_id refers to the variable stateId by
            // kind and name, and featured is the literal true, mirroring the document.
            n_2[] fields = new n_2[1];
            f.b.a.j.u.f_2<String, Object> arguments = new f.b.a.j.u.f_2<>(2);
            f.b.a.j.u.f_2<String, Object> stateIdArgument = new f.b.a.j.u.f_2<>(2);
            stateIdArgument.a("kind", "Variable");
            stateIdArgument.a("variableName", "stateId");
            arguments.a("state_id", stateIdArgument.a());
            arguments.a("featured", true);
            // Response key City and field getAllLocations match the alias in the query document.
            fields[0] = n_2.d("City", "getAllLocations", arguments.a(), false, Collections.emptyList());
            RESPONSE_FIELDS = fields;
        }

        public Data(List<City> cities) {
            // The list is stored as given; no copy is made here.
            this.cities = f.b.a.j.u.g_2.a(cities, "City == null");
        }

        @Override
        public p a() {
            return new p() {
                @Override
                public void a(r writer) {
                    writer.a(RESPONSE_FIELDS[0], cities, new r.b() {
                        @Override
                        public void a(List items, r.a listItemWriter) {
                            // Items are written in list order, each through its City's marshaller.
                            for (City city : (List<City>) items) {
                                listItemWriter.a(city.marshaller());
                            }
                        }
                    });
                }
            };
        }

        public List<City> cities() {
            return cities;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return this.cities.equals(that.cities);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // For an empty list, cities.hashCode() is 1, so h = 1000003 ^ 1 = 1000002.
                // Multiplying by 1000003 can overflow; int arithmetic wraps, which is acceptable
                // for a hash.
                int h = 1;
                h *= 1000003;
                h ^= cities.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "City=" + cities
                        + "}";
            }
            return cachedToString;
        }

        public static final class DataMapper implements o<Data> {
            final City.CityMapper cityMapper = new City.CityMapper();

            @Override
            public Data a(q reader) {
                // For each element of the City list, the object reader delegates to the shared
                // cityMapper, so the resulting list follows the order of the response.
                final List<City> cities = reader.a(RESPONSE_FIELDS[0], new q.c<City>() {
                    @Override
                    public City a(q.b reader) {
                        return reader.a(new q.d_2<City>() {
                            @Override
                            public City a(q reader) {
                                return cityMapper.a(reader);
                            }
                        });
                    }
                });
                return new Data(cities);
            }
        }
    }

    public static final class Builder {
        /**
         * Stays 0 until setStateId is called.
         */
        private int stateId;

        Builder() {
        }

        public Builder setStateId(int stateId) {
            this.stateId = stateId;
            return this;
        }

        public CityQuery build() {
            // A new query is built on each call, so further builder changes do not affect queries
            // already built.
            return new CityQuery(stateId);
        }
    }
}
