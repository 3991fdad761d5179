/*
 * Holds one reporter record and its nested image, share-image and location values as immutable
 * objects. Mapper builds a Reporter2 by reading the ten FIELDS entries in index order and passing
 * them straight to the constructor. marshaller() writes the same ten entries back in the same
 * order, and hands each nested value to that value's own marshaller. All four classes cache
 * hashCode and toString in volatile fields on first use, which depends on every data field being
 * final. When adding a field, FIELDS, the mapper, the constructor, the marshaller, equals,
 * hashCode and toString must all change together and stay in the same order.
 */
package get.awaaz.live.feed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Reporter2 implements f.b.a.j.d_2 {
    /**
     * Mapper reads and marshaller writes these ten descriptors by index, so FIELDS[i] must stay
     * aligned with both, and inserting an entry shifts every later index. The fourth argument is
     * true only for username, bio and name. These are the three reference fields the constructor
     * stores without the "== null" check.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()), f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()), f.b.a.j.n_2.f("username", "username", null, true, Collections.emptyList()), f.b.a.j.n_2.f("bio", "bio", null, true, Collections.emptyList()), f.b.a.j.n_2.f("name", "name", null, true, Collections.emptyList()), f.b.a.j.n_2.d("locations", "locations", null, false, Collections.emptyList()), f.b.a.j.n_2.e("images", "images", null, false, Collections.emptyList()), f.b.a.j.n_2.e("shareImages", "shareImages", null, false, Collections.emptyList()), f.b.a.j.n_2.c("stories_published", "stories_published", null, false, Collections.emptyList()), f.b.a.j.n_2.a("following", "following", null, false, Collections.emptyList())};
    /**
     * Holds the single type name "Reporter" in a list that cannot be modified.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"Reporter"}));
    /**
     * toString() and hashCode() fill these three fields lazily. transient keeps them out of Java
     * serialization. volatile makes the finished string, or the hash written before its flag,
     * visible to other threads.
     */
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final String bio;
    final boolean following;
    final int id;
    final Images images;
    final List<Location2> locations;
    final String name;
    final ShareImages shareImages;
    final int stories_published;
    final String username;

    /**
     * Creates one mapper per nested type, once per Mapper instance, so the anonymous callbacks
     * below reuse them for every item instead of allocating new ones.
     */
    public static final class Mapper implements f.b.a.j.o<Reporter2> {
        final Location2.LocationMapper locationMapper = new Location2.LocationMapper();
        final Images.ImagesMapper imagesMapper = new Images.ImagesMapper();
        final ShareImages.ShareImagesMapper shareImagesMapper = new ShareImages.ShareImagesMapper();

        @Override
        public Reporter2 a(f.b.a.j.q reader) {
            // Arguments are read in FIELDS order 0 to 9. The intValue() and booleanValue() calls
            // unbox, so a null for id, stories_published or following throws NullPointerException
            // here. For locations, a callback runs per list item and passes each item's reader to
            // locationMapper. images and shareImages each take a single callback that delegates to
            // their own mapper.
            return new Reporter2(reader.d(Reporter2.FIELDS[0]), reader.a(Reporter2.FIELDS[1]).intValue(), reader.d(Reporter2.FIELDS[2]), reader.d(Reporter2.FIELDS[3]), reader.d(Reporter2.FIELDS[4]), reader.a(Reporter2.FIELDS[5], new f.b.a.j.q.c<Location2>() {
                @Override
                public Location2 a(f.b.a.j.q.b listItem) {
                    return listItem.a(new f.b.a.j.q.d_2<Location2>() {
                        @Override
                        public Location2 a(f.b.a.j.q itemReader) {
                            return locationMapper.a(itemReader);
                        }
                    });
                }
            }), reader.a(Reporter2.FIELDS[6], new f.b.a.j.q.d_2<Images>() {
                @Override
                public Images a(f.b.a.j.q itemReader) {
                    return imagesMapper.a(itemReader);
                }
            }), reader.a(Reporter2.FIELDS[7], new f.b.a.j.q.d_2<ShareImages>() {
                @Override
                public ShareImages a(f.b.a.j.q itemReader) {
                    return shareImagesMapper.a(itemReader);
                }
            }), reader.a(Reporter2.FIELDS[8]).intValue(), reader.b(Reporter2.FIELDS[9]).booleanValue());
        }
    }

    /**
     * Nested value with a typename that goes through the "== null" check and two strings, original
     * and preview, that may be null.
     */
    public static class Images {
        /**
         * The second entry pairs the name "original" with "compressed". ImagesMapper and the
         * marshaller both use this same entry for the original field, so reading and writing stay
         * symmetric.
         */
        static final f.b.a.j.n_2[] FIELDS = {f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()), f.b.a.j.n_2.f("original", "compressed", null, true, Collections.emptyList()), f.b.a.j.n_2.f("preview", "preview", null, true, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final String __typename;
        final String original;
        final String preview;

        public static final class ImagesMapper implements f.b.a.j.o<Images> {
            @Override
            public Images a(f.b.a.j.q reader) {
                // Arguments follow FIELDS order: typename, original, preview.
                return new Images(reader.d(FIELDS[0]), reader.d(FIELDS[1]), reader.d(FIELDS[2]));
            }
        }

        /**
         * Only __typename is checked, so original and preview may be null; that is why equals and
         * hashCode guard them.
         */
        public Images(String __typename, String original, String preview) {
            this.__typename = (String) f.b.a.j.u.g_2.a((Object) __typename, "__typename == null");
            this.original = original;
            this.preview = preview;
        }

        public f.b.a.j.p marshaller() {
            return new f.b.a.j.p() {
                @Override
                public void a(f.b.a.j.r writer) {
                    writer.a(Images.FIELDS[0], Images.this.__typename);
                    writer.a(Images.FIELDS[1], Images.this.original);
                    writer.a(Images.FIELDS[2], Images.this.preview);
                }
            };
        }

        public String original() {
            return this.original;
        }

        public String preview() {
            return this.preview;
        }

        /**
         * Compares __typename directly and the two nullable strings null-safely. Two Images whose
         * original values are both null therefore still count as equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Images)) {
                return false;
            }
            Images images = (Images) obj;
            if (this.__typename.equals(images.__typename) && ((this.original == null ? images.original == null : this.original.equals(images.original)) && (this.preview == null ? images.preview == null : this.preview.equals(images.preview)))) {
                return true;
            }
            return false;
        }

        /**
         * Folds the fields in the order typename, original, preview. It starts from
         * typename.hashCode() ^ 1000003, then for each further field multiplies by 1000003 and
         * XORs in that field's hash, using 0 for null; int overflow wraps. With typename hash h
         * and both strings null, the result is ((h ^ 1000003) * 1000003) * 1000003. Objects equal
         * under equals get equal hashes because the same fields feed both methods.
         */
        @Override
        public int hashCode() {
            // Two threads racing here may both compute the value, but the fields are final so both
            // store the same number. $hashCode is written before the flag, so a thread that sees
            // the flag true also sees the hash.
            if (!this.$hashCodeMemoized) {
                int hashCode = (this.original == null ? 0 : this.original.hashCode()) ^ ((this.__typename.hashCode() ^ 1000003) * 1000003);
                this.$hashCode = (this.preview == null ? 0 : this.preview.hashCode()) ^ (hashCode * 1000003);
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            // The cached string itself serves as the marker. It is never null once built because
            // it always starts with "Images{".
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Images{__typename=");
                sb.append(this.__typename);
                sb.append(", original=");
                sb.append(this.original);
                sb.append(", preview=");
                sb.append(this.preview);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * Nested location entry with a typename that goes through the "== null" check, a name that may
     * be null, and an int id.
     */
    public static class Location2 {
        /**
         * The order typename, name, id differs from the field declarations below. LocationMapper,
         * the marshaller and the constructor all follow this FIELDS order.
         */
        static final f.b.a.j.n_2[] FIELDS = {f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()), f.b.a.j.n_2.f("name", "name", null, true, Collections.emptyList()), f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final int id;
        final String name;
        final String __typename;

        public static final class LocationMapper implements f.b.a.j.o<Location2> {
            @Override
            public Location2 a(f.b.a.j.q reader) {
                // intValue() unboxes the id, so a null id from the reader throws
                // NullPointerException.
                return new Location2(reader.d(FIELDS[0]), reader.d(FIELDS[1]), reader.a(FIELDS[2]).intValue());
            }
        }

        public Location2(String __typename, String name, int id) {
            this.__typename = (String) f.b.a.j.u.g_2.a((Object) __typename, "__typename == null");
            this.name = name;
            this.id = id;
        }

        public f.b.a.j.p marshaller() {
            return new f.b.a.j.p() {
                @Override
                public void a(f.b.a.j.r writer) {
                    writer.a(Location2.FIELDS[0], Location2.this.__typename);
                    writer.a(Location2.FIELDS[1], Location2.this.name);
                    // id is boxed with Integer.valueOf to mirror the unboxing in LocationMapper.
                    writer.a(Location2.FIELDS[2], Integer.valueOf(Location2.this.id));
                }
            };
        }

        public String name() {
            return this.name;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Location2)) {
                return false;
            }
            Location2 location = (Location2) obj;
            // name is the only field compared null-safely; id is compared by value.
            if (this.__typename.equals(location.__typename) && ((this.name == null ? location.name == null : this.name.equals(location.name)) && this.id == location.id)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Uses the same multiply-by-1000003-and-XOR chain in FIELDS order, with id XORed
                // in last as is. With typename hash h, a null name and id 5, the result is ((h ^
                // 1000003) * 1000003 * 1000003) ^ 5.
                this.$hashCode = ((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.name == null ? 0 : this.name.hashCode())) * 1000003) ^ this.id;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                // Prints the prefix "Location{" rather than the class name.
                sb.append("Location{__typename=");
                sb.append(this.__typename);
                sb.append(", name=");
                sb.append(this.name);
                sb.append(", id=");
                sb.append(this.id);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * Nested value with a checked typename and one string, original, that may be null.
     */
    public static class ShareImages {
        /**
         * Unlike Images, both names of the original entry here are "original".
         */
        static final f.b.a.j.n_2[] FIELDS = {f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()), f.b.a.j.n_2.f("original", "original", null, true, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final String __typename;
        final String original;

        public static final class ShareImagesMapper implements f.b.a.j.o<ShareImages> {
            @Override
            public ShareImages a(f.b.a.j.q reader) {
                // Arguments follow FIELDS order: typename, then original.
                return new ShareImages(reader.d(FIELDS[0]), reader.d(FIELDS[1]));
            }
        }

        public ShareImages(String __typename, String original) {
            this.__typename = (String) f.b.a.j.u.g_2.a((Object) __typename, "__typename == null");
            this.original = original;
        }

        public f.b.a.j.p marshaller() {
            return new f.b.a.j.p() {
                @Override
                public void a(f.b.a.j.r writer) {
                    writer.a(ShareImages.FIELDS[0], ShareImages.this.__typename);
                    writer.a(ShareImages.FIELDS[1], ShareImages.this.original);
                }
            };
        }

        public String original() {
            return this.original;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ShareImages)) {
                return false;
            }
            ShareImages shareImages = (ShareImages) obj;
            // original is compared null-safely because the constructor stores it unchecked.
            if (this.__typename.equals(shareImages.__typename) && (this.original == null ? shareImages.original == null : this.original.equals(shareImages.original))) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // With original null this reduces to (h ^ 1000003) * 1000003, where h is the
                // typename hash.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.original == null ? 0 : this.original.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            // Built once and reused; later calls return the same string instance.
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("ShareImages{__typename=");
                sb.append(this.__typename);
                sb.append(", original=");
                sb.append(this.original);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * Four reference parameters go through the "== null" check: __typename, locations, images and
     * shareImages. equals, hashCode and the marshaller later call methods on exactly these four
     * without a null guard. Parameter storiesPublished fills the field stories_published.
     */
    public Reporter2(String __typename, int id, String username, String bio, String name, List<Location2> locations, Images images, ShareImages shareImages, int storiesPublished, boolean following) {
        this.__typename = (String) f.b.a.j.u.g_2.a((Object) __typename, "__typename == null");
        this.id = id;
        this.username = username;
        this.bio = bio;
        this.name = name;
        this.locations = (List) f.b.a.j.u.g_2.a(locations, "locations == null");
        this.images = (Images) f.b.a.j.u.g_2.a(images, "images == null");
        this.shareImages = (ShareImages) f.b.a.j.u.g_2.a(shareImages, "shareImages == null");
        this.stories_published = storiesPublished;
        this.following = following;
    }

    public int id() {
        return this.id;
    }

    public String username() {
        return this.username;
    }

    public String bio() {
        return this.bio;
    }

    public String name() {
        return this.name;
    }

    public List<Location2> locations() {
        return this.locations;
    }

    public Images images() {
        return this.images;
    }

    public ShareImages shareImages() {
        return this.shareImages;
    }

    public int stories_published() {
        return this.stories_published;
    }

    public boolean following() {
        return this.following;
    }

    /**
     * Writes the ten fields in FIELDS order. The ints and the boolean are boxed; images and
     * shareImages hand over their own marshallers; locations passes a callback that turns each
     * element into its Location2 marshaller.
     */
    public f.b.a.j.p marshaller() {
        return new f.b.a.j.p() {
            @Override
            public void a(f.b.a.j.r writer) {
                writer.a(Reporter2.FIELDS[0], Reporter2.this.__typename);
                writer.a(Reporter2.FIELDS[1], Integer.valueOf(Reporter2.this.id));
                writer.a(Reporter2.FIELDS[2], Reporter2.this.username);
                writer.a(Reporter2.FIELDS[3], Reporter2.this.bio);
                writer.a(Reporter2.FIELDS[4], Reporter2.this.name);
                writer.a(Reporter2.FIELDS[5], Reporter2.this.locations, new f.b.a.j.r.b() {
                    @Override
                    public void a(List list, f.b.a.j.r.a listItemWriter) {
                        // The list arrives as a raw List, so each element is cast to Location2; an
                        // element of any other type throws ClassCastException.
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            listItemWriter.a(((Location2) it.next()).marshaller());
                        }
                    }
                });
                // images and shareImages are dereferenced without a null test, which matches the
                // constructor's checks on them.
                writer.a(Reporter2.FIELDS[6], Reporter2.this.images.marshaller());
                writer.a(Reporter2.FIELDS[7], Reporter2.this.shareImages.marshaller());
                writer.a(Reporter2.FIELDS[8], Integer.valueOf(Reporter2.this.stories_published));
                writer.a(Reporter2.FIELDS[9], Boolean.valueOf(Reporter2.this.following));
            }
        };
    }

    /**
     * Compares all ten fields. locations uses List.equals, so the same locations in a different
     * order are not equal. Nested values compare through their own equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Reporter2)) {
            return false;
        }
        Reporter2 reporter = (Reporter2) obj;
        if (this.__typename.equals(reporter.__typename) && this.id == reporter.id && ((this.username == null ? reporter.username == null : this.username.equals(reporter.username)) && ((this.bio == null ? reporter.bio == null : this.bio.equals(reporter.bio)) && ((this.name == null ? reporter.name == null : this.name.equals(reporter.name)) && this.locations.equals(reporter.locations) && this.images.equals(reporter.images) && this.shareImages.equals(reporter.shareImages) && this.stories_published == reporter.stories_published && this.following == reporter.following)))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // Chains all ten fields in FIELDS order with the same multiply-by-1000003-and-XOR
            // step. The two temporaries only split the expression. A null username, bio or name
            // contributes 0. following contributes Boolean.hashCode, which is 1231 for true and
            // 1237 for false.
            int hashCode = (((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.id) * 1000003) ^ (this.username == null ? 0 : this.username.hashCode())) * 1000003;
            int hashCode2 = (this.bio == null ? 0 : this.bio.hashCode()) ^ hashCode;
            this.$hashCode = (((((((((((hashCode2 * 1000003) ^ (this.name != null ? this.name.hashCode() : 0)) * 1000003) ^ this.locations.hashCode()) * 1000003) ^ this.images.hashCode()) * 1000003) ^ this.shareImages.hashCode()) * 1000003) ^ this.stories_published) * 1000003) ^ Boolean.valueOf(this.following).hashCode();
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    @Override
    public String toString() {
        if (this.$toString == null) {
            StringBuilder sb = new StringBuilder();
            // Uses the prefix "Reporter{". Nested values print through their own cached toString,
            // and the list prints through its own toString.
            sb.append("Reporter{__typename=");
            sb.append(this.__typename);
            sb.append(", id=");
            sb.append(this.id);
            sb.append(", username=");
            sb.append(this.username);
            sb.append(", bio=");
            sb.append(this.bio);
            sb.append(", name=");
            sb.append(this.name);
            sb.append(", locations=");
            sb.append(this.locations);
            sb.append(", images=");
            sb.append(this.images);
            sb.append(", shareImages=");
            sb.append(this.shareImages);
            sb.append(", stories_published=");
            sb.append(this.stories_published);
            sb.append(", following=");
            sb.append(this.following);
            sb.append("}");
            this.$toString = sb.toString();
        }
        return this.$toString;
    }
}
