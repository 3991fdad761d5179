/*
 * Holds one news item and its nested pieces (thumbnails, videos, reporter, categories, location,
 * tehsil) in final fields. Each piece is built from a reader by a mapper class and written back to
 * a writer by a marshaller. Each type keeps a static FIELDS table, and its mapper reads and its
 * marshaller writes entries by index into that table, so the table, the reads and the writes must
 * stay in the same order. Reporter and category go one level deeper: a wrapper with a fragments
 * holder that delegates to a package-level class of the same simple name. Each of the nine value
 * classes computes its hashCode and toString once and keeps them in volatile fields.
 */
package get.awaaz.live.feed;

import f.b.a.j.n_2;
import f.b.a.j.q;
import f.b.a.j.r;
import f.b.a.j.u.g_2;
import get.awaaz.live.enums.ScalarType;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Instances are produced by NewsItemMapper and written out through marshaller(). The three
 * transient volatile fields below are caches, not data, and none of equals, hashCode or toString
 * compares or prints them.
 */
public class NewsItem2 implements f.b.a.j.d_2 {

    /**
     * Set to true only after cachedHashCode has been stored. Both fields are volatile, so a thread
     * that reads true here also sees the stored hash.
     */
    private transient volatile boolean hashCodeMemoized;

    /**
     * Null until toString first runs. Two threads may both build the string at once; they build
     * the same text from final fields, and whichever assignment lands last is kept.
     */
    private transient volatile String cachedToString;

    /**
     * Read only once hashCodeMemoized is true, so its default of 0 is never returned before the
     * first computation.
     */
    private transient volatile int cachedHashCode;

    /**
     * The mapper and the Marshaller both address this table by index 0 to 16, so inserting or
     * reordering an entry shifts every later index in both. The fourth argument is true for
     * exactly the entries whose Java field the constructor stores without a check: info, video,
     * reporter, tehsil, subtitle and publish_at.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{
            f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
            f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()),
            f.b.a.j.n_2.f("title", "title", null, false, Collections.emptyList()),
            f.b.a.j.n_2.f("info", "info", null, true, Collections.emptyList()),
            f.b.a.j.n_2.a("breaking", "breaking", null, false, Collections.emptyList()),
            f.b.a.j.n_2.a("featured", "featured", null, false, Collections.emptyList()),
            f.b.a.j.n_2.e("thumbnails", "thumbnails", null, false, Collections.emptyList()),
            f.b.a.j.n_2.f("video", "video", null, true, Collections.emptyList()),
            f.b.a.j.n_2.e("videos", "videos", null, false, Collections.emptyList()),
            f.b.a.j.n_2.e("reporter", "reporter", null, true, Collections.emptyList()),
            f.b.a.j.n_2.d("categories", "categories", null, false, Collections.emptyList()),
            f.b.a.j.n_2.e("location", "location", null, false, Collections.emptyList()),
            f.b.a.j.n_2.e("tehsil", "tehsil", null, true, Collections.emptyList()),
            f.b.a.j.n_2.f("subtitle", "subtitle", null, true, Collections.emptyList()),
            f.b.a.j.n_2.a("show_location_on_video", "show_location_on_video", null, false, Collections.emptyList()),
            f.b.a.j.n_2.a("show_logo_on_video", "show_logo_on_video", null, false, Collections.emptyList()),
            f.b.a.j.n_2.a("publish_at", "publish_at", null, true,ScalarType.DATETIME, Collections.emptyList())
    };

    /**
     * Holds a single type name, "NewsItem", in a list that rejects changes.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"NewsItem"}));

    /**
     * Value of the __typename entry. It must be non-null, because equals and hashCode call methods
     * on it without a null test.
     */
    final String typename;

    /**
     * Read as an int and boxed with Integer.valueOf when written. hashCode XORs it in directly
     * rather than calling a hashCode method.
     */
    final int id;

    final String title;

    /**
     * May be null. equals compares it with the null-aware pattern, and hashCode counts null as 0.
     */
    final String info;

    final boolean breaking;

    final boolean featured;

    /**
     * Required. The Marshaller calls thumbnails.marshaller() without a null test.
     */
    final Thumbnails thumbnails;

    /**
     * A single optional string, separate from the videos object below. The two are read, written
     * and compared independently.
     */
    final String video;

    /**
     * Required, for the same reason as thumbnails: the Marshaller dereferences it unguarded.
     */
    final Videos videos;

    /**
     * Optional. When it is null, the Marshaller writes null for its entry instead of calling
     * reporter.marshaller().
     */
    final Reporter2 reporter;

    /**
     * Required. equals relies on List.equals, so two items with the same categories in a different
     * order are not equal.
     */
    final List<Category2> categories;

    /**
     * Required. Location2 itself allows a null name inside it.
     */
    final Location2 location;

    /**
     * Optional. It is handled the same way as reporter in the Marshaller, equals and hashCode.
     */
    final Tehsil tehsil;

    final String subtitle;

    final boolean showLocationOnVideo;

    final boolean showLogoOnVideo;

    /**
     * Optional. Callers must not change the Date returned by getPublishAt, because it is this same
     * object and the memoized hash would no longer match the fields.
     */
    final Date publishAt;



    /**
     * Passes each reference that equals and hashCode use without a null test (typename, title,
     * thumbnails, videos, categories and location) to g_2.a, together with a message naming it,
     * before storing it. The remaining references are stored as given and may be null. Nothing is
     * copied, so the categories list and the publishAt Date are shared with the caller.
     */
    public NewsItem2(String typename, int id, String title, String info, boolean breaking, boolean featured, Thumbnails thumbnails, String video, Videos videos, Reporter2 reporter, List<Category2> categories, Location2 location, Tehsil tehsil, String subtitle, boolean showLocationOnVideo, boolean showLogoOnVideo,Date publishAt) {
        g_2.a(typename, "__typename == null");
        this.typename = typename;
        this.id = id;
        g_2.a(title, "title == null");
        this.title = title;
        this.info = info;
        this.breaking = breaking;
        this.featured = featured;
        g_2.a(thumbnails, "thumbnails == null");
        this.thumbnails = thumbnails;
        this.video = video;
        g_2.a(videos, "videos == null");
        this.videos = videos;
        this.reporter = reporter;
        g_2.a(categories, "categories == null");
        this.categories = categories;
        g_2.a(location, "location == null");
        this.location = location;
        this.tehsil = tehsil;
        this.subtitle = subtitle;
        this.showLocationOnVideo = showLocationOnVideo;
        this.showLogoOnVideo = showLogoOnVideo;
        this.publishAt = publishAt;
    }

    public boolean isBreaking() {
        return breaking;
    }

    /**
     * Returns the very list handed to the constructor, not a copy.
     */
    public List<Category2> getCategories() {
        return categories;
    }

    public boolean isFeatured() {
        return featured;
    }

    public int getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    @Override
    public boolean equals(Object o) {
        // The identity shortcut skips all seventeen field comparisons.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. Because the class is not
        // final, a subclass instance can also compare equal.
        if (o instanceof NewsItem2) {
            NewsItem2 that = (NewsItem2) o;
            // Required fields are compared directly, optional ones with the null-aware pattern,
            // and primitives with ==. The && chain stops at the first difference. This list of
            // fields must stay identical to the one hashCode uses, so that equal items hash alike.
            return this.typename.equals(that.typename)
                    && this.id == that.id
                    && this.title.equals(that.title)
                    && (this.info == null ? that.info == null : this.info.equals(that.info))
                    && this.breaking == that.breaking
                    && this.featured == that.featured
                    && this.thumbnails.equals(that.thumbnails)
                    && (this.video == null ? that.video == null : this.video.equals(that.video))
                    && this.videos.equals(that.videos)
                    && (this.reporter == null ? that.reporter == null : this.reporter.equals(that.reporter))
                    && this.categories.equals(that.categories)
                    && this.location.equals(that.location)
                    && (this.tehsil == null ? that.tehsil == null : this.tehsil.equals(that.tehsil))
                    && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
                    && this.showLocationOnVideo == that.showLocationOnVideo
                    && this.showLogoOnVideo == that.showLogoOnVideo
                    && (this.publishAt == null ? that.publishAt == null : this.publishAt.equals(that.publishAt));
        }
        return false;
    }

    public Location2 getLocation() {
        return location;
    }

    /**
     * Creates a new inner Marshaller on each call. Because it is a non-static inner class, it
     * reads this item's fields directly and needs no copies.
     */
    public f.b.a.j.p marshaller() {
        return new Marshaller();
    }

    public Date getPublishAt() {
        return publishAt;
    }

    @Override
    public int hashCode() {
        // Computes the hash only on the first call. The fields are final, so the cached value
        // stays valid as long as the referenced objects themselves are not changed.
        if (!hashCodeMemoized) {
            // Before each field, h is multiplied by 1000003 and then XORed with that field's hash,
            // and int overflow simply wraps. Starting from 1, the first multiplication gives
            // 1000003 before typename is mixed in. Later, id is XORed in raw, so id 5 flips the
            // low bits 101 of the running product.
            int h = 1;
            h *= 1000003;
            h ^= typename.hashCode();
            h *= 1000003;
            h ^= id;
            h *= 1000003;
            h ^= title.hashCode();
            h *= 1000003;
            // A null optional field XORs in 0, which leaves h unchanged for that step. This
            // matches equals treating two nulls as equal.
            h ^= (info == null) ? 0 : info.hashCode();
            h *= 1000003;
            // Boolean.hashCode gives 1231 for true and 1237 for false, so a flag changes the hash
            // whichever value it has.
            h ^= Boolean.valueOf(breaking).hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(featured).hashCode();
            h *= 1000003;
            h ^= thumbnails.hashCode();
            h *= 1000003;
            h ^= (video == null) ? 0 : video.hashCode();
            h *= 1000003;
            h ^= videos.hashCode();
            h *= 1000003;
            h ^= (reporter == null) ? 0 : reporter.hashCode();
            h *= 1000003;
            h ^= categories.hashCode();
            h *= 1000003;
            h ^= location.hashCode();
            h *= 1000003;
            h ^= (tehsil == null) ? 0 : tehsil.hashCode();
            h *= 1000003;
            h ^= (subtitle == null) ? 0 : subtitle.hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(showLocationOnVideo).hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(showLogoOnVideo).hashCode();
            h *= 1000003;
            h ^= (publishAt == null) ? 0 : publishAt.hashCode();
            // The hash is stored before the flag is set. The reverse order would let another
            // thread see the flag first and return the unset 0.
            cachedHashCode = h;
            hashCodeMemoized = true;
        }
        return cachedHashCode;
    }

    public Reporter2 getReporter() {
        return reporter;
    }

    public boolean isShowLocationOnVideo() {
        return showLocationOnVideo;
    }

    public boolean isShowLogoOnVideo() {
        return showLogoOnVideo;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Tehsil getTehsil() {
        return tehsil;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public Videos getVideos() {
        return videos;
    }

    @Override
    public String toString() {
        // Built on the first call and reused after that. The label reads NewsItem, and the keys
        // use wire names such as show_location_on_video rather than the Java field names.
        if (cachedToString == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("NewsItem{");
            sb.append("__typename=").append(typename).append(", ");
            sb.append("id=").append(id).append(", ");
            sb.append("title=").append(title).append(", ");
            sb.append("info=").append(info).append(", ");
            sb.append("breaking=").append(breaking).append(", ");
            sb.append("featured=").append(featured).append(", ");
            // Nested values print through their own cached toString. A null optional value prints
            // as "null" through StringBuilder.append.
            sb.append("thumbnails=").append(thumbnails).append(", ");
            sb.append("video=").append(video).append(", ");
            sb.append("videos=").append(videos).append(", ");
            sb.append("reporter=").append(reporter).append(", ");
            sb.append("categories=").append(categories).append(", ");
            sb.append("location=").append(location).append(", ");
            sb.append("tehsil=").append(tehsil).append(", ");
            sb.append("subtitle=").append(subtitle).append(", ");
            sb.append("show_location_on_video=").append(showLocationOnVideo).append(", ");
            sb.append("show_logo_on_video=").append(showLogoOnVideo).append(", ");
            sb.append("publish_at=").append(publishAt);
            sb.append("}");
            cachedToString = sb.toString();
        }
        return cachedToString;
    }

    /**
     * Builds one NewsItem2 by reading the entries in FIELDS index order and passing the results to
     * the constructor. The six child mappers are created once per NewsItemMapper and reused for
     * every item it reads.
     */
    public static final class NewsItemMapper implements f.b.a.j.o<NewsItem2> {
        final Thumbnails.ThumbnailsMapper thumbnailsMapper = new Thumbnails.ThumbnailsMapper();
        final Videos.VideosMapper videosMapper = new Videos.VideosMapper();
        final Reporter2.ReporterMapper reporterMapper = new Reporter2.ReporterMapper();
        final Category2.CategoryMapper categoriesMapper = new Category2.CategoryMapper();
        final Location2.LocationMapper locationMapper = new Location2.LocationMapper();
        final Tehsil.TehsilMapper tehsilMapper = new Tehsil.TehsilMapper();

        @Override
        public NewsItem2 a(q reader) {
            // The scalar reads name their FIELDS index explicitly, so each call must keep pointing
            // at the entry for the value it assigns.
            final String __typename = reader.d(FIELDS[0]);
            final int id = reader.a(FIELDS[1]);
            final String title = reader.d(FIELDS[2]);
            final String info = reader.d(FIELDS[3]);
            final boolean breaking = reader.b(FIELDS[4]);
            final boolean featured = reader.b(FIELDS[5]);
            // The anonymous q.d_2 passed here forwards whatever reader it receives to
            // thumbnailsMapper. The nested entries are therefore parsed against Thumbnails.FIELDS,
            // not this class's table.
            final Thumbnails thumbnails = reader.a(FIELDS[6], new q.d_2<Thumbnails>() {
                @Override
                public Thumbnails a(q reader) {
                    return thumbnailsMapper.a(reader);
                }
            });
            // video is read as a plain string entry, between the thumbnails and videos objects,
            // which matches its index 7.
            final String video = reader.d(FIELDS[7]);
            final Videos videos = reader.a(FIELDS[8], new q.d_2<Videos>() {
                @Override
                public Videos a(q reader) {
                    return videosMapper.a(reader);
                }
            });
            // Reporter is read through the same callback pattern. Its mapper goes on to read the
            // typename and a fragments holder.
            final Reporter2 reporter = reader.a(FIELDS[9], new q.d_2<Reporter2>() {
                @Override
                public Reporter2 a(q reader) {
                    return reporterMapper.a(reader);
                }
            });
            // The q.c callback handles one q.b at a time. It hands that q.b a q.d_2 that passes
            // the nested reader to the shared categoriesMapper, giving one Category2 per element.
            final List<Category2> categories = reader.a(FIELDS[10], new q.c<Category2>() {
                @Override
                public Category2 a(q.b reader) {
                    return reader.a(new q.d_2<Category2>() {
                        @Override
                        public Category2 a(q reader) {
                            return categoriesMapper.a(reader);
                        }
                    });
                }
            });
            // Location is read with the same forwarding callback pattern, and the result is handed
            // to the constructor, which requires it.
            final Location2 location = reader.a(FIELDS[11], new q.d_2<Location2>() {
                @Override
                public Location2 a(q reader) {
                    return locationMapper.a(reader);
                }
            });
            // Tehsil is read like location, but the constructor accepts null for it.
            final Tehsil tehsil = reader.a(FIELDS[12], new q.d_2<Tehsil>() {
                @Override
                public Tehsil a(q reader) {
                    return tehsilMapper.a(reader);
                }
            });
            final String subtitle = reader.d(FIELDS[13]);
            final boolean showLocationOnVideo = reader.b(FIELDS[14]);
            final boolean showLogoOnVideo = reader.b(FIELDS[15]);
            // publish_at is the one entry read through a separate overload, with the result cast
            // to Date. The constructor accepts null for it.
            final Date publishAt = (Date) reader.a((n_2.c)FIELDS[16]);
            // The arguments follow the constructor's parameter order, which here happens to match
            // the FIELDS order. The constructor's checks on the required references run at this
            // point.
            return new NewsItem2(__typename, id, title, info, breaking, featured, thumbnails, video, videos, reporter, categories, location, tehsil, subtitle, showLocationOnVideo, showLogoOnVideo,publishAt);
        }
    }

    /**
     * Writes every entry in FIELDS index order, reading the enclosing item's fields directly
     * because this is an inner class.
     */
    public class Marshaller implements f.b.a.j.p {

        @Override
        public void a(r writer) {
            writer.a(FIELDS[0], typename);
            // Primitives are boxed explicitly with Integer.valueOf and Boolean.valueOf before they
            // are written.
            writer.a(FIELDS[1], Integer.valueOf(id));
            writer.a(FIELDS[2], title);
            writer.a(FIELDS[3], info);
            writer.a(FIELDS[4], Boolean.valueOf(breaking));
            writer.a(FIELDS[5], Boolean.valueOf(featured));
            // Nested objects are written by passing their own marshaller. thumbnails, videos and
            // location are dereferenced without a test, relying on the constructor having required
            // them.
            writer.a(FIELDS[6], thumbnails.marshaller());
            writer.a(FIELDS[7], video);
            writer.a(FIELDS[8], videos.marshaller());
            // reporter and tehsil may be null, so null is written in place of a marshaller.
            writer.a(FIELDS[9], reporter != null ? reporter.marshaller() : null);
            // The r.b callback receives the raw list, casts it to List<Category2>, and passes each
            // element's marshaller to listItemWriter in list order. An empty list passes nothing.
            writer.a(FIELDS[10], categories, new r.b() {
                @Override
                public void a(List items, r.a listItemWriter) {
                    for (Category2 $item : (List<Category2>) items) {
                        listItemWriter.a($item.marshaller());
                    }
                }
            });
            writer.a(FIELDS[11], location.marshaller());
            writer.a(FIELDS[12], tehsil != null ? tehsil.marshaller() : null);
            writer.a(FIELDS[13], subtitle);
            writer.a(FIELDS[14], Boolean.valueOf(showLocationOnVideo));
            writer.a(FIELDS[15], Boolean.valueOf(showLogoOnVideo));
            // publish_at is written through a different writer.a overload, which Java selects from
            // the cast type of the FIELDS entry.
            writer.a((n_2.c)FIELDS[16],publishAt);
        }
    }

    /**
     * A three-field value (typename, id, name) with its own FIELDS table and mapper. Unlike
     * Location2, name is required here.
     */
    public static class Tehsil {

        private transient volatile boolean hashCodeMemoized;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        /**
         * Indices 0 to 2 are shared by the marshaller and TehsilMapper. The name entry's fourth
         * argument is false, matching the constructor's check on name.
         */
        static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{
                f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()),
                f.b.a.j.n_2.f("name", "name", null, false, Collections.emptyList())
        };

        final String typename;

        final int id;

        final String name;

        /**
         * Both typename and name go to g_2.a with their messages. equals and hashCode later use
         * them without null tests.
         */
        public Tehsil(String typename, int id, String name) {
            g_2.a(typename, "__typename == null");
            this.typename = typename;
            this.id = id;
            g_2.a(name, "name == null");
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns a new anonymous callback on each call. It captures this Tehsil's fields and
         * writes them in index order, boxing id first.
         */
        public f.b.a.j.p marshaller() {
            return new f.b.a.j.p() {
                @Override
                public void a(r writer) {
                    writer.a(FIELDS[0], typename);
                    writer.a(FIELDS[1], Integer.valueOf(id));
                    writer.a(FIELDS[2], name);
                }
            };
        }

        /**
         * No null-aware comparisons are needed, because the constructor requires typename and
         * name.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Tehsil) {
                Tehsil that = (Tehsil) o;
                return this.typename.equals(that.typename)
                        && this.id == that.id
                        && this.name.equals(that.name);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same multiply-then-XOR scheme over three fields. The result is ((((1000003
            // ^ T) * 1000003) ^ id) * 1000003) ^ N in wrapping int arithmetic, where T and N are
            // the hashes of typename and name.
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id;
                h *= 1000003;
                h ^= name.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // Cached after the first call. The text has the form Tehsil{__typename=..., id=...,
            // name=...}, with id in decimal.
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Tehsil{");
                sb.append("__typename=").append(typename).append(", ");
                sb.append("id=").append(id).append(", ");
                sb.append("name=").append(name);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        /**
         * Reads the three entries in index order and builds a Tehsil. It has no fields, so one
         * instance can serve any number of reads.
         */
        public static final class TehsilMapper implements f.b.a.j.o<Tehsil> {

            @Override
            public Tehsil a(q reader) {
                final String __typename = reader.d(FIELDS[0]);
                final int id = reader.a(FIELDS[1]);
                final String name = reader.d(FIELDS[2]);
                return new Tehsil(__typename, id, name);
            }
        }

    }

    /**
     * Same shape as Tehsil, but name is optional: its FIELDS entry is marked true, the constructor
     * stores it unchecked, and equals and hashCode handle null.
     */
    public static class Location2 {

        private transient volatile boolean hashCodeMemoized;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{
                f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()),
                f.b.a.j.n_2.f("name", "name", null, true, Collections.emptyList())
        };

        final String typename;

        final int id;

        final String name;

        /**
         * Only typename goes through g_2.a. A null name is stored as given.
         */
        public Location2(String typename, int id, String name) {
            g_2.a(typename, "__typename == null");
            this.typename = typename;
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public f.b.a.j.p marshaller() {
            return new f.b.a.j.p() {
                @Override
                public void a(r writer) {
                    writer.a(FIELDS[0], typename);
                    writer.a(FIELDS[1], Integer.valueOf(id));
                    writer.a(FIELDS[2], name);
                }
            };
        }

        public String getName() {
            return name;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Location2) {
                Location2 that = (Location2) o;
                // The name comparison is null-aware, so two locations with the same typename and
                // id and both names null are equal.
                return this.typename.equals(that.typename)
                        && this.id == that.id
                        && (this.name == null ? that.name == null : this.name.equals(that.name));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id;
                h *= 1000003;
                // A null name contributes 0, so the hash equals the product left after multiplying
                // in id, with nothing XORed on top.
                h ^= (name == null) ? 0 : name.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Location{");
                sb.append("__typename=").append(typename).append(", ");
                sb.append("id=").append(id).append(", ");
                sb.append("name=").append(name);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        /**
         * Reads typename, id and name in index order. Like TehsilMapper it holds no state.
         */
        public static final class LocationMapper implements f.b.a.j.o<Location2> {

            @Override
            public Location2 a(q reader) {
                final String __typename = reader.d(FIELDS[0]);
                final int id = reader.a(FIELDS[1]);
                final String name = reader.d(FIELDS[2]);
                return new Location2(__typename, id, name);
            }
        }

    }

    /**
     * Represents a category as a typename plus a CategoryFragments holder. Apart from the
     * typename, all category data lives in the holder.
     */
    public static class Category2 {

        private transient volatile boolean hashCodeMemoized;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        /**
         * Entry 1 reuses the __typename name with a list containing "Category". The mapper reads
         * the fragments through it, while the marshaller never indexes it and delegates to the
         * fragments' marshaller instead.
         */
        static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{
                f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                f.b.a.j.n_2.a("__typename", "__typename", Arrays.asList("Category"))
        };

        final String typename;

        /**
         * Required. equals, hashCode and the marshaller all dereference it without a test.
         */
        private final CategoryFragments fragments;

        public Category2(String typename, CategoryFragments fragments) {
            g_2.a(typename, "__typename == null");
            this.typename = typename;
            g_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Writes the typename entry, then lets the fragments write their own entries into the same
         * writer object, in that order.
         */
        public f.b.a.j.p marshaller() {
            return new f.b.a.j.p() {
                @Override
                public void a(r writer) {
                    writer.a(FIELDS[0], typename);
                    fragments.marshaller().a(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Category2) {
                Category2 that = (Category2) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Mixes in the typename hash, then the fragments hash. Here 1000003 ^ T is multiplied by
         * 1000003 and XORed with F, where F is itself computed from the held category.
         */
        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Category{");
                sb.append("__typename=").append(typename).append(", ");
                sb.append("fragments=").append(fragments);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        public CategoryFragments getFragments() {
            return fragments;
        }

        /**
         * Reads __typename, then obtains the fragments through a q.a callback. That callback
         * receives a type name alongside the reader and forwards both to CategoryFragmentsMapper.
         */
        public static final class CategoryMapper implements f.b.a.j.o<Category2> {
            /**
             * Created once per CategoryMapper and reused for every category that mapper reads.
             */
            final CategoryFragments.CategoryFragmentsMapper fragmentsMapper = new CategoryFragments.CategoryFragmentsMapper();

            @Override
            public Category2 a(q reader) {
                final String __typename = reader.d(FIELDS[0]);
                final CategoryFragments fragments = reader.a(FIELDS[1], new q.a<CategoryFragments>() {
                    @Override
                    public CategoryFragments a(String conditionalType, q reader) {
                        return fragmentsMapper.a(reader, conditionalType);
                    }
                });
                return new Category2(__typename, fragments);
            }

        }

        /**
         * Holds the package-level get.awaaz.live.feed.Category2. The fully qualified name is
         * needed because, inside this file, the simple name Category2 resolves to the enclosing
         * nested class.
         */
        public static class CategoryFragments {

            private transient volatile boolean hashCodeMemoized;

            private transient volatile String cachedToString;

            private transient volatile int cachedHashCode;

            final get.awaaz.live.feed.Category2 category;

            /**
             * The category passes through g_2.a with its message before it is stored. equals and
             * hashCode use it without a null test.
             */
            public CategoryFragments(get.awaaz.live.feed.Category2 category) {
                g_2.a(category, "category == null");
                this.category = category;
            }

            public get.awaaz.live.feed.Category2 getCategory() {
                return category;
            }


            /**
             * Writing is delegated entirely to the held category's own marshaller. If category is
             * null, nothing is written.
             */
            public f.b.a.j.p marshaller() {
                return new f.b.a.j.p() {
                    @Override
                    public void a(r writer) {
                        if (category != null) {
                            category.marshaller().a(writer);
                        }
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof CategoryFragments) {
                    CategoryFragments that = (CategoryFragments) o;
                    // Equality depends only on the held category.
                    return this.category.equals(that.category);
                }
                return false;
            }

            /**
             * The hash is 1000003 ^ C in int arithmetic, where C is the held category's hash.
             */
            @Override
            public int hashCode() {
                if (!hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= category.hashCode();
                    cachedHashCode = h;
                    hashCodeMemoized = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedToString == null) {
                    StringBuilder sb = new StringBuilder();
                    // The label reads Fragments, not CategoryFragments, so logs show the holder as
                    // Fragments{category=...}.
                    sb.append("Fragments{");
                    sb.append("category=").append(category);
                    sb.append("}");
                    cachedToString = sb.toString();
                }
                return cachedToString;
            }

            /**
             * Parses the category only when conditionalType appears in the package-level
             * Category2.POSSIBLE_TYPES. For any other type name, category stays null and is passed
             * to g_2.a with its message before construction.
             */
            public static final class CategoryFragmentsMapper implements f.b.a.j.c<CategoryFragments> {
                final get.awaaz.live.feed.Category2.CategoryMapper categoryMapper = new get.awaaz.live.feed.Category2.CategoryMapper();

                public CategoryFragments a(q reader, String conditionalType) {
                    get.awaaz.live.feed.Category2 category = null;
                    // A type name found in that list runs categoryMapper.a on the same reader. One
                    // absent from it skips the read and leaves category null.
                    if (get.awaaz.live.feed.Category2.POSSIBLE_TYPES.contains(conditionalType)) {
                        category = categoryMapper.a(reader);
                    }
                    g_2.a(category, "category == null");
                    return new CategoryFragments(category);
                }
            }

        }

    }

    /**
     * Same wrapper layout as Category2, with "Reporter" in the type-condition list and a
     * ReporterFragments holder.
     */
    public static class Reporter2 {

        private transient volatile boolean hashCodeMemoized;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        /**
         * Entry 0 is written by the marshaller, while entry 1 is used only by ReporterMapper to
         * read the fragments.
         */
        static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{
                f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                f.b.a.j.n_2.a("__typename", "__typename", Arrays.asList("Reporter"))
        };

        final String typename;

        private final ReporterFragments fragments;

        /**
         * Both the typename and the fragments go through g_2.a with their messages before being
         * stored.
         */
        public Reporter2(String typename, ReporterFragments fragments) {
            g_2.a(typename, "__typename == null");
            this.typename = typename;
            g_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Writes the typename, then hands the same writer to the fragments' marshaller, so the
         * reporter's entries follow the typename.
         */
        public f.b.a.j.p marshaller() {
            return new f.b.a.j.p() {
                @Override
                public void a(r writer) {
                    writer.a(FIELDS[0], typename);
                    fragments.marshaller().a(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Reporter2) {
                Reporter2 that = (Reporter2) o;
                // Both fields are required, so they are compared without null tests.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Reporter{");
                sb.append("__typename=").append(typename).append(", ");
                sb.append("fragments=").append(fragments);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        public ReporterFragments getFragments() {
            return fragments;
        }

        /**
         * Reads __typename first, then the fragments through a q.a callback that passes the type
         * name and reader on to ReporterFragmentsMapper.
         */
        public static final class ReporterMapper implements f.b.a.j.o<Reporter2> {
            final ReporterFragments.ReporterFragmentsMapper fragmentsMapper = new ReporterFragments.ReporterFragmentsMapper();

            @Override
            public Reporter2 a(q reader) {
                final String __typename = reader.d(FIELDS[0]);
                final ReporterFragments fragments = reader.a(FIELDS[1], new q.a<ReporterFragments>() {
                    @Override
                    public ReporterFragments a(String conditionalType, q reader) {
                        return fragmentsMapper.a(reader, conditionalType);
                    }
                });
                return new Reporter2(__typename, fragments);
            }

        }

        /**
         * Holds the package-level get.awaaz.live.feed.Reporter2, named in full because the simple
         * name Reporter2 here means the enclosing nested class.
         */
        public static class ReporterFragments {

            private transient volatile boolean hashCodeMemoized;

            private transient volatile String cachedToString;

            private transient volatile int cachedHashCode;

            final get.awaaz.live.feed.Reporter2 reporter;

            public ReporterFragments(get.awaaz.live.feed.Reporter2 reporter) {
                g_2.a(reporter, "reporter == null");
                this.reporter = reporter;
            }

            /**
             * Delegates to the held reporter's marshaller with the same writer. It writes nothing
             * when reporter is null.
             */
            public f.b.a.j.p marshaller() {
                return new f.b.a.j.p() {
                    @Override
                    public void a(r writer) {
                        if (reporter != null) {
                            reporter.marshaller().a(writer);
                        }
                    }
                };
            }

            public get.awaaz.live.feed.Reporter2 getReporter() {
                return reporter;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof ReporterFragments) {
                    ReporterFragments that = (ReporterFragments) o;
                    // Two holders are equal exactly when their held reporters are equal.
                    return this.reporter.equals(that.reporter);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= reporter.hashCode();
                    cachedHashCode = h;
                    hashCodeMemoized = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedToString == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Fragments{");
                    sb.append("reporter=").append(reporter);
                    sb.append("}");
                    cachedToString = sb.toString();
                }
                return cachedToString;
            }

            /**
             * Mirrors CategoryFragmentsMapper, using the package-level Reporter2's POSSIBLE_TYPES
             * and a Mapper class nested in that class.
             */
            public static final class ReporterFragmentsMapper implements f.b.a.j.c<ReporterFragments> {
                final get.awaaz.live.feed.Reporter2.Mapper reporterMapper = new get.awaaz.live.feed.Reporter2.Mapper();

                public ReporterFragments a(q reader, String conditionalType) {
                    get.awaaz.live.feed.Reporter2 reporter = null;
                    // A type name in that list triggers reporterMapper.a on the same reader. Any
                    // other name leaves reporter null when it reaches g_2.a.
                    if (get.awaaz.live.feed.Reporter2.POSSIBLE_TYPES.contains(conditionalType)) {
                        reporter = reporterMapper.a(reader);
                    }
                    g_2.a(reporter, "reporter == null");
                    return new ReporterFragments(reporter);
                }
            }

        }

    }

    /**
     * A two-field value: a required typename and an optional stream string.
     */
    public static class Videos {

        private transient volatile boolean hashCodeMemoized;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        /**
         * The stream entry's fourth argument is true, matching the constructor storing stream
         * unchecked.
         */
        static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{
                f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                f.b.a.j.n_2.f("stream", "stream", null, true, Collections.emptyList())
        };

        final String typename;

        final String stream;

        public Videos(String typename, String stream) {
            g_2.a(typename, "__typename == null");
            this.typename = typename;
            this.stream = stream;
        }

        /**
         * Writes typename, then stream. A null stream is passed to the writer as null.
         */
        public f.b.a.j.p marshaller() {
            return new f.b.a.j.p() {
                @Override
                public void a(r writer) {
                    writer.a(FIELDS[0], typename);
                    writer.a(FIELDS[1], stream);
                }
            };
        }

        public String getStream() {
            return stream;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Videos) {
                Videos that = (Videos) o;
                // Compares stream with the null-aware pattern, so two Videos that both lack a
                // stream are equal when their typenames match.
                return this.typename.equals(that.typename)
                        && (this.stream == null ? that.stream == null : this.stream.equals(that.stream));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                // A null stream contributes 0. For example, with stream null the hash is (1000003
                // ^ T) * 1000003 in int arithmetic, where T is the typename hash.
                h ^= (stream == null) ? 0 : stream.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Videos{");
                sb.append("__typename=").append(typename).append(", ");
                sb.append("stream=").append(stream);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        /**
         * Reads the two entries in index order. Being stateless, it is shared by every read made
         * through one NewsItemMapper.
         */
        public static final class VideosMapper implements f.b.a.j.o<Videos> {

            @Override
            public Videos a(q reader) {
                final String __typename = reader.d(FIELDS[0]);
                final String stream = reader.d(FIELDS[1]);
                return new Videos(__typename, stream);
            }
        }

    }

    /**
     * A required typename plus two optional image strings, original and preview.
     */
    public static class Thumbnails {

        private transient volatile boolean hashCodeMemoized;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        /**
         * Entry 1 has "original" as its first argument and "compressed" as its second, whereas
         * every other entry in this file repeats one name twice. The mapper and marshaller reach
         * it only by index 1.
         */
        static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{
                f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                f.b.a.j.n_2.f("original", "compressed", null, true, Collections.emptyList()),
                f.b.a.j.n_2.f("preview", "preview", null, true, Collections.emptyList())
        };

        final String typename;

        final String original;

        final String preview;

        /**
         * Only typename goes through g_2.a. Either image string may be null.
         */
        public Thumbnails(String typename, String original, String preview) {
            g_2.a(typename, "__typename == null");
            this.typename = typename;
            this.original = original;
            this.preview = preview;
        }

        /**
         * Writes the three entries in index order, passing null through for missing image strings.
         */
        public f.b.a.j.p marshaller() {
            return new f.b.a.j.p() {
                @Override
                public void a(r writer) {
                    writer.a(FIELDS[0], typename);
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
                // Both image strings are compared null-aware. A Thumbnails with only a preview
                // never equals one with only an original, even if the strings match.
                return this.typename.equals(that.typename)
                        && (this.original == null ? that.original == null : this.original.equals(that.original))
                        && (this.preview == null ? that.preview == null : this.preview.equals(that.preview));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Both image strings may be null and then add 0. With both null, the hash is ((1000003
            // ^ T) * 1000003) * 1000003 in wrapping int arithmetic, where T is the typename hash.
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (original == null) ? 0 : original.hashCode();
                h *= 1000003;
                h ^= (preview == null) ? 0 : preview.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                // Cached after the first call, printing original and preview as "null" when
                // absent.
                sb.append("Thumbnails{");
                sb.append("__typename=").append(typename).append(", ");
                sb.append("original=").append(original).append(", ");
                sb.append("preview=").append(preview);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        /**
         * Reads typename, original and preview by index 0, 1 and 2 and builds a Thumbnails without
         * further checks on the two image strings.
         */
        public static final class ThumbnailsMapper implements f.b.a.j.o<Thumbnails> {

            @Override
            public Thumbnails a(q reader) {
                final String __typename = reader.d(FIELDS[0]);
                final String original = reader.d(FIELDS[1]);
                final String preview = reader.d(FIELDS[2]);
                return new Thumbnails(__typename, original, preview);
            }
        }

    }

}
