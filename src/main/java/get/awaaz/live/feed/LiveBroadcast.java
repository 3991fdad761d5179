/*
 * Models a broadcast record as a tree of immutable values. LiveBroadcast holds the scalar fields
 * plus a Reporter2 (which holds Images), a CoverImages and a Location2 (which holds State).
 * Reading runs top-down: LiveBroadcastMapper reads the scalars and gives each nested field to its
 * sub-mapper through a callback, and each sub-mapper does the same one level lower. Writing
 * mirrors this: each marshaller writes its own FIELDS in index order and passes a nested object's
 * marshaller for object fields. Every class keys reads and writes by hard-coded FIELDS indices, so
 * the array order, the marshaller and the mapper must change together.
 */
package get.awaaz.live.feed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import f.b.a.j.n_2;
import f.b.a.j.p;
import f.b.a.j.q;
import f.b.a.j.r;
import get.awaaz.live.enums.ScalarType;

public class LiveBroadcast implements f.b.a.j.d_2 {
    /**
     * Twelve entries. Indices 0 to 11 are hard-coded in marshaller and LiveBroadcastMapper, and
     * entries 9 to 11 are the nested objects.
     */
    static final f.b.a.j.n_2[] FIELDS;

    public static final List<String> POSSIBLE_TYPES;
    /**
     * Caches for toString and hashCode. They stay valid because every data field is final.
     */
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;
    final String __typename;
    final int id;
    final String title;
    final int reporter_id;
    final Date started_at;
    final Date ended_at;
    final Date created_at;
    final Date updated_at;
    final String broadcast_reason;
    final Reporter2 reporter;
    final CoverImages cover_images;
    final Location2 location;

    static {
        // Entries 4 to 7 get ScalarType.DATETIME as an extra argument, and both marshaller and
        // mapper cast exactly these four indices to n_2.c, so moving a date field to another index
        // breaks that cast. The fourth argument is true only for title, started_at and ended_at,
        // the fields the constructor stores without g_2.a.
        FIELDS = new f.b.a.j.n_2[] {
                f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()),
                f.b.a.j.n_2.f("title", "title", null, true, Collections.emptyList()),
                f.b.a.j.n_2.c("reporter_id", "reporter_id", null, false, Collections.emptyList()),
                f.b.a.j.n_2.a("started_at", "started_at", null, true, ScalarType.DATETIME, Collections.emptyList()),
                f.b.a.j.n_2.a("ended_at", "ended_at", null, true, ScalarType.DATETIME, Collections.emptyList()),
                f.b.a.j.n_2.a("created_at", "created_at", null, false, ScalarType.DATETIME, Collections.emptyList()),
                f.b.a.j.n_2.a("updated_at", "updated_at", null, false, ScalarType.DATETIME, Collections.emptyList()),
                f.b.a.j.n_2.f("broadcast_reason", "broadcast_reason", null, false, Collections.emptyList()),
                f.b.a.j.n_2.e("reporter", "reporter", null, false, Collections.emptyList()),
                f.b.a.j.n_2.e("cover_images", "cover_images", null, false, Collections.emptyList()),
                f.b.a.j.n_2.e("location", "location", null, false, Collections.emptyList())
        };
        POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("LiveBroadcast"));
    }

    /**
     * Seven arguments pass through g_2.a with a message naming the argument. title, started_at and
     * ended_at are stored as given, and so are the two ints.
     */
    public LiveBroadcast(final String __typename, final int id, final String title, final int reporter_id, final Date started_at, final Date ended_at, final Date created_at, final Date updated_at, final String broadcast_reason, final Reporter2 reporter, final CoverImages cover_images, final Location2 location) {
        this.__typename = f.b.a.j.u.g_2.a(__typename, "__typename == null");
        this.id = id;
        this.title = title;
        this.reporter_id = reporter_id;
        this.started_at = started_at;
        this.ended_at = ended_at;
        this.created_at = f.b.a.j.u.g_2.a(created_at, "created_at == null");
        this.updated_at = f.b.a.j.u.g_2.a(updated_at, "updated_at == null");
        this.broadcast_reason = f.b.a.j.u.g_2.a(broadcast_reason, "broadcast_reason == null");
        this.reporter = f.b.a.j.u.g_2.a(reporter, "reporter == null");
        this.cover_images = f.b.a.j.u.g_2.a(cover_images, "cover_images == null");
        this.location = f.b.a.j.u.g_2.a(location, "location == null");
    }

    public int getId() {
        return this.id;
    }

    public int getReporterId() {
        return this.reporter_id;
    }

    public String getBroadcastReason() {
        return this.broadcast_reason;
    }

    public Reporter2 getReporter() {
        return this.reporter;
    }

    public CoverImages getCoverImages() {
        return this.cover_images;
    }

    public f.b.a.j.p marshaller() {
        // The returned object reads this instance's fields when its a() runs. Nested objects are
        // written by handing over their own marshaller, so writing recurses through reporter into
        // images and through location into state.
        return new p() {
            @Override
            public void a( r writer) {
                writer.a(LiveBroadcast.FIELDS[0], __typename);
                writer.a(LiveBroadcast.FIELDS[1], Integer.valueOf(id));
                writer.a(LiveBroadcast.FIELDS[2], title);
                writer.a(LiveBroadcast.FIELDS[3], Integer.valueOf(reporter_id));
                // This cast matches the one the mapper applies to the same four indices, 4 to 7.
                writer.a((n_2.c)LiveBroadcast.FIELDS[4], started_at);
                writer.a((n_2.c)LiveBroadcast.FIELDS[5], ended_at);
                writer.a((n_2.c)LiveBroadcast.FIELDS[6], created_at);
                writer.a((n_2.c)LiveBroadcast.FIELDS[7], updated_at);
                writer.a(LiveBroadcast.FIELDS[8], broadcast_reason);
                // Calls reporter.marshaller() directly, which relies on the constructor having
                // stored a reporter; the same holds for cover_images and location below.
                writer.a(LiveBroadcast.FIELDS[9], reporter.marshaller());
                writer.a(LiveBroadcast.FIELDS[10], cover_images.marshaller());
                writer.a(LiveBroadcast.FIELDS[11], location.marshaller());
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LiveBroadcast) {
            final LiveBroadcast that = (LiveBroadcast)o;
            // Only title, started_at and ended_at are null-guarded. The other object fields call
            // equals directly, and the last three recurse into the equals of Reporter2,
            // CoverImages and Location2.
            return this.__typename.equals(that.__typename) && this.id == that.id && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && this.reporter_id == that.reporter_id && ((this.started_at == null) ? (that.started_at == null) : this.started_at.equals(that.started_at)) && ((this.ended_at == null) ? (that.ended_at == null) : this.ended_at.equals(that.ended_at)) && this.created_at.equals(that.created_at) && this.updated_at.equals(that.updated_at) && this.broadcast_reason.equals(that.broadcast_reason) && this.reporter.equals(that.reporter) && this.cover_images.equals(that.cover_images) && this.location.equals(that.location);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Twelve multiply-XOR rounds, one per field in FIELDS order. The nested objects feed in
        // their own hashes, so the first call computes and caches hashes down the whole tree.
        if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id;
            h *= 1000003;
            h ^= ((this.title == null) ? 0 : this.title.hashCode());
            h *= 1000003;
            h ^= this.reporter_id;
            h *= 1000003;
            h ^= ((this.started_at == null) ? 0 : this.started_at.hashCode());
            h *= 1000003;
            h ^= ((this.ended_at == null) ? 0 : this.ended_at.hashCode());
            h *= 1000003;
            h ^= this.created_at.hashCode();
            h *= 1000003;
            h ^= this.updated_at.hashCode();
            h *= 1000003;
            h ^= this.broadcast_reason.hashCode();
            h *= 1000003;
            h ^= this.reporter.hashCode();
            h *= 1000003;
            h ^= this.cover_images.hashCode();
            h *= 1000003;
            h ^= this.location.hashCode();
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        if (this.cachedToString == null) {
            // The prefix is Broadcast. The concatenation calls toString on reporter, cover_images
            // and location, which build and cache their own strings as well.
            this.cachedToString = "Broadcast{__typename=" + this.__typename + ", id=" + this.id + ", title=" + this.title + ", reporter_id=" + this.reporter_id + ", started_at=" + this.started_at + ", ended_at=" + this.ended_at + ", created_at=" + this.created_at + ", updated_at=" + this.updated_at + ", broadcast_reason=" + this.broadcast_reason + ", reporter=" + this.reporter + ", cover_images=" + this.cover_images + ", location=" + this.location + "}";
        }
        return this.cachedToString;
    }

    /**
     * Leaf of the tree under Location2, holding two strings that both pass through g_2.a.
     */
    public static class State
    {
        static final n_2[] FIELDS;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;
        final String __typename;
        final String name;

        static {
            // Both entries have false as the fourth argument, matching the two required fields.
            FIELDS = new n_2[] { f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()), f.b.a.j.n_2.f("name", "name", null, false, Collections.emptyList()) };
        }

        public State ( final String __typename, final String name) {
            this.__typename = f.b.a.j.u.g_2.a(__typename, "__typename == null");
            this.name = f.b.a.j.u.g_2.a(name, "name == null");
        }

        public p marshaller() {
            return new p() {
                @Override
                public void a( r writer) {
                    writer.a(State.FIELDS[0], __typename);
                    writer.a(State.FIELDS[1], name);
                }
            };
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof State) {
                final State that = (State)o;
                // Both fields compare with a direct equals call and no null check.
                return this.__typename.equals(that.__typename) && this.name.equals(that.name);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // With both strings the result is ((1 * 1000003) ^ typenameHash) * 1000003 ^
                // nameHash, wrapping on int overflow.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // The prefix matches the class name here, unlike most other classes in this file.
                this.cachedToString = "State{__typename=" + this.__typename + ", name=" + this.name + "}";
            }
            return this.cachedToString;
        }

        /**
         * Holds no state, so a single instance can serve any number of reads.
         */
        public static final class StateMapper implements f.b.a.j.o<State>
        {
            @Override
            public State a( final q reader) {
                // Reads index 0 and then index 1, the same order marshaller writes.
                final String __typename = reader.d(State.FIELDS[0]);
                final String name = reader.d(State.FIELDS[1]);
                return new State(__typename, name);
            }
        }
    }

    /**
     * Location node under LiveBroadcast. name may be null, but state is required and nests one
     * level further down.
     */
    public static class Location2
    {
        static final n_2[] FIELDS;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;
        final String __typename;
        final String name;
        final State state;

        static {
            // name is the only entry with true, matching the only field stored without g_2.a.
            FIELDS = new n_2[] { f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()), f.b.a.j.n_2.f("name", "name", null, true, Collections.emptyList()), f.b.a.j.n_2.e("state", "state", null, false, Collections.emptyList()) };
        }

        public Location2 ( final String __typename, final String name, final State state) {
            this.__typename = f.b.a.j.u.g_2.a(__typename, "__typename == null");
            this.name = name;
            this.state = f.b.a.j.u.g_2.a(state, "state == null");
        }

        public p marshaller() {
            return new p() {
                @Override
                public void a( r writer) {
                    writer.a(Location2.FIELDS[0], __typename);
                    writer.a(Location2.FIELDS[1], name);
                    // state is written through its own marshaller, so its two fields nest under
                    // entry 2.
                    writer.a(Location2.FIELDS[2], state.marshaller());
                }
            };
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Location2) {
                final Location2 that = (Location2)o;
                // name is null-guarded, and state recurses into State.equals.
                return this.__typename.equals(that.__typename) && ((this.name == null) ? (that.name == null) : this.name.equals(that.name)) && this.state.equals(that.state);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // A null name contributes 0, so a location with no name still hashes its typename
                // and state.
                h ^= ((this.name == null) ? 0 : this.name.hashCode());
                h *= 1000003;
                h ^= this.state.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // The prefix is Location. The state part shows State's cached string.
                this.cachedToString = "Location{__typename=" + this.__typename + ", name=" + this.name + ", state=" + this.state + "}";
            }
            return this.cachedToString;
        }

        /**
         * Creates one StateMapper when constructed and reuses it for every location read.
         */
        public static final class LocationMapper implements f.b.a.j.o<Location2>
        {
            final State.StateMapper stateMapper;

            public LocationMapper() {
                this.stateMapper = new State.StateMapper();
            }

            @Override
            public Location2 a( final q reader) {
                final String __typename = reader.d(Location2.FIELDS[0]);
                final String name = reader.d(Location2.FIELDS[1]);
                // The nested state is read by passing reader.a a callback that forwards the reader
                // it receives to stateMapper. The result becomes the state argument.
                final State state = reader.a(Location2.FIELDS[2], new q.d_2<State>() {
                    @Override
                    public State a( final q reader) {
                        return LocationMapper.this.stateMapper.a(reader);
                    }
                });
                return new Location2(__typename, name, state);
            }
        }
    }

    /**
     * Has the same three fields as Images, but equals checks instanceof CoverImages, so a
     * CoverImages and an Images with equal strings never compare equal.
     */
    public static class CoverImages
    {
        static final n_2[] FIELDS;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;
        final String __typename;
        final String compressed;
        final String original;

        static {
            // "original" is the response name under which the "preview" field is read
            FIELDS = new n_2[] { f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()), f.b.a.j.n_2.f("compressed", "compressed", null, true, Collections.emptyList()), f.b.a.j.n_2.f("original", "preview", null, true, Collections.emptyList()) };
        }

        /**
         * compressed and original may be null. Only __typename goes through g_2.a.
         */
        public CoverImages ( final String __typename, final String compressed, final String original) {
            this.__typename = f.b.a.j.u.g_2.a(__typename, "__typename == null");
            this.compressed = compressed;
            this.original = original;
        }

        public String getCompressed() {
            return this.compressed;
        }

        public String getOriginal() {
            return this.original;
        }

        public p marshaller() {
            return new p() {
                @Override
                public void a( r writer) {
                    writer.a(CoverImages.FIELDS[0], __typename);
                    writer.a(CoverImages.FIELDS[1], compressed);
                    // original is written under entry 2, the same entry the mapper reads it from.
                    writer.a(CoverImages.FIELDS[2], original);
                }
            };
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CoverImages) {
                final CoverImages that = (CoverImages)o;
                // Both image strings are null-guarded, so two covers with no images at all are
                // equal when their typenames match.
                return this.__typename.equals(that.__typename) && ((this.compressed == null) ? (that.compressed == null) : this.compressed.equals(that.compressed)) && ((this.original == null) ? (that.original == null) : this.original.equals(that.original));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= ((this.compressed == null) ? 0 : this.compressed.hashCode());
                h *= 1000003;
                h ^= ((this.original == null) ? 0 : this.original.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // The prefix is Cover_images, which differs from the class name.
                this.cachedToString = "Cover_images{__typename=" + this.__typename + ", compressed=" + this.compressed + ", original=" + this.original + "}";
            }
            return this.cachedToString;
        }

        /**
         * Stateless mapper with no nested fields, so it needs no sub-mapper.
         */
        public static final class CoverImagesMapper implements f.b.a.j.o<CoverImages>
        {
            @Override
            public CoverImages a( final q reader) {
                final String __typename = reader.d(CoverImages.FIELDS[0]);
                final String compressed = reader.d(CoverImages.FIELDS[1]);
                // Index 2 fills the original field.
                final String original = reader.d(CoverImages.FIELDS[2]);
                return new CoverImages(__typename, compressed, original);
            }
        }
    }

    /**
     * Image pair nested under Reporter2. Both strings are optional, and it has the same layout as
     * CoverImages.
     */
    public static class Images
    {
        static final n_2[] FIELDS;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;
        final String __typename;
        final String compressed;
        final String original;

        static {
            // "original" is the response name under which the "preview" field is read
            FIELDS = new n_2[] { f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()), f.b.a.j.n_2.f("compressed", "compressed", null, true, Collections.emptyList()), f.b.a.j.n_2.f("original", "preview", null, true, Collections.emptyList()) };
        }

        public Images ( final String __typename, final String compressed, final String original) {
            // Only __typename is checked, so a reporter may have Images whose two strings are both
            // null.
            this.__typename = f.b.a.j.u.g_2.a(__typename, "__typename == null");
            this.compressed = compressed;
            this.original = original;
        }

        public String getCompressed() {
            return this.compressed;
        }

        public String getOriginal() {
            return this.original;
        }

        public p marshaller() {
            return new p() {
                @Override
                public void a( r writer) {
                    writer.a(Images.FIELDS[0], __typename);
                    writer.a(Images.FIELDS[1], compressed);
                    writer.a(Images.FIELDS[2], original);
                }
            };
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Images) {
                final Images that = (Images)o;
                // The instanceof check keeps Images and CoverImages apart even when their contents
                // match.
                return this.__typename.equals(that.__typename) && ((this.compressed == null) ? (that.compressed == null) : this.compressed.equals(that.compressed)) && ((this.original == null) ? (that.original == null) : this.original.equals(that.original));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= ((this.compressed == null) ? 0 : this.compressed.hashCode());
                h *= 1000003;
                h ^= ((this.original == null) ? 0 : this.original.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // The prefix is Images and appears inside Reporter2's toString output.
                this.cachedToString = "Images{__typename=" + this.__typename + ", compressed=" + this.compressed + ", original=" + this.original + "}";
            }
            return this.cachedToString;
        }

        public static final class ImagesMapper implements f.b.a.j.o<Images>
        {
            @Override
            public Images a( final q reader) {
                // Reads indices 0 to 2 in order and builds the value straight from them.
                final String __typename = reader.d(Images.FIELDS[0]);
                final String compressed = reader.d(Images.FIELDS[1]);
                final String original = reader.d(Images.FIELDS[2]);
                return new Images(__typename, compressed, original);
            }
        }
    }

    /**
     * Reporter node under LiveBroadcast. name may be null, but images is required.
     */
    public static class Reporter2
    {
        static final n_2[] FIELDS;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;
        final String __typename;
        final String name;
        final Images images;

        static {
            FIELDS = new n_2[] { f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()), f.b.a.j.n_2.f("name", "name", null, true, Collections.emptyList()), f.b.a.j.n_2.e("images", "images", null, false, Collections.emptyList()) };
        }

        public Reporter2 ( final String __typename, final String name, final Images images) {
            this.__typename = f.b.a.j.u.g_2.a(__typename, "__typename == null");
            this.name = name;
            // images goes through g_2.a, and equals, hashCode and marshaller later dereference it
            // without a null check.
            this.images = f.b.a.j.u.g_2.a(images, "images == null");
        }

        public String getName() {
            return this.name;
        }

        public Images getImages() {
            return this.images;
        }

        public p marshaller() {
            return new p() {
                @Override
                public void a( r writer) {
                    writer.a(Reporter2.FIELDS[0], __typename);
                    writer.a(Reporter2.FIELDS[1], name);
                    // images is written through its own marshaller, nesting its three fields under
                    // entry 2.
                    writer.a(Reporter2.FIELDS[2], images.marshaller());
                }
            };
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Reporter2) {
                final Reporter2 that = (Reporter2)o;
                // name is null-guarded, and images recurses into Images.equals.
                return this.__typename.equals(that.__typename) && ((this.name == null) ? (that.name == null) : this.name.equals(that.name)) && this.images.equals(that.images);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= ((this.name == null) ? 0 : this.name.hashCode());
                h *= 1000003;
                // The first hash of a Reporter2 also computes and caches the hash of its Images.
                h ^= this.images.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // The prefix is Reporter. The images part comes from Images' cached string.
                this.cachedToString = "Reporter{__typename=" + this.__typename + ", name=" + this.name + ", images=" + this.images + "}";
            }
            return this.cachedToString;
        }

        /**
         * Builds a Reporter2 from index 0, index 1 and a nested read for index 2.
         */
        public static final class ReporterMapper implements f.b.a.j.o<Reporter2>
        {
            /**
             * Created once in the constructor and shared by every read this mapper performs.
             */
            final Images.ImagesMapper imagesMapper;

            public ReporterMapper() {
                this.imagesMapper = new Images.ImagesMapper();
            }

            @Override
            public Reporter2 a( final q reader) {
                final String __typename = reader.d(Reporter2.FIELDS[0]);
                final String name = reader.d(Reporter2.FIELDS[1]);
                // The callback forwards the reader it receives to imagesMapper, and its result
                // becomes the images argument.
                final Images images = reader.a(Reporter2.FIELDS[2], new q.d_2<Images>() {
                    @Override
                    public Images a( final q reader) {
                        return ReporterMapper.this.imagesMapper.a(reader);
                    }
                });
                return new Reporter2(__typename, name, images);
            }
        }
    }

    /**
     * Entry point for reading a whole broadcast. It builds its three sub-mappers once, so one
     * instance can be reused across reads.
     */
    public static final class LiveBroadcastMapper implements f.b.a.j.o<LiveBroadcast>
    {
        final Reporter2.ReporterMapper reporterMapper;
        final CoverImages.CoverImagesMapper coverImagesMapper;
        final Location2.LocationMapper locationMapper;

        public LiveBroadcastMapper() {
            this.reporterMapper = new Reporter2.ReporterMapper();
            this.coverImagesMapper = new CoverImages.CoverImagesMapper();
            this.locationMapper = new Location2.LocationMapper();
        }

        @Override
        public LiveBroadcast a( final q reader) {
            // Reads follow FIELDS order 0 to 11, which is also the order marshaller writes.
            final String __typename = reader.d(LiveBroadcast.FIELDS[0]);
            final int id = reader.a(LiveBroadcast.FIELDS[1]);
            final String title = reader.d(LiveBroadcast.FIELDS[2]);
            final int reporter_id = reader.a(LiveBroadcast.FIELDS[3]);
            // Indices 4 to 7 are read through the n_2.c cast and then cast to Date. Each of these
            // casts holds only while these indices stay the DATETIME entries.
            final Date started_at = (Date)reader.a((n_2.c)LiveBroadcast.FIELDS[4]);
            final Date ended_at = (Date)reader.a((n_2.c)LiveBroadcast.FIELDS[5]);
            final Date created_at = (Date)reader.a((n_2.c)LiveBroadcast.FIELDS[6]);
            final Date updated_at = (Date)reader.a((n_2.c)LiveBroadcast.FIELDS[7]);
            final String broadcast_reason = reader.d(LiveBroadcast.FIELDS[8]);
            // Each of the three object fields is read through a callback that delegates to the
            // matching sub-mapper created in the constructor.
            final Reporter2 reporter = reader.a(LiveBroadcast.FIELDS[9], new q.d_2<Reporter2>() {
                @Override
                public Reporter2 a( final q reader) {
                    return LiveBroadcastMapper.this.reporterMapper.a(reader);
                }
            });
            final CoverImages cover_images = reader.a(LiveBroadcast.FIELDS[10], new q.d_2<CoverImages>() {
                @Override
                public CoverImages a( final q reader) {
                    return LiveBroadcastMapper.this.coverImagesMapper.a(reader);
                }
            });
            final Location2 location = reader.a(LiveBroadcast.FIELDS[11], new q.d_2<Location2>() {
                @Override
                public Location2 a( final q reader) {
                    return LiveBroadcastMapper.this.locationMapper.a(reader);
                }
            });
            // The values reach the constructor in FIELDS order. Seven of them then pass through
            // g_2.a there.
            return new LiveBroadcast(__typename, id, title, reporter_id, started_at, ended_at, created_at, updated_at, broadcast_reason, reporter, cover_images, location);
        }
    }
}
