/*
 * Describes one fixed GraphQL query that fetches a single feed card by integer id and turns the
 * response into immutable value objects. A caller builds the query through the constructor or
 * Builder, and the id is held in Variables both as an ordered map and as a writer callback.
 * Data.Mapper reads the single getFeedCard field and passes it to SlideshowFeedCard.Mapper, which
 * reads __typename first and then hands that type name to FragmentsMapper to build the
 * FeedCardShow fragment. The marshallers walk the same chain in the other direction, and each
 * object caches its hash code and string because every field is final.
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
import get.awaaz.live.feed.FeedCardShow;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SlideshowQuery implements l_2<SlideshowQuery.Data, SlideshowQuery.Data, SlideshowQuery.Variables> {
    /**
     * Shared constant returned by a(); its name matches the operation name declared at the top of
     * the document that d() returns.
     */
    public static final k_2 OPERATION_NAME = new k_2() {
        public String a() {
            return "SlideshowQuery";
        }
    };

    /**
     * Set once in the constructor, so e() returns the same Variables instance on every call.
     */
    private final Variables variables;

    public SlideshowQuery(int id) {
        variables = new Variables(id);
    }

    @Override
    public String b() {
        return "e0d0a1f5ec68f3342de18c0691ce11578abee28de968a44608a6db40e1663161";
    }

    @Override
    public String d() {
        // The document holds the query followed by every fragment it uses, including
        // NewsItemFeedCard and PollItemFeedCard, which are spread only inside FeedCardShow but
        // must still appear in the same text for GraphQL to resolve them. Each "original:
        // compressed" alias returns the compressed field under the response key original.
        return "query SlideshowQuery($id: Int!) {\n"
                + "  getFeedCard(id: $id) {\n"
                + "    __typename\n"
                + "    ...FeedCardShow\n"
                + "  }\n"
                + "}\n"
                + "fragment FeedCardShow on FeedCard {\n"
                + "  __typename\n"
                + "  id\n"
                + "  title\n"
                + "  type\n"
                + "  sub_type\n"
                + "  nodes {\n"
                + "    __typename\n"
                + "    ... on FeedCardItem {\n"
                + "      item_type\n"
                + "      node {\n"
                + "        __typename\n"
                + "        ...NewsItemFeedCard\n"
                + "        ...PollItemFeedCard\n"
                + "      }\n"
                + "    }\n"
                + "  }\n"
                + "}\n"
                + "fragment NewsItemFeedCard on NewsItem {\n"
                + "  __typename\n"
                + "  id\n"
                + "  title\n"
                + "  thumbnails {\n"
                + "    __typename\n"
                + "    original: compressed\n"
                + "    preview\n"
                + "  }\n"
                + "}\n"
                + "fragment PollItemFeedCard on Poll {\n"
                + "  __typename\n"
                + "  id\n"
                + "  question\n"
                + "  type\n"
                + "  description\n"
                + "  open\n"
                + "  total_votes\n"
                + "  locations {\n"
                + "    __typename\n"
                + "    id\n"
                + "    name\n"
                + "  }\n"
                + "  categories {\n"
                + "    __typename\n"
                + "    id\n"
                + "    name\n"
                + "  }\n"
                + "  poll_options {\n"
                + "    __typename\n"
                + "    id\n"
                + "    image\n"
                + "    total_votes\n"
                + "    answer_text\n"
                + "  }\n"
                + "  my_vote {\n"
                + "    __typename\n"
                + "    id\n"
                + "    poll_id\n"
                + "    poll_option_id\n"
                + "  }\n"
                + "  images {\n"
                + "    __typename\n"
                + "    original: compressed\n"
                + "    preview\n"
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

    /**
     * Builds a new Mapper on each call, and each Mapper creates its own chain of nested mappers.
     */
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
         * LinkedHashMap keeps entries in insertion order. Marking the map transient leaves it out
         * of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        private final int id;

        Variables(int id) {
            this.id = id;
            // The key "id" matches the $id variable in the query text, and the int is autoboxed to
            // Integer.
            valueMap.put("id", id);
        }

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view, so they cannot add to or remove from the map that
            // backs this query.
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes the same key and value as valueMap, so the two must change together if a variable
         * is added or renamed.
         */
        public f_2 a() {
            return new f_2() {
                @Override public void a(f.b.a.j.g_2 writer) throws IOException {
                    writer.a("id", Integer.valueOf(id));
                }
            };
        }
    }

    public static class Data implements j_2.a {
        static final n_2[] FIELDS;

        static {
            // The field argument "id" refers to the query variable $id.
            f.b.a.j.u.f_2 arguments = new f.b.a.j.u.f_2<>(1);
            f.b.a.j.u.f_2 variableArgs = new f.b.a.j.u.f_2<>(2);
            variableArgs.a("kind", "Variable");
            variableArgs.a("variableName", "id");
            arguments.a("id", variableArgs.a());

            // Both the response name and the field name are "getFeedCard", matching the query
            // text. Index 0 is used by both the marshaller and Mapper, so the two must use the
            // same index.
            FIELDS = new n_2[] {
                    n_2.e("getFeedCard", "getFeedCard", arguments.a(), false, Collections.emptyList())
            };
        }

        /**
         * Final and set once, which is why the cached hash code and string below can never go
         * stale.
         */
        final SlideshowFeedCard getFeedCard;

        private transient volatile String cachedString;

        private transient volatile int cachedHashCode;

        /**
         * Written after cachedHashCode. Because both fields are volatile, a thread that reads true
         * here also sees the stored hash.
         */
        private transient volatile boolean hashCodeComputed;

        public Data(SlideshowFeedCard getFeedCard) {
            g_2.a(getFeedCard, "getFeedCard == null");
            this.getFeedCard = getFeedCard;
        }

        /**
         * Writes the one field by delegating to SlideshowFeedCard's marshaller, which writes
         * __typename and then the fragment fields.
         */
        public p a() {
            return new p() {
                public void a(r writer) {
                    writer.a(FIELDS[0], getFeedCard.marshaller());
                }
            };
        }

        public SlideshowFeedCard getFeedCard2() {
            return getFeedCard;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Equality rests only on the nested card, so two Data objects holding equal cards
                // are equal.
                return this.getFeedCard.equals(that.getFeedCard);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // For example, if the card's hash is 5, then h = 1 * 1000003 = 1000003, and
                // 1000003 ^ 5 = 1000006.
                int h = 1;
                h *= 1000003;
                h ^= getFeedCard.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                // Produces text such as Data{getFeedCard=GetFeedCard{__typename=FeedCard,
                // fragments=Fragments{...}}}.
                StringBuilder sb = new StringBuilder("Data{")
                        .append("getFeedCard=")
                        .append(getFeedCard)
                        .append("}");
                cachedString = sb.toString();
            }
            return cachedString;
        }

        public static final class Mapper implements o<Data> {
            /**
             * One nested mapper is created per Mapper and reused for every response it reads.
             */
            final SlideshowFeedCard.Mapper feedCardMapper = new SlideshowFeedCard.Mapper();

            @Override
            public Data a(q reader) {
                // The callback is invoked with a reader positioned on the nested object, and
                // feedCardMapper builds the card from it.
                final SlideshowFeedCard getFeedCard = reader.a(FIELDS[0], new q.d_2<SlideshowFeedCard>() {
                    @Override
                    public SlideshowFeedCard a(q reader) {
                        return feedCardMapper.a(reader);
                    }
                });

                return new Data(getFeedCard);
            }
        }
    }

    public static class SlideshowFeedCard {
        /**
         * Both entries read __typename. FIELDS[0] reads it as a plain string, and FIELDS[1]
         * carries the type list "FeedCard" for the conditional fragment read in Mapper.
         */
        static final n_2[] FIELDS = new n_2[] {
                n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                n_2.a("__typename", "__typename", Arrays.asList("FeedCard"))
        };

        final String typename;

        private final Fragments fragments;

        private transient volatile String cachedString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public SlideshowFeedCard(String typename, Fragments fragments) {
            g_2.a(typename, "__typename == null");
            this.typename = typename;
            g_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Writes __typename before the fragment fields, which is the same order Mapper reads them
         * in.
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
            if (o instanceof SlideshowFeedCard) {
                SlideshowFeedCard that = (SlideshowFeedCard) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // The value equals ((1000003 ^ typename.hashCode()) * 1000003) ^
                // fragments.hashCode(). Any int overflow in the multiply simply wraps.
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
            if (cachedString == null) {
                // The label is "GetFeedCard" rather than the class name, so log output shows the
                // response field name.
                StringBuilder sb = new StringBuilder("GetFeedCard{")
                        .append("__typename=").append(typename).append(", ")
                        .append("fragments=").append(fragments)
                        .append("}");
                cachedString = sb.toString();
            }
            return cachedString;
        }

        public static final class Mapper implements o<SlideshowFeedCard> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public SlideshowFeedCard a(q reader) {
                // __typename is read first. The conditional read that follows supplies the type
                // name the fragment mapper checks.
                final String typename = reader.d(FIELDS[0]);
                final Fragments fragments = reader.a(FIELDS[1], new q.a<Fragments>() {
                    @Override
                    public Fragments a(String conditionalType, q reader) {
                        // conditionalType is passed on so that FragmentsMapper can decide whether
                        // the FeedCardShow fragment applies.
                        return fragmentsMapper.a(reader, conditionalType);
                    }
                });

                return new SlideshowFeedCard(typename, fragments);
            }
        }

        public static class Fragments {
            final FeedCardShow feedCardShow;

            private transient volatile String cachedString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            public Fragments(FeedCardShow feedCardShow) {
                g_2.a(feedCardShow, "feedCardShow == null");
                this.feedCardShow = feedCardShow;
            }

            public FeedCardShow getFeedCardShow() {
                return feedCardShow;
            }

            /**
             * Writes only the FeedCardShow fields. The enclosing card marshaller has already
             * written __typename.
             */
            public p marshaller() {
                return new p() {
                    public void a(r writer) {
                        if (feedCardShow != null) {
                            feedCardShow.marshaller().a(writer);
                        }
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.feedCardShow.equals(that.feedCardShow);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= feedCardShow.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedString == null) {
                    StringBuilder sb = new StringBuilder("Fragments{")
                            .append("feedCardShow=").append(feedCardShow)
                            .append("}");
                    cachedString = sb.toString();
                }
                return cachedString;
            }

            public static final class FragmentsMapper implements c<Fragments> {
                final FeedCardShow.FeedCardShowMapper feedCardShowMapper = new FeedCardShow.FeedCardShowMapper();

                /**
                 * Maps the fragment only when FeedCardShow.possibleTypes contains conditionalType.
                 * For any other type, feedCardShow stays null going into the check and the
                 * constructor that follow.
                 */
                public Fragments a(q reader, String conditionalType) {
                    FeedCardShow feedCardShow = null;
                    // Only map the fragment when the response type can carry it.
                    if (FeedCardShow.possibleTypes.contains(conditionalType)) {
                        feedCardShow = feedCardShowMapper.a(reader);
                    }
                    g_2.a(feedCardShow, "feedCardShow == null");
                    return new Fragments(feedCardShow);
                }
            }
        }
    }

    public static final class Builder {
        /**
         * Stays 0, the int default, if setId is never called before build().
         */
        private int id;

        Builder() {
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        /**
         * Each call creates a new query with its own Variables, so one Builder can produce several
         * queries.
         */
        public SlideshowQuery build() {
            return new SlideshowQuery(id);
        }
    }

    public static Builder builder() {
        return new Builder();
    }
}
