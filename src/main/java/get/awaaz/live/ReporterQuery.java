/*
 * Describes a paged GraphQL query for reporters with status APPROVED ordered by RECENCY, filtered
 * by optional state and language IDs, and maps its nested response into immutable objects.
 * Optional variables travel as e_2 wrappers from Builder or the constructor into Variables, which
 * records and writes only those whose b flag is set. Parsing starts at Data.Mapper and descends
 * through ReporterConnection.Mapper into PageInfo.Mapper and ReporterNode.Mapper, whose Fragments
 * mappers hand the fragment fields to feed.PageInfo and Reporter2; each marshaller() walks the
 * same tree back into a writer. Every FIELDS array must match the selections in the text from d().
 */
package get.awaaz.live;

import f.b.a.j.c;
import f.b.a.j.e_2;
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
import get.awaaz.live.feed.Reporter2;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReporterQuery implements l_2<ReporterQuery.Data, ReporterQuery.Data, ReporterQuery.Variables> {
    /**
     * Shared by every instance; its a() returns the operation name that follows the query keyword
     * in d().
     */
    public static final k_2 OPERATION_NAME = new k_2() {
        @Override
        public String a() {
            return "Reporter";
        }
    };

    private final Variables variables;

    public static final class Builder {
        private e_2<Integer> stateId;
        private e_2<Integer> localeId;
        private e_2<Integer> first;
        private e_2<String> after;

        /**
         * Every variable starts as the no-argument e_2.a() value and a setter replaces it with
         * e_2.a(value); Variables later includes a variable only when its wrapper's b flag is
         * true.
         */
        Builder() {
            this.stateId = e_2.a();
            this.localeId = e_2.a();
            this.first = e_2.a();
            this.after = e_2.a();
        }

        public Builder setLocaleId(Integer localeId) {
            this.localeId = e_2.a(localeId);
            return this;
        }

        public Builder setStateId(Integer stateId) {
            this.stateId = e_2.a(stateId);
            return this;
        }

        public Builder setAfter(String after) {
            this.after = e_2.a(after);
            return this;
        }

        /**
         * There is no setter for first, so a query built here keeps the initial first wrapper;
         * arguments go in constructor order stateId, localeId, first, after.
         */
        public ReporterQuery build() {
            return new ReporterQuery(this.stateId, this.localeId, this.first, this.after);
        }
    }

    public static final class Variables extends j_2.b {
        /**
         * Holds only the included variables, in the fixed order stateId, localeId, first, after;
         * an excluded variable is absent as a key rather than mapped to null.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        private final e_2<Integer> stateId;
        private final e_2<Integer> localeId;
        private final e_2<Integer> first;
        private final e_2<String> after;

        Variables(e_2<Integer> stateId, e_2<Integer> localeId, e_2<Integer> first, e_2<String> after) {
            this.stateId = stateId;
            this.localeId = localeId;
            this.first = first;
            this.after = after;
            // Example: a stateId wrapper whose b is true and whose a is 7 puts stateId=7; a
            // wrapper with b false adds nothing.
            if (stateId.b) {
                this.valueMap.put("stateId", stateId.a);
            }
            if (localeId.b) {
                this.valueMap.put("localeId", localeId.a);
            }
            if (first.b) {
                this.valueMap.put("first", first.a);
            }
            if (after.b) {
                this.valueMap.put("after", after.a);
            }
        }

        @Override
        public f_2 a() {
            // Uses the same b checks and order as the constructor, casting each a value to the
            // variable's declared type; an excluded variable is simply missing from the written
            // variables.
            return new f_2() {
                @Override
                public void a(g_2 writer) throws IOException {
                    if (Variables.this.stateId.b) {
                        writer.a("stateId", (Integer) Variables.this.stateId.a);
                    }
                    if (Variables.this.localeId.b) {
                        writer.a("localeId", (Integer) Variables.this.localeId.a);
                    }
                    if (Variables.this.first.b) {
                        writer.a("first", (Integer) Variables.this.first.a);
                    }
                    if (Variables.this.after.b) {
                        writer.a("after", (String) Variables.this.after.a);
                    }
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // Read-only view: any put throws UnsupportedOperationException.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static class Data implements j_2.a {
        static final n_2[] FIELDS;

        static {
            // Describes the aliased field with response key Reporter and server field
            // getAllRepoters: state_id, first, after and language_id are bound to variables, while
            // status and orderBy are fixed to APPROVED and RECENCY, exactly as in d(). The outer
            // builder gets six arguments, and each variable reference gets two entries.
            FIELDS = new n_2[]{n_2.e("Reporter", "getAllRepoters", new f.b.a.j.u.f_2(6).a("state_id", new f.b.a.j.u.f_2(2).a("kind", "Variable").a("variableName", "stateId").a()).a("status", "APPROVED").a("orderBy", "RECENCY").a("first", new f.b.a.j.u.f_2(2).a("kind", "Variable").a("variableName", "first").a()).a("after", new f.b.a.j.u.f_2(2).a("kind", "Variable").a("variableName", "after").a()).a("language_id", new f.b.a.j.u.f_2(2).a("kind", "Variable").a("variableName", "localeId").a()).a(), false, Collections.emptyList())};
        }

        final ReporterQuery.ReporterConnection reporterConnection;
        /**
         * Caches filled on first use; volatile makes them visible across threads, and since the
         * data field is final a race only recomputes the same value.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Data(ReporterQuery.ReporterConnection Reporter) {
            // The null-check message names the response key Reporter rather than the Java field.
            this.reporterConnection = (ReporterQuery.ReporterConnection) f.b.a.j.u.g_2.a((Object) Reporter, "Reporter == null");
        }

        @Override
        public p a() {
            return new p() {
                @Override
                public void a(r writer) {
                    // Writes the connection under the Reporter key by delegating to the
                    // connection's own marshaller.
                    writer.a(Data.FIELDS[0], Data.this.reporterConnection.marshaller());
                }
            };
        }

        public ReporterQuery.ReporterConnection getReporterConnection() {
            return this.reporterConnection;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ReporterQuery.Data) {
                ReporterQuery.Data that = (ReporterQuery.Data) o;
                // Equality depends only on the connection's contents, so two Data objects parsed
                // from equal responses compare equal.
                return this.reporterConnection.equals(that.reporterConnection);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHashCode = 1000003 ^ this.reporterConnection.hashCode();
                // The flag is written after the value, so a thread that reads the flag as true
                // also reads the finished hash.
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{Reporter=" + this.reporterConnection + "}";
            }

            return this.cachedToString;
        }

        public static final class Mapper implements o<ReporterQuery.Data> {
            /**
             * One connection mapper is created per Data mapper and reused for every read.
             */
            final ReporterQuery.ReporterConnection.Mapper reporterConnectionMapper = new ReporterQuery.ReporterConnection.Mapper();

            public Mapper() {
            }

            @Override
            public ReporterQuery.Data a(q reader) {
                // The callback receives a reader for the nested Reporter object and hands it to
                // the connection mapper.
                ReporterQuery.ReporterConnection Reporter = (ReporterQuery.ReporterConnection) reader.a(ReporterQuery.Data.FIELDS[0], new q.d_2<ReporterQuery.ReporterConnection>() {
                    @Override
                    public ReporterQuery.ReporterConnection a(q reader) {
                        return Mapper.this.reporterConnectionMapper.a(reader);
                    }
                });
                return new ReporterQuery.Data(Reporter);
            }
        }
    }

    public static class ReporterConnection {
        static final n_2[] FIELDS;

        static {
            // Order matters: the marshaller writes and the mapper reads __typename, pageInfo and
            // nodes by indexes 0, 1 and 2.
            FIELDS = new n_2[]{n_2.f("__typename", "__typename", null, false, Collections.emptyList()), n_2.e("pageInfo", "pageInfo", null, false, Collections.emptyList()), n_2.d("nodes", "nodes", null, false, Collections.emptyList())};
        }

        final String __typename;
        final ReporterQuery.PageInfo pageInfo;
        final List<ReporterQuery.ReporterNode> nodes;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public ReporterConnection(String __typename, ReporterQuery.PageInfo pageInfo, List<ReporterQuery.ReporterNode> nodes) {
            this.__typename = (String) f.b.a.j.u.g_2.a((Object) __typename, "__typename == null");
            this.pageInfo = (ReporterQuery.PageInfo) f.b.a.j.u.g_2.a((Object) pageInfo, "pageInfo == null");
            this.nodes = (List) f.b.a.j.u.g_2.a((Object) nodes, "nodes == null");
        }

        public p marshaller() {
            return new p() {
                @Override
                public void a(r writer) {
                    writer.a(ReporterQuery.ReporterConnection.FIELDS[0], ReporterQuery.ReporterConnection.this.__typename);
                    writer.a(ReporterQuery.ReporterConnection.FIELDS[1], ReporterQuery.ReporterConnection.this.pageInfo.marshaller());
                    // Writes each node through its own marshaller in list order; an empty list
                    // writes no items.
                    writer.a(ReporterQuery.ReporterConnection.FIELDS[2], ReporterQuery.ReporterConnection.this.nodes, new r.b() {
                        @Override
                        public void a(List items, r.a listItemWriter) {
                            Iterator iterator = items.iterator();

                            while (iterator.hasNext()) {
                                ReporterQuery.ReporterNode node = (ReporterQuery.ReporterNode) iterator.next();
                                listItemWriter.a(node.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public List<ReporterQuery.ReporterNode> getNodes() {
            return this.nodes;
        }

        public ReporterQuery.PageInfo getPageInfo() {
            return this.pageInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ReporterQuery.ReporterConnection) {
                ReporterQuery.ReporterConnection that = (ReporterQuery.ReporterConnection) o;
                // All three parts must match, including __typename.
                return this.__typename.equals(that.__typename) && this.pageInfo.equals(that.pageInfo) && this.nodes.equals(that.nodes);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Combines the three field hashes in order, multiplying by 1000003 between XORs
                // and wrapping on int overflow; because each step multiplies the previous result,
                // the same hashes in different fields usually give a different value.
                this.cachedHashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003 ^ this.pageInfo.hashCode()) * 1000003 ^ this.nodes.hashCode();
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Reporter{__typename=" + this.__typename + ", pageInfo=" + this.pageInfo + ", nodes=" + this.nodes + "}";
            }

            return this.cachedToString;
        }

        public static final class Mapper implements o<ReporterQuery.ReporterConnection> {
            /**
             * Both child mappers are built once per connection mapper and reused for the page info
             * and for every node.
             */
            final ReporterQuery.PageInfo.Mapper pageInfoMapper = new ReporterQuery.PageInfo.Mapper();
            final ReporterQuery.ReporterNode.Mapper nodeMapper = new ReporterQuery.ReporterNode.Mapper();

            public Mapper() {
            }

            @Override
            public ReporterQuery.ReporterConnection a(q reader) {
                // Reads in FIELDS order: __typename as a string, pageInfo as a nested object
                // through the page-info mapper, then nodes as a list.
                return new ReporterQuery.ReporterConnection(reader.d(ReporterQuery.ReporterConnection.FIELDS[0]), (ReporterQuery.PageInfo) reader.a(ReporterQuery.ReporterConnection.FIELDS[1], new q.d_2<ReporterQuery.PageInfo>() {
                    @Override
                    public ReporterQuery.PageInfo a(q reader) {
                        return Mapper.this.pageInfoMapper.a(reader);
                    }
                }), reader.a(ReporterQuery.ReporterConnection.FIELDS[2], new q.c<ReporterQuery.ReporterNode>() {
                    @Override
                    public ReporterQuery.ReporterNode a(q.b listItemReader) {
                        // Each list item is read as a nested object, so every node gets its own
                        // reader for the node mapper.
                        return (ReporterQuery.ReporterNode) listItemReader.a(new q.d_2<ReporterQuery.ReporterNode>() {
                            @Override
                            public ReporterQuery.ReporterNode a(q reader) {
                                return Mapper.this.nodeMapper.a(reader);
                            }
                        });
                    }
                }));
            }
        }
    }

    public static class ReporterNode {
        static final n_2[] FIELDS;

        static {
            // Entry 1 is not a plain field: it lists the type names for which the fragment
            // applies, here only Reporter, and the mapper reads it through a conditional-type
            // callback.
            FIELDS = new n_2[]{n_2.f("__typename", "__typename", null, false, Collections.emptyList()), n_2.a("__typename", "__typename", Arrays.asList(new String[]{"Reporter"}))};
        }

        final String __typename;
        private final ReporterQuery.ReporterNode.Fragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public ReporterNode(String __typename, ReporterQuery.ReporterNode.Fragments fragments) {
            this.__typename = (String) f.b.a.j.u.g_2.a((Object) __typename, "__typename == null");
            this.fragments = (ReporterQuery.ReporterNode.Fragments) f.b.a.j.u.g_2.a((Object) fragments, "fragments == null");
        }

        public p marshaller() {
            return new p() {
                @Override
                public void a(r writer) {
                    writer.a(ReporterQuery.ReporterNode.FIELDS[0], ReporterQuery.ReporterNode.this.__typename);
                    // The fragment writes its fields onto the same writer right after __typename,
                    // so they sit flat on the node object rather than under a separate key.
                    ReporterQuery.ReporterNode.this.fragments.marshaller().a(writer);
                }
            };
        }

        public ReporterQuery.ReporterNode.Fragments getFragments() {
            return this.fragments;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ReporterQuery.ReporterNode) {
                ReporterQuery.ReporterNode that = (ReporterQuery.ReporterNode) o;
                // Nodes are equal only when __typename and the whole fragment data match.
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHashCode = (this.__typename.hashCode() ^ 1000003) * 1000003 ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Node{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        /**
         * Wraps the Reporter2 fragment data; equals, hashCode and toString call reporter directly,
         * so they rely on it being non-null.
         */
        public static class Fragments {
            final Reporter2 reporter;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public Fragments(Reporter2 reporter) {
                this.reporter = (Reporter2) f.b.a.j.u.g_2.a((Object) reporter, "reporter == null");
            }

            public p marshaller() {
                return new p() {
                    @Override
                    public void a(r writer) {
                        if (Fragments.this.reporter != null) {
                            Fragments.this.reporter.marshaller().a(writer);
                        }

                    }
                };
            }

            public Reporter2 getReporter() {
                return this.reporter;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof ReporterQuery.ReporterNode.Fragments) {
                    ReporterQuery.ReporterNode.Fragments that = (ReporterQuery.ReporterNode.Fragments) o;
                    return this.reporter.equals(that.reporter);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    this.cachedHashCode = 1000003 ^ this.reporter.hashCode();
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{reporter=" + this.reporter + "}";
                }

                return this.cachedToString;
            }

            public static final class Mapper implements c<ReporterQuery.ReporterNode.Fragments> {
                /**
                 * Created once per Fragments mapper and reused for every node.
                 */
                final Reporter2.Mapper reporterFieldMapper = new Reporter2.Mapper();

                public Mapper() {
                }

                @Override
                public ReporterQuery.ReporterNode.Fragments a(q reader, String conditionalType) {
                    // Starts as null, so if conditionalType is not in Reporter2.POSSIBLE_TYPES
                    // nothing is read; the result then goes through the 'reporter == null' check
                    // before construction.
                    Reporter2 reporter = null;
                    // The fragment is only read when the reported type is one it applies to.
                    if (Reporter2.POSSIBLE_TYPES.contains(conditionalType)) {
                        reporter = this.reporterFieldMapper.a(reader);
                    }

                    f.b.a.j.u.g_2.a((Object) reporter, "reporter == null");
                    return new ReporterQuery.ReporterNode.Fragments(reporter);
                }
            }
        }

        public static final class Mapper implements o<ReporterQuery.ReporterNode> {
            /**
             * A single fragments mapper is reused across all nodes.
             */
            final ReporterQuery.ReporterNode.Fragments.Mapper fragmentsMapper = new ReporterQuery.ReporterNode.Fragments.Mapper();

            public Mapper() {
            }

            @Override
            public ReporterQuery.ReporterNode a(q reader) {
                // Reads __typename first as a string; the fragment callback then gets
                // conditionalType from the reader and passes it, with the reader, to the fragments
                // mapper in swapped argument order.
                return new ReporterQuery.ReporterNode(reader.d(ReporterQuery.ReporterNode.FIELDS[0]), (ReporterQuery.ReporterNode.Fragments) reader.a(ReporterQuery.ReporterNode.FIELDS[1], new q.a<ReporterQuery.ReporterNode.Fragments>() {
                    @Override
                    public ReporterQuery.ReporterNode.Fragments a(String conditionalType, q reader) {
                        return Mapper.this.fragmentsMapper.a(reader, conditionalType);
                    }
                }));
            }
        }
    }

    public static class PageInfo {
        static final n_2[] FIELDS;

        static {
            // Same layout as ReporterNode: __typename, then the fragment condition for type
            // PageInfo.
            FIELDS = new n_2[]{n_2.f("__typename", "__typename", null, false, Collections.emptyList()), n_2.a("__typename", "__typename", Arrays.asList(new String[]{"PageInfo"}))};
        }

        final String __typename;
        private final ReporterQuery.PageInfo.Fragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;


        public PageInfo(String __typename, ReporterQuery.PageInfo.Fragments fragments) {
            this.__typename = (String) f.b.a.j.u.g_2.a((Object) __typename, "__typename == null");
            this.fragments = (ReporterQuery.PageInfo.Fragments) f.b.a.j.u.g_2.a((Object) fragments, "fragments == null");
        }

        public p marshaller() {
            return new p() {
                @Override
                public void a(r writer) {
                    writer.a(ReporterQuery.PageInfo.FIELDS[0], ReporterQuery.PageInfo.this.__typename);
                    // The fragment fields are written flat beside __typename, matching the
                    // ...PageInfo spread in d().
                    ReporterQuery.PageInfo.this.fragments.marshaller().a(writer);
                }
            };
        }

        public ReporterQuery.PageInfo.Fragments getFragments() {
            return this.fragments;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ReporterQuery.PageInfo) {
                ReporterQuery.PageInfo that = (ReporterQuery.PageInfo) o;
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHashCode = (this.__typename.hashCode() ^ 1000003) * 1000003 ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "PageInfo{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        public static class Fragments {
            /**
             * Fully qualified because this nested class has the same simple name, PageInfo, as the
             * feed fragment class.
             */
            final get.awaaz.live.feed.PageInfo pageInfo;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public Fragments(get.awaaz.live.feed.PageInfo pageInfo) {
                this.pageInfo = (get.awaaz.live.feed.PageInfo) f.b.a.j.u.g_2.a((Object) pageInfo, "pageInfo == null");
            }

            public p marshaller() {
                return new p() {
                    @Override
                    public void a(r writer) {
                        if (Fragments.this.pageInfo != null) {
                            Fragments.this.pageInfo.marshaller().a(writer);
                        }

                    }
                };
            }

            public get.awaaz.live.feed.PageInfo getPageInfo() {
                return this.pageInfo;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof ReporterQuery.PageInfo.Fragments) {
                    ReporterQuery.PageInfo.Fragments that = (ReporterQuery.PageInfo.Fragments) o;
                    return this.pageInfo.equals(that.pageInfo);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    this.cachedHashCode = 1000003 ^ this.pageInfo.hashCode();
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{pageInfo=" + this.pageInfo + "}";
                }

                return this.cachedToString;
            }

            public static final class Mapper implements c<ReporterQuery.PageInfo.Fragments> {
                /**
                 * Reused for every page-info read by this mapper.
                 */
                final get.awaaz.live.feed.PageInfo.PageInfoMapper pageInfoFieldMapper = new get.awaaz.live.feed.PageInfo.PageInfoMapper();

                public Mapper() {
                }

                @Override
                public ReporterQuery.PageInfo.Fragments a(q reader, String conditionalType) {
                    // Stays null unless conditionalType is in feed.PageInfo.POSSIBLE_TYPES; the
                    // value then goes through the 'pageInfo == null' check before construction.
                    get.awaaz.live.feed.PageInfo pageInfo = null;
                    // The fragment is only read when the reported type is one it applies to.
                    if (get.awaaz.live.feed.PageInfo.POSSIBLE_TYPES.contains(conditionalType)) {
                        pageInfo = this.pageInfoFieldMapper.a(reader);
                    }

                    f.b.a.j.u.g_2.a((Object) pageInfo, "pageInfo == null");
                    return new ReporterQuery.PageInfo.Fragments(pageInfo);
                }
            }
        }

        public static final class Mapper implements o<ReporterQuery.PageInfo> {
            final ReporterQuery.PageInfo.Fragments.Mapper fragmentsMapper = new ReporterQuery.PageInfo.Fragments.Mapper();

            public Mapper() {
            }

            @Override
            public ReporterQuery.PageInfo a(q reader) {
                // Reads __typename and then the conditional fragment, mirroring
                // ReporterNode.Mapper.
                return new ReporterQuery.PageInfo(reader.d(ReporterQuery.PageInfo.FIELDS[0]), (ReporterQuery.PageInfo.Fragments) reader.a(ReporterQuery.PageInfo.FIELDS[1], new q.a<ReporterQuery.PageInfo.Fragments>() {
                    @Override
                    public ReporterQuery.PageInfo.Fragments a(String conditionalType, q reader) {
                        return Mapper.this.fragmentsMapper.a(reader, conditionalType);
                    }
                }));
            }
        }
    }

    /**
     * Each wrapper must be non-null: besides these checks, Variables reads every wrapper's b flag,
     * which would throw NullPointerException on a null wrapper.
     */
    public ReporterQuery(e_2<Integer> stateId, e_2<Integer> localeId, e_2<Integer> first, e_2<String> after) {
        f.b.a.j.u.g_2.a(stateId, "stateId == null");
        f.b.a.j.u.g_2.a(localeId, "localeId == null");
        f.b.a.j.u.g_2.a(first, "first == null");
        f.b.a.j.u.g_2.a(after, "after == null");
        this.variables = new Variables(stateId, localeId, first, after);
    }

    @Override
    public String b() {
        // Fixed identifier string for this operation, returned unchanged on every call.
        return "07269234a9510c3418c290099c20a5d70b53e7840cdd8729d3ebf260b7909472";
    }

    @Override
    public String d() {
        // The alias Reporter: getAllRepoters is why Data.FIELDS uses Reporter as the response key.
        // The two fragment definitions at the end are parsed by the feed.PageInfo and Reporter2
        // mappers through the Fragments classes, so a change to a fragment's selections needs
        // matching changes there.
        return "query Reporter($stateId: Int, $localeId: Int, $first: Int, $after: String) {\n  Reporter: getAllRepoters(state_id: $stateId, status: APPROVED, orderBy: RECENCY, first: $first, after: $after, language_id: $localeId) {\n    __typename\n    pageInfo {\n      __typename\n      ...PageInfo\n    }\n    nodes {\n      __typename\n      ...Reporter\n    }\n  }\n}\nfragment PageInfo on PageInfo {\n  __typename\n  startCursor\n  endCursor\n  hasNextPage\n  hasPreviousPage\n}\nfragment Reporter on Reporter {\n  __typename\n  id\n  username\n  bio\n  name\n  locations {\n    __typename\n    name\n    id\n  }\n  images {\n    __typename\n    original: compressed\n    preview\n  }\n  shareImages {\n    __typename\n    original\n  }\n  stories_published\n  following\n}";
    }

    @Override
    public ReporterQuery.Data a(ReporterQuery.Data data) {
        // The returned data type is the parsed type, so no conversion is needed.
        return data;
    }

    @Override
    public o<ReporterQuery.Data> c() {
        // Builds a fresh mapper tree on each call; the mappers shown here hold nothing but their
        // child mappers.
        return new ReporterQuery.Data.Mapper();
    }

    @Override
    public k_2 a() {
        return OPERATION_NAME;
    }

    @Override
    public ReporterQuery.Variables e() {
        // Returns the one Variables instance that the constructor built for this query.
        return this.variables;
    }

    public static Builder builder() {
        return new Builder();
    }
}
