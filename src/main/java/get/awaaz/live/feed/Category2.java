/*
 * Holds one category record as an immutable value. CategoryMapper reads its six fields in the
 * index order of FIELDS and passes them to the constructor, and marshaller writes them back in
 * that same order. equals, hashCode and toString cover all six fields, and the last two keep their
 * result after the first call.
 */
package get.awaaz.live.feed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import f.b.a.j.p;
import f.b.a.j.q;
import f.b.a.j.r;

public class Category2 implements f.b.a.j.d_2 
{
    /**
     * marshaller and CategoryMapper both address entries by index 0 to 5, so the order of this
     * array fixes the order in which values are written and read.
     */
    static final f.b.a.j.n_2[] FIELDS;

    public static final List<String> POSSIBLE_TYPES;
    /**
     * Lazy caches for toString and hashCode. Every data field is final, so a cached value never
     * goes stale once it is set.
     */
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;
    final String __typename;
    final int id;
    final String name;
    final Integer position;
    final String thumbnail;
    final boolean following;

    static {
        // The fourth argument is true for name, position and thumbnail, the three fields that
        // equals and hashCode guard for null. It is false for __typename, id and following.
        FIELDS = new f.b.a.j.n_2[] { f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()), f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()), f.b.a.j.n_2.f("name", "name", null, true, Collections.emptyList()), f.b.a.j.n_2.c("position", "position", null, true, Collections.emptyList()), f.b.a.j.n_2.f("thumbnail", "thumbnail", null, true, Collections.emptyList()), f.b.a.j.n_2.a("following", "following", null, false, Collections.emptyList()) };
        POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Category"));
    }

    public Category2 ( final String __typename, final int id, final String name, final Integer position, final String thumbnail, final boolean following) {
        // Only __typename goes through g_2.a. equals and hashCode call its equals and hashCode
        // with no null check.
        this.__typename = f.b.a.j.u.g_2.a(__typename, "__typename == null");
        this.id = id;
        this.name = name;
        this.position = position;
        this.thumbnail = thumbnail;
        this.following = following;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public f.b.a.j.p marshaller() {
        return new p() {
            @Override
            public void a( r writer) {
                writer.a(Category2.FIELDS[0], __typename);
                writer.a(Category2.FIELDS[1], Integer.valueOf(id));
                writer.a(Category2.FIELDS[2], name);
                writer.a(Category2.FIELDS[3], position);
                writer.a(Category2.FIELDS[4], thumbnail);
                writer.a(Category2.FIELDS[5], Boolean.valueOf(following));
            }
        };
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Category2) {
            final Category2 that = (Category2)o;
            // Nullable fields compare through a null-aware ternary, so two null names count as
            // equal. id and following compare with ==.
            return this.__typename.equals(that.__typename) && this.id == that.id && ((this.name == null) ? (that.name == null) : this.name.equals(that.name)) && ((this.position == null) ? (that.position == null) : this.position.equals(that.position)) && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail)) && this.following == that.following;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // cachedHashCode is written before the volatile hashCodeComputed flag, so a thread that
        // sees the flag as true also sees the stored value. Threads that race here may each
        // compute the hash, but the final fields give them all the same result.
        if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            // Each round multiplies by 1000003 and then XORs in one field, and a null field adds
            // 0. Any h above 2147 overflows when multiplied by 1000003 and wraps modulo 2^32.
            h ^= this.id;
            h *= 1000003;
            h ^= ((this.name == null) ? 0 : this.name.hashCode());
            h *= 1000003;
            h ^= ((this.position == null) ? 0 : this.position.hashCode());
            h *= 1000003;
            h ^= ((this.thumbnail == null) ? 0 : this.thumbnail.hashCode());
            h *= 1000003;
            h ^= Boolean.valueOf(this.following).hashCode();
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        // The prefix is Category, not the class name. The string is built once and then reused.
        if (this.cachedToString == null) {
            this.cachedToString = "Category{__typename=" + this.__typename + ", id=" + this.id + ", name=" + this.name + ", position=" + this.position + ", thumbnail=" + this.thumbnail + ", following=" + this.following + "}";
        }
        return this.cachedToString;
    }

    public static final class CategoryMapper implements f.b.a.j.o<Category2> {
        @Override
        public Category2 a(final q reader) {
            final String __typename = reader.d(Category2.FIELDS[0]);
            // Reads indices 0 to 5 in the same order marshaller writes them, then hands all six
            // values to the constructor.
            final int id = reader.a(Category2.FIELDS[1]);
            final String name = reader.d(Category2.FIELDS[2]);
            final Integer position = reader.a(Category2.FIELDS[3]);
            final String thumbnail = reader.d(Category2.FIELDS[4]);
            final boolean following = reader.b(Category2.FIELDS[5]);
            return new Category2(__typename, id, name, position, thumbnail, following);
        }
    }

}
