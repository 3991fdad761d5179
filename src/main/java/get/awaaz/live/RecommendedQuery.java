/*
 * Defines the GraphQL query that fetches one page of a personalized feed for a locale id, builds
 * its variables, and maps the JSON response into immutable model objects. Callers get an instance
 * from builder(), which passes its inputs to the constructor; the constructor wraps them in
 * Variables, which both the network layer and the cache read. A response is parsed top-down:
 * Data.Mapper reads the aliased recommendedFeed object, RecommendedFeed.Mapper reads its typename,
 * pageInfo and nodes, and each node picks its fragment by the __typename it carries. Every model
 * class has a marshaller that writes the same tree back in the same field order.
 */
package get.awaaz.live;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import get.awaaz.live.feed.FeedCard;
import get.awaaz.live.feed.NewsItem2;
import get.awaaz.live.feed.PageInfo;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses Data for both the raw and the wrapped result type, so wrapData has nothing to convert and
 * returns its argument.
 */
public final class RecommendedQuery implements Query<RecommendedQuery.Data, RecommendedQuery.Data, RecommendedQuery.Variables> {
    /**
     * One shared constant, returned by name() for every instance of this query.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "Recommended";
        }
    };
    /**
     * Set once in the constructor and never replaced, so variables() returns the same object on
     * every call.
     */
    private final Variables variables;

    /**
     * Root of the parsed response; it holds exactly one non-null field, the feed page.
     */
    public static class Data implements Operation.Data {
        /**
         * The response key is recommendedFeed, but it maps the server field getPersonalizedFeed,
         * as the alias in queryDocument() does. Each of the five arguments is a map of kind
         * Variable plus a variable name, so the argument value is taken from Variables at request
         * time; language_id is bound to the localeId variable. The false flag marks the field as
         * non-optional.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("recommendedFeed", "getPersonalizedFeed", new UnmodifiableMapBuilder(5).put("language_id", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "localeId").build()).put("after", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "after").build()).put("before", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "before").build()).put("first", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "first").build()).put("last", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "last").build()).build(), false, Collections.emptyList())};
        /**
         * Caches toString(), hashCode() and a flag for whether the hash is computed. They are
         * volatile and transient; two threads racing here only compute the same value twice.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        /**
         * A separate flag is needed because a computed hash of 0 is a valid result and cannot mean
         * "not computed yet".
         */
        private transient volatile boolean $hashCodeMemoized;
        final RecommendedFeed recommendedFeed;

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for every recommendedFeed object that mapper
             * reads.
             */
            final RecommendedFeed.Mapper recommendedFeedMapper = new RecommendedFeed.Mapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // readObject positions the reader inside the recommendedFeed JSON object and hands
                // that nested reader to the callback, which delegates to RecommendedFeed.Mapper.
                return new Data((RecommendedFeed) responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<RecommendedFeed>() {
                    @Override
                    public RecommendedFeed read(ResponseReader responseReader2) {
                        return Mapper.this.recommendedFeedMapper.map(responseReader2);
                    }
                }));
            }
        }

        public Data(RecommendedFeed recommendedFeed) {
            // Rejects a null feed with the given message, so every later method can dereference
            // recommendedFeed without a check.
            this.recommendedFeed = (RecommendedFeed) Utils.checkNotNull(recommendedFeed, "recommendedFeed == null");
        }

        public RecommendedFeed recommendedFeed() {
            return this.recommendedFeed;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Writes under the same field descriptor used for reading, so the output key
                    // is recommendedFeed and the nested marshaller fills in its contents.
                    responseWriter.writeObject(Data.$responseFields[0], Data.this.recommendedFeed.marshaller());
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                // Built on first use and then reused; it relies on RecommendedFeed.toString for
                // the inner text.
                this.$toString = "Data{recommendedFeed=" + this.recommendedFeed + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                return this.recommendedFeed.equals(((Data) obj).recommendedFeed);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Combines a fixed odd constant with the feed hash; for a feed hashing to 0 the
                // result is 1000003.
                this.$hashCode = 1000003 ^ this.recommendedFeed.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static class RecommendedFeed {
        /**
         * The three descriptors are read and written by index: 0 is __typename, 1 is pageInfo, 2
         * is nodes. All three are non-optional, so the mapper and the marshaller must keep this
         * index order.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()), ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        /**
         * Holds one FeedNode per element of the nodes array, in response order.
         */
        final List<FeedNode> nodes;
        final PageInfoFragment pageInfo;
        /**
         * The GraphQL typename the server reported for this object; it is stored and written back,
         * but equality and hashing also depend on it.
         */
        final String __typename;

        public static final class Mapper implements ResponseFieldMapper<RecommendedFeed> {
            /**
             * One PageInfoFragment.Mapper and one FeedNode.Mapper are shared across every list
             * element this mapper reads.
             */
            final PageInfoFragment.Mapper pageInfoMapper = new PageInfoFragment.Mapper();
            final FeedNode.Mapper nodesMapper = new FeedNode.Mapper();

            @Override
            public RecommendedFeed map(ResponseReader responseReader) {
                // Reads __typename, then pageInfo, then nodes, matching the constructor argument
                // order. A missing required field then reaches the constructor as null and is
                // rejected there.
                return new RecommendedFeed(responseReader.readString(RecommendedFeed.$responseFields[0]), (PageInfoFragment) responseReader.readObject(RecommendedFeed.$responseFields[1], new ResponseReader.ObjectReader<PageInfoFragment>() {
                    @Override
                    public PageInfoFragment read(ResponseReader responseReader2) {
                        return Mapper.this.pageInfoMapper.map(responseReader2);
                    }
                }), responseReader.readList(RecommendedFeed.$responseFields[2], new ResponseReader.ListReader<FeedNode>() {
                    @Override
                    public FeedNode read(ResponseReader.ListItemReader listItemReader) {
                        // Each array element is read as an object and mapped through the shared
                        // FeedNode.Mapper, so the list order follows the JSON array order.
                        return (FeedNode) listItemReader.readObject(new ResponseReader.ObjectReader<FeedNode>() {
                            @Override
                            public FeedNode read(ResponseReader responseReader2) {
                                return Mapper.this.nodesMapper.map(responseReader2);
                            }
                        });
                    }
                }));
            }
        }

        /**
         * All three arguments are required; a null for any of them stops construction with a
         * message naming that field.
         */
        public RecommendedFeed(String str, PageInfoFragment pageInfoFragment, List<FeedNode> list) {
            this.__typename = (String) Utils.checkNotNull(str, "__typename == null");
            this.pageInfo = (PageInfoFragment) Utils.checkNotNull(pageInfoFragment, "pageInfo == null");
            this.nodes = (List) Utils.checkNotNull(list, "nodes == null");
        }

        public PageInfoFragment pageInfo() {
            return this.pageInfo;
        }

        public List<FeedNode> nodes() {
            return this.nodes;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Writes the fields in descriptor order: typename, then the nested pageInfo
                    // object, then the nodes array.
                    responseWriter.writeString(RecommendedFeed.$responseFields[0], RecommendedFeed.this.__typename);
                    responseWriter.writeObject(RecommendedFeed.$responseFields[1], RecommendedFeed.this.pageInfo.marshaller());
                    responseWriter.writeList(RecommendedFeed.$responseFields[2], RecommendedFeed.this.nodes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // The writer passes back the same list given to writeList, so the cast
                            // restores the element type; each node writes its own fields through
                            // its marshaller.
                            for (FeedNode feedNode : (List<FeedNode>) list) {
                                listItemWriter.writeObject(feedNode.marshaller());
                            }
                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "RecommendedFeed{__typename=" + this.__typename + ", pageInfo=" + this.pageInfo + ", nodes=" + this.nodes + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RecommendedFeed)) {
                return false;
            }
            RecommendedFeed recommendedFeed = (RecommendedFeed) obj;
            // Two feeds are equal only when typename, page info and the whole node list all match;
            // list equality compares the elements in order.
            if (!this.__typename.equals(recommendedFeed.__typename) || !this.pageInfo.equals(recommendedFeed.pageInfo) || !this.nodes.equals(recommendedFeed.nodes)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Folds three hashes with the multiplier 1000003. For example, hashes 1, 2 and 3
                // give ((1000003 ^ 1) * 1000003 ^ 2) * 1000003 ^ 3, with int overflow wrapping
                // silently.
                this.$hashCode = ((((1000003 ^ this.__typename.hashCode()) * 1000003) ^ this.pageInfo.hashCode()) * 1000003) ^ this.nodes.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static class PageInfoFragment {
        /**
         * Index 0 is the plain __typename string. Index 1 is a fragment condition on the same key
         * that applies for the type PageInfo, so the reader passes the typename to the conditional
         * reader.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("PageInfo"))};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        /**
         * Holds the fields selected by the PageInfo fragment, kept separate from this wrapper's
         * own typename.
         */
        final Fragments fragments;
        final String __typename;

        /**
         * Container for the one fragment this selection spreads; its PageInfo is always non-null
         * once built.
         */
        public static class Fragments {
            final PageInfo pageInfo;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();

                @Override
                public Fragments map(ResponseReader responseReader, String str) {
                    // The PageInfo fragment is read from the same reader as the wrapper only if
                    // the typename is in PageInfo.POSSIBLE_TYPES. Any other typename yields null,
                    // which the next line rejects, so mapping fails for a type outside that list.
                    PageInfo pageInfo = PageInfo.POSSIBLE_TYPES.contains(str) ? this.pageInfoMapper.map(responseReader) : null;
                    Utils.checkNotNull(pageInfo, "pageInfo == null");
                    return new Fragments(pageInfo);
                }
            }

            public Fragments(PageInfo pageInfo) {
                // Repeats the null check so a Fragments built directly, not through the mapper,
                // also cannot hold a null PageInfo.
                this.pageInfo = (PageInfo) Utils.checkNotNull(pageInfo, "pageInfo == null");
            }

            public PageInfo pageInfo() {
                return this.pageInfo;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter responseWriter) {
                        // The PageInfo fields are written into the same writer as the wrapper's
                        // __typename, which flattens them into the enclosing object as a fragment
                        // spread does.
                        PageInfo pageInfo = Fragments.this.pageInfo;
                        if (pageInfo != null) {
                            pageInfo.marshaller().marshal(responseWriter);
                        }
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{pageInfo=" + this.pageInfo + "}";
                }
                return this.$toString;
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Fragments)) {
                    return false;
                }
                // Equality is decided only by the PageInfo fragment values.
                return this.pageInfo.equals(((Fragments) obj).pageInfo);
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Same one-field scheme as Data: 1000003 XORed with the fragment's hash.
                    this.$hashCode = 1000003 ^ this.pageInfo.hashCode();
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }
        }

        public static final class Mapper implements ResponseFieldMapper<PageInfoFragment> {
            /**
             * One Fragments.Mapper is reused for every pageInfo object this mapper reads.
             */
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public PageInfoFragment map(ResponseReader responseReader) {
                // readConditional reads the typename and passes it, together with a reader on the
                // same object, to the callback; the fragment mapper uses that typename to decide
                // which fragment to build.
                return new PageInfoFragment(responseReader.readString(PageInfoFragment.$responseFields[0]), (Fragments) responseReader.readConditional(PageInfoFragment.$responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
                    @Override
                    public Fragments read(String str, ResponseReader responseReader2) {
                        return Mapper.this.fragmentsFieldMapper.map(responseReader2, str);
                    }
                }));
            }
        }

        public PageInfoFragment(String str, Fragments fragments) {
            this.__typename = (String) Utils.checkNotNull(str, "__typename == null");
            // A null Fragments is rejected, so marshaller() can call fragments.marshaller()
            // without checking.
            this.fragments = (Fragments) Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(PageInfoFragment.$responseFields[0], PageInfoFragment.this.__typename);
                    // Writes the typename first, then lets the fragment write its fields into the
                    // same object with no nested key.
                    PageInfoFragment.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                // The label printed is PageInfo, not the class name, which matters when matching
                // log output to this class.
                this.$toString = "PageInfo{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PageInfoFragment)) {
                return false;
            }
            PageInfoFragment pageInfoFragment = (PageInfoFragment) obj;
            if (!this.__typename.equals(pageInfoFragment.__typename) || !this.fragments.equals(pageInfoFragment.fragments)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The XOR operands appear in a different order than in the other classes, but XOR
                // is commutative, so the formula matches theirs: (typename ^ 1000003) * 1000003 ^
                // fragments.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static class FeedNode {
        /**
         * The fragment condition lists two types, NewsItem and FeedCard. The typename read for
         * index 0 decides which of the two fragments, if any, gets filled.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("NewsItem", "FeedCard"))};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final Fragments fragments;
        final String __typename;

        public static class Fragments {
            /**
             * At most the fragments whose POSSIBLE_TYPES contain the node's typename are set; the
             * others stay null, and both may be null.
             */
            final FeedCard feedCard;
            final NewsItem2 newsItem;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                /**
                 * Both fragment mappers are created once and shared across every node this mapper
                 * reads.
                 */
                final NewsItem2.NewsItemMapper newsItemMapper = new NewsItem2.NewsItemMapper();
                final FeedCard.Mapper feedCardMapper = new FeedCard.Mapper();

                @Override
                public Fragments map(ResponseReader responseReader, String str) {
                    // Each fragment is mapped from the same reader only when its POSSIBLE_TYPES
                    // lists the typename. If neither list matches, both stay null and no error is
                    // raised, unlike the PageInfo case. If both lists match, both fragments are
                    // read from the same object.
                    return new Fragments(NewsItem2.POSSIBLE_TYPES.contains(str) ? this.newsItemMapper.map(responseReader) : null, FeedCard.POSSIBLE_TYPES.contains(str) ? this.feedCardMapper.map(responseReader) : null);
                }
            }

            /**
             * Takes no null checks because a node carries only the fragment that matches its type;
             * callers must test newsItem() and feedCard() for null.
             */
            public Fragments(NewsItem2 newsItem2, FeedCard feedCard) {
                this.newsItem = newsItem2;
                this.feedCard = feedCard;
            }

            public NewsItem2 newsItem() {
                return this.newsItem;
            }

            public FeedCard feedCard() {
                return this.feedCard;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter responseWriter) {
                        // Writes the news item fields first, then the feed card fields, each only
                        // when present, into the same object as the node's typename.
                        NewsItem2 newsItem2 = Fragments.this.newsItem;
                        if (newsItem2 != null) {
                            newsItem2.marshaller().marshal(responseWriter);
                        }
                        FeedCard feedCard = Fragments.this.feedCard;
                        if (feedCard != null) {
                            feedCard.marshaller().marshal(responseWriter);
                        }
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{newsItem=" + this.newsItem + ", feedCard=" + this.feedCard + "}";
                }
                return this.$toString;
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Fragments)) {
                    return false;
                }
                Fragments fragments = (Fragments) obj;
                NewsItem2 newsItem2 = this.newsItem;
                // A null-safe comparison: the fields match when both are null or when equals
                // holds; the feed card is compared only after the news items match.
                if (newsItem2 != null ? newsItem2.equals(fragments.newsItem) : fragments.newsItem == null) {
                    FeedCard feedCard = this.feedCard;
                    FeedCard feedCard2 = fragments.feedCard;
                    if (feedCard != null ? feedCard.equals(feedCard2) : feedCard2 == null) {
                        return true;
                    }
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    NewsItem2 newsItem2 = this.newsItem;
                    int i = 0;
                    // A null fragment counts as 0. With both fragments null the hash is (0 ^
                    // 1000003) * 1000003 ^ 0, which overflows int and wraps to -721379959.
                    int hashCode = ((newsItem2 == null ? 0 : newsItem2.hashCode()) ^ 1000003) * 1000003;
                    FeedCard feedCard = this.feedCard;
                    if (feedCard != null) {
                        i = feedCard.hashCode();
                    }
                    this.$hashCode = hashCode ^ i;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }
        }

        public static final class Mapper implements ResponseFieldMapper<FeedNode> {
            /**
             * One Fragments.Mapper is shared across every node this mapper reads.
             */
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public FeedNode map(ResponseReader responseReader) {
                // Reads the plain typename, then the conditional fragments on the same object;
                // both are passed to the constructor, which rejects null for either.
                return new FeedNode(responseReader.readString(FeedNode.$responseFields[0]), (Fragments) responseReader.readConditional(FeedNode.$responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
                    @Override
                    public Fragments read(String str, ResponseReader responseReader2) {
                        return Mapper.this.fragmentsFieldMapper.map(responseReader2, str);
                    }
                }));
            }
        }

        public FeedNode(String str, Fragments fragments) {
            // A node always has a typename and a Fragments object, even when that Fragments holds
            // no fragment.
            this.__typename = (String) Utils.checkNotNull(str, "__typename == null");
            this.fragments = (Fragments) Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(FeedNode.$responseFields[0], FeedNode.this.__typename);
                    // After the typename, whichever fragments are present write their own fields,
                    // flattened into this node object.
                    FeedNode.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                // The label printed is Node, not FeedNode.
                this.$toString = "Node{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FeedNode)) {
                return false;
            }
            FeedNode feedNode = (FeedNode) obj;
            // Nodes are equal only when their typenames match and their fragments compare equal
            // field by field.
            if (!this.__typename.equals(feedNode.__typename) || !this.fragments.equals(feedNode.fragments)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same two-field scheme as PageInfoFragment: typename hash, then fragments hash.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Holds the query arguments and exposes them two ways, as a map and as a marshaller writing to
     * the request. Both include localeId always and each optional value only when its Input is
     * defined.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Insertion-ordered, so the map lists localeId, then first, last, after, before. It is
         * transient, so it is not written by Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        private final Input<String> after;
        private final Input<String> before;
        private final Input<Integer> first;
        private final Input<Integer> last;
        /**
         * Primitive and required by the query, so it has no absent state and is always sent.
         */
        private final int localeId;

        Variables(int i, Input<Integer> input, Input<Integer> input2, Input<String> input3, Input<String> input4) {
            this.localeId = i;
            this.first = input;
            this.last = input2;
            this.after = input3;
            this.before = input4;
            // localeId is added unconditionally; each optional key follows only if its Input is
            // defined, regardless of whether the value it carries is null.
            this.valueMap.put("localeId", Integer.valueOf(i));
            if (input.defined) {
                this.valueMap.put("first", input.value);
            }
            if (input2.defined) {
                this.valueMap.put("last", input2.value);
            }
            if (input3.defined) {
                this.valueMap.put("after", input3.value);
            }
            if (input4.defined) {
                this.valueMap.put("before", input4.value);
            }
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // Writes in the same order as the map. localeId is boxed for writeInt, and the
                    // optional values are written only when defined, so an absent Input sends no
                    // key at all.
                    inputFieldWriter.writeInt("localeId", Integer.valueOf(Variables.this.localeId));
                    if (Variables.this.first.defined) {
                        // The cast reflects the Input's declared type; a defined Input carrying
                        // null is passed through as null.
                        inputFieldWriter.writeInt("first", (Integer) Variables.this.first.value);
                    }
                    if (Variables.this.last.defined) {
                        inputFieldWriter.writeInt("last", (Integer) Variables.this.last.value);
                    }
                    if (Variables.this.after.defined) {
                        inputFieldWriter.writeString("after", (String) Variables.this.after.value);
                    }
                    if (Variables.this.before.defined) {
                        inputFieldWriter.writeString("before", (String) Variables.this.before.value);
                    }
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view so callers cannot add or remove variables after
            // construction.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Mutable collector for the query arguments. Until set, localeId is 0, the Java default for
     * int, and every optional input is absent. The builder has no setters for last or before, so
     * queries built through it never send those two.
     */
    public static final class Builder {
        private int localeId;
        private Input<Integer> first = Input.absent();
        private Input<Integer> last = Input.absent();
        private Input<String> after = Input.absent();
        private Input<String> before = Input.absent();

        Builder() {
        }

        public Builder localeId(int i) {
            this.localeId = i;
            return this;
        }

        public Builder first(Integer num) {
            // fromNullable wraps the given number, which may be null, as the page size.
            this.first = Input.fromNullable(num);
            return this;
        }

        public Builder after(String str) {
            // Sets the cursor after which the page starts; like first, it may be given null.
            this.after = Input.fromNullable(str);
            return this;
        }

        public RecommendedQuery build() {
            // Passes arguments in the constructor's positional order (localeId, first, last,
            // after, before); swapping the two Integer or the two String inputs would still
            // compile.
            return new RecommendedQuery(this.localeId, this.first, this.last, this.after, this.before);
        }
    }

    public static Builder builder() {
        // Returns a fresh Builder each time, so builders are never shared between queries.
        return new Builder();
    }

    @Override
    public String operationId() {
        // Returns a fixed identifier string for this operation, independent of the variables.
        return "caa985fbfe266e64088f0fcaaf3a8d7fc92bfb6117cdfe7f1641bfc92251ad37";
    }

    @Override
    public String queryDocument() {
        // The query text sent to the server. Its alias recommendedFeed and its fragment type
        // conditions PageInfo, NewsItem and FeedCard must agree with the response descriptors and
        // mappers above. Only $localeId is declared non-null, matching its primitive field in
        // Variables.
        return "query Recommended($localeId: Int!, $first: Int, $last: Int, $after: String, $before: String) {\n  recommendedFeed: getPersonalizedFeed(language_id: $localeId, after: $after, before: $before, first: $first, last: $last) {\n    __typename\n    pageInfo {\n      __typename\n      ...PageInfo\n    }\n    nodes {\n      __typename\n      ...NewsItem\n      ...FeedCard\n    }\n  }\n}\nfragment PageInfo on PageInfo {\n  __typename\n  startCursor\n  endCursor\n  hasNextPage\n  hasPreviousPage\n}\nfragment NewsItem on NewsItem {\n  __typename\n  id\n  title\n  info\n  breaking\n  featured\n  thumbnails {\n    __typename\n    original: compressed\n    preview\n  }\n  video\n  videos {\n    __typename\n    stream\n  }\n  reporter {\n    __typename\n    ...Reporter\n  }\n  categories {\n    __typename\n    ...Category\n  }\n  location {\n    __typename\n    id\n    name\n  }\n  tehsil {\n    __typename\n    id\n    name\n  }\n  subtitle\n  show_location_on_video\n  show_logo_on_video\n  publish_at\n}\nfragment Reporter on Reporter {\n  __typename\n  id\n  username\n  bio\n  name\n  locations {\n    __typename\n    name\n    id\n  }\n  images {\n    __typename\n    original: compressed\n    preview\n  }\n  shareImages {\n    __typename\n    original\n  }\n  stories_published\n  following\n}\nfragment Category on Category {\n  __typename\n  id\n  name\n  position\n  thumbnail\n  following\n}\nfragment FeedCard on FeedCard {\n  __typename\n  id\n  title\n  images {\n    __typename\n    original: compressed\n    preview\n  }\n  type\n  sub_type\n  nodes {\n    __typename\n    ...FeedCardItem\n  }\n}\nfragment FeedCardItem on FeedCardItem {\n  __typename\n  id\n  item_type\n  images {\n    __typename\n    original: compressed\n    preview\n  }\n  text\n  node {\n    __typename\n    ...FeedCardItemNode\n  }\n}\nfragment FeedCardItemNode on FeedCardItemNode {\n  __typename\n  ...NewsItemFeedCard\n  ...Category\n  ...Reporter\n  ...PollItem\n  ...City\n  ...FeedCardItemImage\n  ...Tag\n}\nfragment NewsItemFeedCard on NewsItem {\n  __typename\n  id\n  title\n  thumbnails {\n    __typename\n    original: compressed\n    preview\n  }\n}\nfragment PollItem on Poll {\n  __typename\n  id\n  type\n  question\n  description\n  images {\n    __typename\n    preview\n    original: compressed\n  }\n  open\n  total_votes\n  locations {\n    __typename\n    id\n    name\n  }\n  categories {\n    __typename\n    id\n    name\n  }\n  poll_options {\n    __typename\n    id\n    image\n    total_votes\n    answer_text\n  }\n  my_vote {\n    __typename\n    id\n    poll_id\n    poll_option_id\n  }\n}\nfragment City on Location {\n  __typename\n  id\n  name\n  thumbnails {\n    __typename\n    original: compressed\n    preview\n  }\n  featured\n}\nfragment FeedCardItemImage on FeedCardItemImage {\n  __typename\n  cta\n  images {\n    __typename\n    original: compressed\n    preview\n  }\n}\nfragment Tag on Tag {\n  __typename\n  id\n}";
    }

    @Override
    public OperationName name() {
        // Always returns the shared constant, so every instance reports the same operation name.
        return operationName;
    }

    /**
     * The Input wrappers must be non-null, though each may be absent; localeId is a primitive and
     * needs no check. The checks run before Variables is built, so a null Input stops construction
     * with a message naming that argument.
     */
    public RecommendedQuery(int i, Input<Integer> input, Input<Integer> input2, Input<String> input3, Input<String> input4) {
        Utils.checkNotNull(input, "first == null");
        Utils.checkNotNull(input2, "last == null");
        Utils.checkNotNull(input3, "after == null");
        Utils.checkNotNull(input4, "before == null");
        this.variables = new Variables(i, input, input2, input3, input4);
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Each call creates a new mapper tree, so mappers are not shared between responses.
        return new Data.Mapper();
    }

    @Override
    public Variables variables() {
        // Returns the object built in the constructor, not a copy.
        return this.variables;
    }

    @Override
    public Data wrapData(Data data) {
        // Data is already the wrapped type, so the parsed result is passed through unchanged.
        return data;
    }
}
