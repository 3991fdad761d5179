/*
 * Describes the SubmitVote GraphQL mutation, which votes for one poll option and gets the poll
 * back. The poll and option ids go from Builder or the constructor into Variables, and d()
 * supplies the mutation text with its PollItem fragment. c() returns a Data.Mapper that reads the
 * response into Data, then Vote, then Fragments holding a PollItem. Each level has a marshaller
 * that writes it back in the same shape, and each caches its hash and string.
 */
package get.awaaz.live;

import f.b.a.j.c;
import f.b.a.j.f_2;
import f.b.a.j.g_2;
import f.b.a.j.i_2;
import f.b.a.j.j_2;
import f.b.a.j.k_2;
import f.b.a.j.n_2;
import f.b.a.j.o;
import f.b.a.j.p;
import f.b.a.j.q;
import f.b.a.j.r;
import get.awaaz.live.feed.PollItem;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SubmitVoteMutation implements i_2 {

    /**
     * Top-level response: the single vote field, holding the poll the mutation returns.
     */
    public static class Data implements j_2.a {
        final Vote vote;
        private transient volatile String cachedString;
        private transient volatile int cachedHash;

        private transient volatile boolean hashCodeComputed;
        static final n_2[] FIELDS;

        static {
            // Nests the arguments one level deep: vote takes a single input object. Its poll_id
            // and poll_option_id each refer, by kind Variable and name, to the matching $
            // variables, as in vote(input: {...}) in the mutation text.
            f.b.a.j.u.f_2 arguments = new f.b.a.j.u.f_2<>(1);
            f.b.a.j.u.f_2 input = new f.b.a.j.u.f_2<>(2);
            f.b.a.j.u.f_2 pollIdVariable = new f.b.a.j.u.f_2<>(2);
            pollIdVariable.a("kind", "Variable");
            pollIdVariable.a("variableName", "poll_id");
            input.a("poll_id", pollIdVariable.a());
            f.b.a.j.u.f_2 pollOptionIdVariable = new f.b.a.j.u.f_2<>(2);
            pollOptionIdVariable.a("kind", "Variable");
            pollOptionIdVariable.a("variableName", "poll_option_id");
            input.a("poll_option_id", pollOptionIdVariable.a());
            arguments.a("input", input.a());
            FIELDS = new n_2[]{n_2.e("vote", "vote", arguments.a(), false, Collections.emptyList())};
        }

        public static final class Mapper implements o<Data> {
            final Vote.Mapper voteMapper = new Vote.Mapper();

            /**
             * Reads the vote object under FIELDS[0] and hands its reader to the one Vote.Mapper
             * this mapper holds.
             */
            public Data a(q reader) {
                return new Data(reader.a(Data.FIELDS[0], new q.d_2<Vote>() {
                    public Vote a(q reader) {
                        return Mapper.this.voteMapper.a(reader);
                    }
                }));
            }
        }

        public Data(Vote vote) {
            f.b.a.j.u.g_2.a(vote, "vote == null");
            this.vote = vote;
        }

        /**
         * Writes vote under FIELDS[0] through the Vote's own marshaller, mirroring the Mapper.
         */
        public p a() {
            return new p() {
                public void a(r writer) {
                    writer.a(Data.FIELDS[0], Data.this.vote.marshaller());
                }
            };
        }

        public Vote getVote() {
            return this.vote;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                return this.vote.equals(((Data) o).vote);
            }
            return false;
        }

        /**
         * Example: if the vote hashes to h, the cached value is h ^ 1000003, computed once and
         * reused while the flag stays set.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHash = (this.vote.hashCode() ^ 1000003);
                this.hashCodeComputed = true;
            }
            return this.cachedHash;
        }

        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "Data{vote=" + this.vote + "}";
            }
            return this.cachedString;
        }
    }

    /**
     * The object returned by vote: its __typename and the fragment data read with it.
     */
    public static class Vote {
        final String typename;
        private final Fragments fragments;
        private transient volatile String cachedString;
        private transient volatile int cachedHash;
        private transient volatile boolean hashCodeComputed;
        /**
         * Index 0 is __typename, read as text. Index 1 carries a list of type names, here only
         * Poll, matching fragment PollItem on Poll in the mutation text.
         */
        static final n_2[] FIELDS = new n_2[]{n_2.f("__typename", "__typename", null, false, Collections.emptyList()), n_2.a("__typename", "__typename", Arrays.asList(new String[]{"Poll"}))};

        public static final class Mapper implements o<Vote> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            /**
             * Reads __typename first, then FIELDS[1]. The callback gets a type name from the
             * reader and forwards it, with the reader, to FragmentsMapper, which decides whether
             * the PollItem fields apply.
             */
            public Vote a(q reader) {
                String __typename = reader.d(Vote.FIELDS[0]);
                return new Vote(__typename, reader.a(Vote.FIELDS[1], new q.a<Fragments>() {
                    public Fragments a(String __typename, q reader) {
                        return Mapper.this.fragmentsMapper.a(reader, __typename);
                    }
                }));
            }
        }

        /**
         * Holds the PollItem fragment of a Vote; equality, hash and text depend only on that one
         * field.
         */
        public static class Fragments {
            final PollItem pollItem;
            private transient volatile String cachedString;
            private transient volatile int cachedHash;
            private transient volatile boolean hashCodeComputed;

            public static final class FragmentsMapper implements c<Fragments> {
                final PollItem.Mapper pollItemMapper = new PollItem.Mapper();

                /**
                 * Example: a type name contained in PollItem.POSSIBLE_TYPES is read through the
                 * shared pollItemMapper. Any other name leaves pollItem null, and that null goes
                 * on to the same check and constructor.
                 */
                public Fragments a(q reader, String str) {
                    PollItem pollItem;
                    // Only read the fragment when the concrete type matches it.
                    if (PollItem.POSSIBLE_TYPES.contains(str)) {
                        pollItem = this.pollItemMapper.a(reader);
                    } else {
                        pollItem = null;
                    }
                    f.b.a.j.u.g_2.a(pollItem, "pollItem == null");
                    return new Fragments(pollItem);
                }
            }

            public Fragments(PollItem pollItem) {
                f.b.a.j.u.g_2.a(pollItem, "pollItem == null");
                this.pollItem = pollItem;
            }

            /**
             * Writes the fragment's fields into the writer it is given, so they land beside the
             * Vote's __typename instead of under a key of their own.
             */
            public p marshaller() {
                return new p() {
                    public void a(r writer) {
                        if (Fragments.this.pollItem != null) {
                            Fragments.this.pollItem.marshaller().a(writer);
                        }
                    }
                };
            }

            public PollItem getPollItem() {
                return this.pollItem;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    return this.pollItem.equals(((Fragments) o).pollItem);
                }
                return false;
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    this.cachedHash = (this.pollItem.hashCode() ^ 1000003);
                    this.hashCodeComputed = true;
                }
                return this.cachedHash;
            }

            public String toString() {
                if (this.cachedString == null) {
                    this.cachedString = "Fragments{pollItem=" + this.pollItem + "}";
                }
                return this.cachedString;
            }
        }

        public Vote(String typename, Fragments fragments) {
            f.b.a.j.u.g_2.a(typename, "__typename == null");
            this.typename = typename;
            f.b.a.j.u.g_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Writes __typename first, then lets the fragments write into the same writer, giving one
         * flat object as the mutation text selects it.
         */
        public p marshaller() {
            return new p() {
                public void a(r writer) {
                    writer.a(Vote.FIELDS[0], Vote.this.typename);
                    Vote.this.fragments.marshaller().a(writer);
                }
            };
        }

        /**
         * Equal only when both typename and fragments match; any object that is not a Vote gives
         * false.
         */
        public boolean equals(Object o) {
            boolean result = true;
            if (o == this) {
                return true;
            }
            if (o instanceof Vote) {
                Vote that = (Vote) o;
                if (!this.typename.equals(that.typename) || !this.fragments.equals(that.fragments)) {
                    result = false;
                }
                return result;
            }
            return false;
        }

        /**
         * With typename hash t and fragments hash f, the cached value is ((t ^ 1000003) * 1000003)
         * ^ f, wrapping on int overflow.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHash = (((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode());
                this.hashCodeComputed = true;
            }
            return this.cachedHash;
        }

        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "Vote{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedString;
        }

        public Fragments getFragments() {
            return this.fragments;
        }
    }

    /**
     * Keeps the ids as fields and in valueMap; the keys poll_id and poll_option_id match $poll_id
     * and $poll_option_id in the mutation text.
     */
    public static final class Variables extends j_2.b {
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        private final int pollId;
        private final int pollOptionId;

        Variables(int pollId, int pollOptionId) {
            this.pollId = pollId;
            this.pollOptionId = pollOptionId;
            this.valueMap.put("poll_id", pollId);
            this.valueMap.put("poll_option_id", pollOptionId);
        }

        /**
         * Writes the same two ids, in the same order as valueMap, as Integer values.
         */
        public f_2 a() {
            return new f_2() {
                public void a(g_2 writer) throws IOException {
                    writer.a("poll_id", Integer.valueOf(Variables.this.pollId));
                    writer.a("poll_option_id", Integer.valueOf(Variables.this.pollOptionId));
                }
            };
        }

        public Map<String, Object> b() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Unset ids stay at Java's default 0, and both values go straight to the constructor when
     * build() is called.
     */
    public static final class Builder {
        private int pollId;
        private int pollOptionId;

        Builder() {

        }

        public Builder pollId(int pollId) {
            this.pollId = pollId;
            return this;
        }

        public Builder pollOptionId(int pollOptionId) {
            this.pollOptionId = pollOptionId;
            return this;
        }

        public SubmitVoteMutation build() {
            return new SubmitVoteMutation(this.pollId, this.pollOptionId);
        }
    }

    public static final k_2 OPERATION_NAME = new k_2() {
        public String a() {
            return "SubmitVote";
        }
    };
    /**
     * Set once in the constructor; e() returns this same object every time.
     */
    private final Variables variables;

    public SubmitVoteMutation(int pollId, int pollOptionId) {
        this.variables = new Variables(pollId, pollOptionId);
    }

    public String b() {
        return "b713c8ba345a8ad3a68e300a6f11333b08fdf462cd373bce669769c6a21e8db2";
    }

    /**
     * The vote argument shape and the names poll_id and poll_option_id must stay in step with
     * Data.FIELDS and the Variables keys. Vote.FIELDS mirrors the __typename and ...PollItem
     * selection.
     */
    public String d() {
        return "mutation SubmitVote($poll_id: Int!, $poll_option_id: Int!) {\n  vote(input: {poll_id: $poll_id, poll_option_id: $poll_option_id}) {\n    __typename\n    ...PollItem\n  }\n}\nfragment PollItem on Poll {\n  __typename\n  id\n  type\n  question\n  description\n  images {\n    __typename\n    preview\n    original: compressed\n  }\n  open\n  total_votes\n  locations {\n    __typename\n    id\n    name\n  }\n  categories {\n    __typename\n    id\n    name\n  }\n  poll_options {\n    __typename\n    id\n    image\n    total_votes\n    answer_text\n  }\n  my_vote {\n    __typename\n    id\n    poll_id\n    poll_option_id\n  }\n}";
    }

    public k_2 a() {
        return OPERATION_NAME;
    }

    /**
     * Casts to Data, so another response type raises ClassCastException; a(Data) returns its
     * argument as is, so the input is the result.
     */
    @Override
    public Object a(j_2.a data) {
        Data result = (Data) data;
        a(result);
        return result;
    }

    public SubmitVoteMutation.Data a(Data data) {
        return data;
    }

    /**
     * Each call gives a new mapper with its own Vote and fragment mappers.
     */
    public o<SubmitVoteMutation.Data> c() {
        return new Data.Mapper();
    }

    public Variables e() {
        return this.variables;
    }

    public static Builder builder() {
        return new Builder();
    }
}
