/*
 * Holds a tag reference made of a typename and an int id. TagMapper reads the two FIELDS entries
 * in index order, and marshaller() writes them back in the same order. hashCode and toString are
 * computed once and cached in volatile fields.
 */
package get.awaaz.live.feed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Tag implements f.b.a.j.d_2 {
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()), f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList())};
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"Tag"}));
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final int id;
    final String __typename;

    public static final class TagMapper implements f.b.a.j.o<Tag> {
        @Override
        public Tag a(f.b.a.j.q reader) {
            // intValue() unboxes the id, so a null id from the reader throws NullPointerException.
            return new Tag(reader.d(FIELDS[0]), reader.a(FIELDS[1]).intValue());
        }
    }

    public Tag(String __typename, int id) {
        this.__typename = (String) f.b.a.j.u.g_2.a((Object) __typename, "__typename == null");
        this.id = id;
    }

    public int id() {
        return this.id;
    }

    public f.b.a.j.p marshaller() {
        return new f.b.a.j.p() {
            @Override
            public void a(f.b.a.j.r writer) {
                writer.a(Tag.FIELDS[0], Tag.this.__typename);
                writer.a(Tag.FIELDS[1], Integer.valueOf(Tag.this.id));
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Tag)) {
            return false;
        }
        Tag tag = (Tag) obj;
        // Two tags are equal only when both typename and id match.
        if (!this.__typename.equals(tag.__typename) || this.id != tag.id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // With typename hash h and id 7, the result is ((h ^ 1000003) * 1000003) ^ 7 in
            // wrapping int arithmetic.
            this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.id;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    @Override
    public String toString() {
        if (this.$toString == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Tag{__typename=");
            sb.append(this.__typename);
            sb.append(", id=");
            sb.append(this.id);
            sb.append("}");
            this.$toString = sb.toString();
        }
        return this.$toString;
    }
}
