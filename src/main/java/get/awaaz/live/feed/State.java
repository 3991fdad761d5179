/*
 * Holds a state record with an optional nested language. StateMapper builds a State by reading the
 * six FIELDS entries in index order, and marshaller() writes them back in the same order.
 * __typename and name go through the constructor's "== null" check, while thumbnail and language
 * may be null. The marshaller, equals and hashCode all guard language for that reason. State and
 * Language each cache hashCode and toString lazily in volatile fields, relying on final data
 * fields.
 */
package get.awaaz.live.feed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class State implements f.b.a.j.d_2 {
    /**
     * Six entries in read and write order. The fourth argument is true only for thumbnail and
     * language, the two reference fields stored without the null check.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()), f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()), f.b.a.j.n_2.f("name", "name", null, false, Collections.emptyList()), f.b.a.j.n_2.a("featured", "featured", null, false, Collections.emptyList()), f.b.a.j.n_2.f("thumbnail", "thumbnail", null, true, Collections.emptyList()), f.b.a.j.n_2.e("language", "language", null, true, Collections.emptyList())};
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"State"}));
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    final String __typename;
    final boolean featured;
    final int id;
    final Language language;
    final String name;
    final String thumbnail;

    /**
     * One LanguageMapper per StateMapper, reused by the callback on every read.
     */
    public static final class StateMapper implements f.b.a.j.o<State> {
        final Language.LanguageMapper languageMapper = new Language.LanguageMapper();

        @Override
        public State a(f.b.a.j.q reader) {
            // intValue() and booleanValue() unbox id and featured, so a null for either throws
            // NullPointerException. language is read through a callback that passes its reader to
            // languageMapper.
            return new State(reader.d(FIELDS[0]), reader.a(FIELDS[1]).intValue(), reader.d(FIELDS[2]), reader.b(FIELDS[3]).booleanValue(), reader.d(FIELDS[4]), reader.a(FIELDS[5], new f.b.a.j.q.d_2<Language>() {
                @Override
                public Language a(f.b.a.j.q itemReader) {
                    return languageMapper.a(itemReader);
                }
            }));
        }
    }

    /**
     * Nested language with a checked typename, an int id, and isoCode and name that may be null.
     */
    public static class Language {
        /**
         * The descriptor uses "iso_code" while the Java field is isoCode; toString also prints
         * "iso_code=".
         */
        static final f.b.a.j.n_2[] FIELDS = {f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()), f.b.a.j.n_2.c("id", "id", null, false, Collections.emptyList()), f.b.a.j.n_2.f("iso_code", "iso_code", null, true, Collections.emptyList()), f.b.a.j.n_2.f("name", "name", null, true, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final int id;
        final String isoCode;
        final String __typename;
        final String name;

        public static final class LanguageMapper implements f.b.a.j.o<Language> {
            @Override
            public Language a(f.b.a.j.q reader) {
                // Arguments follow FIELDS order: typename, id, iso_code, name.
                return new Language(reader.d(FIELDS[0]), reader.a(FIELDS[1]).intValue(), reader.d(FIELDS[2]), reader.d(FIELDS[3]));
            }
        }

        public Language(String __typename, int id, String isoCode, String name) {
            this.__typename = (String) f.b.a.j.u.g_2.a((Object) __typename, "__typename == null");
            this.id = id;
            this.isoCode = isoCode;
            this.name = name;
        }

        public int id() {
            return this.id;
        }

        public String isoCode() {
            return this.isoCode;
        }

        public f.b.a.j.p marshaller() {
            return new f.b.a.j.p() {
                @Override
                public void a(f.b.a.j.r writer) {
                    writer.a(Language.FIELDS[0], Language.this.__typename);
                    writer.a(Language.FIELDS[1], Integer.valueOf(Language.this.id));
                    writer.a(Language.FIELDS[2], Language.this.isoCode);
                    writer.a(Language.FIELDS[3], Language.this.name);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Language)) {
                return false;
            }
            Language language = (Language) obj;
            // id is compared by value; isoCode and name are compared null-safely.
            if (this.__typename.equals(language.__typename) && this.id == language.id && ((this.isoCode == null ? language.isoCode == null : this.isoCode.equals(language.isoCode)) && (this.name == null ? language.name == null : this.name.equals(language.name)))) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // With typename hash h, id 3 and both strings null, the chain gives ((((h ^
                // 1000003) * 1000003) ^ 3) * 1000003) * 1000003, with int overflow wrapping.
                int hashCode = (((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.id) * 1000003) ^ (this.isoCode == null ? 0 : this.isoCode.hashCode())) * 1000003;
                this.$hashCode = (this.name == null ? 0 : this.name.hashCode()) ^ hashCode;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Language{__typename=");
                sb.append(this.__typename);
                sb.append(", id=");
                sb.append(this.id);
                sb.append(", iso_code=");
                sb.append(this.isoCode);
                sb.append(", name=");
                sb.append(this.name);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }
    }

    /**
     * name is checked alongside __typename, unlike Language.name and Reporter2.name, which may be
     * null. language is stored unchecked.
     */
    public State(String __typename, int id, String name, boolean featured, String thumbnail, Language language) {
        this.__typename = (String) f.b.a.j.u.g_2.a((Object) __typename, "__typename == null");
        this.id = id;
        this.name = (String) f.b.a.j.u.g_2.a((Object) name, "name == null");
        this.featured = featured;
        this.thumbnail = thumbnail;
        this.language = language;
    }

    public int id() {
        return this.id;
    }

    public String name() {
        return this.name;
    }

    public boolean featured() {
        return this.featured;
    }

    public String thumbnail() {
        return this.thumbnail;
    }

    public Language language() {
        return this.language;
    }

    public f.b.a.j.p marshaller() {
        return new f.b.a.j.p() {
            @Override
            public void a(f.b.a.j.r writer) {
                writer.a(State.FIELDS[0], State.this.__typename);
                writer.a(State.FIELDS[1], Integer.valueOf(State.this.id));
                writer.a(State.FIELDS[2], State.this.name);
                writer.a(State.FIELDS[3], Boolean.valueOf(State.this.featured));
                writer.a(State.FIELDS[4], State.this.thumbnail);
                // A null language writes null instead of calling marshaller(), because language is
                // the one optional nested value here.
                writer.a(State.FIELDS[5], State.this.language != null ? State.this.language.marshaller() : null);
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof State)) {
            return false;
        }
        State state = (State) obj;
        // name is compared directly because the constructor checks it. thumbnail and language use
        // null-safe comparisons.
        if (this.__typename.equals(state.__typename) && this.id == state.id && this.name.equals(state.name) && this.featured == state.featured && ((this.thumbnail == null ? state.thumbnail == null : this.thumbnail.equals(state.thumbnail)) && (this.language == null ? state.language == null : this.language.equals(state.language)))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // Folds six fields in FIELDS order. featured contributes 1231 or 1237 through
            // Boolean.hashCode. A null thumbnail or language contributes 0.
            int hashCode = (((((((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.id) * 1000003) ^ this.name.hashCode()) * 1000003) ^ Boolean.valueOf(this.featured).hashCode()) * 1000003) ^ (this.thumbnail == null ? 0 : this.thumbnail.hashCode())) * 1000003;
            this.$hashCode = (this.language == null ? 0 : this.language.hashCode()) ^ hashCode;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    @Override
    public String toString() {
        if (this.$toString == null) {
            StringBuilder sb = new StringBuilder();
            // Uses the prefix "State{"; language prints through its own cached toString, or as
            // "null".
            sb.append("State{__typename=");
            sb.append(this.__typename);
            sb.append(", id=");
            sb.append(this.id);
            sb.append(", name=");
            sb.append(this.name);
            sb.append(", featured=");
            sb.append(this.featured);
            sb.append(", thumbnail=");
            sb.append(this.thumbnail);
            sb.append(", language=");
            sb.append(this.language);
            sb.append("}");
            this.$toString = sb.toString();
        }
        return this.$toString;
    }
}
