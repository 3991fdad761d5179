/*
 * Describes one fixed GraphQL query that fetches the list of states, filtered by a required
 * boolean featured flag, and turns the response into immutable value objects. The flag lives in
 * Variables both as an ordered map and as a writer callback. Data.Mapper reads the aliased States
 * list item by item through StateItem.Mapper, which reads __typename and then builds the State
 * fragment through FragmentsMapper. The marshallers write the same structure back out, looping
 * over the list, and each object caches its hash code and string because every field is final.
 */
package get.awaaz.live;

import f.b.a.j.c;
import f.b.a.j.f_2;
import f.b.a.j.j_2;
import f.b.a.j.k_2;
import f.b.a.j.l_2;
import f.b.a.j.n_2;
import f.b.a.j.o;
import f.b.a.j.p;
import f.b.a.j.q;
import f.b.a.j.r;
import f.b.a.j.u.g_2;
import get.awaaz.live.feed.State;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StateQuery implements l_2<StateQuery.Data, StateQuery.Data, StateQuery.Variables> {
    /**
     * Returned by a(); its name matches the operation name declared in the document text.
     */
    public static final k_2 OPERATION_NAME = new k_2() {
        public String a() {
            return "StateQuery";
        }
    };

    private final Variables variables;

    /**
     * The flag is stored in Variables, and e() returns that same instance on every call.
     */
    public StateQuery(boolean featured) {
        variables = new Variables(featured);
    }

    @Override
    public String b() {
        return "1a18c8188e7d72f71db069060797ef6864656dd8f10722c1729e7f3a16b56103";
    }

    @Override
    public String d() {
        // The query aliases getAllStatesV2 as States, so the response key is States. That alias
        // must match the response name given in Data.FIELDS.
        return "query StateQuery($featured: Boolean!) {\n"
                + "  States: getAllStatesV2(featured: $featured) {\n"
                + "    __typename\n"
                + "    ...State\n"
                + "  }\n"
                + "}\n"
                + "fragment State on State {\n"
                + "  __typename\n"
                + "  id\n"
                + "  name\n"
                + "  featured\n"
                + "  thumbnail\n"
                + "  language {\n"
                + "    __typename\n"
                + "    id\n"
                + "    iso_code\n"
                + "    name\n"
                + "  }\n"
                + "}";
    }

    /**
     * Both type arguments are Data, so the response data is passed through unchanged.
     */
    @Override
    public Data a(Data data) {
        return data;
    }

    @Override
    public o<Data> c() {
        return new Data.Mapper();
    }

    @Override
    public k_2 a() {
        return OPERATION_NAME;
    }

    @Override
    public Variables e() {
        return variables;
    }

    public static final class Variables extends j_2.b {
        /**
         * Keeps insertion order and is left out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        private final boolean featured;

        Variables(boolean featured) {
            this.featured = featured;
            // The key matches the $featured variable in the query, and the boolean is autoboxed to
            // Boolean.
            valueMap.put("featured", featured);
        }

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view of the map.
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes the same key and value as valueMap, so the two must be changed together.
         */
        public f_2 a() {
            return new f_2() {
                @Override public void a(f.b.a.j.g_2 writer) throws IOException {
                    writer.a("featured", Boolean.valueOf(featured));
                }
            };
        }
    }

    public static class Data implements j_2.a {
        static final n_2[] FIELDS;

        static {
            // The field argument "featured" refers to the query variable $featured.
            f.b.a.j.u.f_2 arguments = new f.b.a.j.u.f_2<>(1);
            f.b.a.j.u.f_2 variableArgs = new f.b.a.j.u.f_2<>(2);
            variableArgs.a("kind", "Variable");
            variableArgs.a("variableName", "featured");
            arguments.a("featured", variableArgs.a());

            // The first argument "States" is the response key, which follows the alias in the
            // query text, and "getAllStatesV2" is the schema field name. Renaming the alias in the
            // query requires changing it here too.
            FIELDS = new n_2[] {
                    n_2.d("States", "getAllStatesV2", arguments.a(), false, Collections.emptyList())
            };
        }

        /**
         * Final and set once, so the cached hash and string stay valid. Equality and hashing use
         * the list's own element-wise equals and hashCode.
         */
        final List<StateItem> states;

        private transient volatile String cachedString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Data(List<StateItem> states) {
            g_2.a(states, "States == null");
            this.states = states;
        }

        public p a() {
            return new p() {
                public void a(r writer) {
                    // The list callback receives a raw List and casts it back to StateItem, then
                    // writes each element's marshaller in list order. An empty list writes no
                    // items.
                    writer.a(FIELDS[0], states, new r.b() {
                        public void a(List list, r.a listItemWriter) {
                            for (StateItem e : (List<StateItem>) list) {
                                listItemWriter.a(e.marshaller());
                            }
                        }
                    });
                }
            };
        }

        public List<StateItem> getStates() {
            return states;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return this.states.equals(that.states);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // For example, with an empty list, whose hash is 1, h = 1000003 ^ 1 = 1000002.
                h ^= states.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                // Produces text such as Data{States=[State{__typename=State,
                // fragments=Fragments{...}}]}.
                StringBuilder sb = new StringBuilder("Data{")
                        .append("States=").append(states)
                        .append("}");
                cachedString = sb.toString();
            }
            return cachedString;
        }

        public static final class Mapper implements o<Data> {
            final StateItem.Mapper stateItemMapper = new StateItem.Mapper();

            @Override
            public Data a(q reader) {
                // The outer callback runs once per list element. The inner callback gets a reader
                // for that element's object, and the single shared stateItemMapper builds the
                // StateItem from it.
                final List<StateItem> states = reader.a(FIELDS[0], new q.c<StateItem>() {
                    @Override
                    public StateItem a(q.b listItemReader) {
                        return listItemReader.a(new q.d_2<StateItem>() {
                            @Override
                            public StateItem a(q reader) {
                                return stateItemMapper.a(reader);
                            }
                        });
                    }
                });

                return new Data(states);
            }
        }
    }

    public static class StateItem {
        /**
         * FIELDS[0] reads __typename as a string, and FIELDS[1] carries the type list "State" for
         * the conditional fragment read.
         */
        static final n_2[] FIELDS = new n_2[] {
                n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                n_2.a("__typename", "__typename", Arrays.asList("State"))
        };

        final String typename;

        private final Fragments fragments;

        private transient volatile String cachedString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public StateItem(String typename, Fragments fragments) {
            g_2.a(typename, "__typename == null");
            this.typename = typename;
            g_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Writes __typename first and then the State fragment fields, mirroring the read order in
         * Mapper.
         */
        public p marshaller() {
            return new p() {
                public void a(r writer) {
                    writer.a(FIELDS[0], typename);
                    fragments.marshaller().a(writer);
                }
            };
        }

        public Fragments getFragments() {
            return fragments;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof StateItem) {
                StateItem that = (StateItem) o;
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
                // The value equals ((1000003 ^ typename.hashCode()) * 1000003) ^
                // fragments.hashCode(), with int overflow wrapping.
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
            if (cachedString == null) {
                StringBuilder sb = new StringBuilder("State{")
                        .append("__typename=").append(typename).append(", ")
                        .append("fragments=").append(fragments)
                        .append("}");
                cachedString = sb.toString();
            }
            return cachedString;
        }

        public static final class Mapper implements o<StateItem> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public StateItem a(q reader) {
                // __typename must be read before the conditional read, which passes the type name
                // on to FragmentsMapper.
                final String typename = reader.d(FIELDS[0]);
                final Fragments fragments = reader.a(FIELDS[1], new q.a<Fragments>() {
                    @Override
                    public Fragments a(String conditionalType, q reader) {
                        return fragmentsMapper.a(reader, conditionalType);
                    }
                });

                return new StateItem(typename, fragments);
            }
        }

        public static class Fragments {
            final State state;

            private transient volatile String cachedString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            public Fragments(State state) {
                g_2.a(state, "state == null");
                this.state = state;
            }

            /**
             * Writes only the State fields. StateItem's marshaller has already written __typename.
             */
            public p marshaller() {
                return new p() {
                    public void a(r writer) {
                        if (state != null) {
                            state.marshaller().a(writer);
                        }
                    }
                };
            }

            public State getState() {
                return state;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.state.equals(that.state);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= state.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedString == null) {
                    StringBuilder sb = new StringBuilder("Fragments{")
                            .append("state=").append(state)
                            .append("}");
                    cachedString = sb.toString();
                }
                return cachedString;
            }

            public static final class FragmentsMapper implements c<Fragments> {
                final State.StateMapper stateMapper = new State.StateMapper();

                /**
                 * Maps the fragment only when State.POSSIBLE_TYPES contains conditionalType. For
                 * any other type, state stays null going into the check and the constructor that
                 * follow.
                 */
                public Fragments a(q reader, String conditionalType) {
                    State state = null;
                    // Only map the fragment when the response type can carry it.
                    if (State.POSSIBLE_TYPES.contains(conditionalType)) {
                        state = stateMapper.a(reader);
                    }
                    g_2.a(state, "state == null");
                    return new Fragments(state);
                }
            }
        }
    }

    public static final class Builder {
        /**
         * Defaults to false if setFeatured is never called before build().
         */
        private boolean featured;

        Builder() {
        }

        public StateQuery.Builder setFeatured(boolean featured) {
            this.featured = featured;
            return this;
        }

        /**
         * Each call returns a new query with its own Variables.
         */
        public StateQuery build() {
            return new StateQuery(featured);
        }
    }

    public static StateQuery.Builder builder() {
        return new StateQuery.Builder();
    }
}
