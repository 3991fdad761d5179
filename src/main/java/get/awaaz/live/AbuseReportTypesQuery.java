/*
 * Describes one GraphQL query for the abuse report types of a location and language. The two ids
 * come from Builder or the constructor and are kept in Variables. d() gives the query text, e()
 * gives the variables, and c() gives a Data.Mapper that reads a response into Data, a list of
 * AbuseReportType entries. Each result type can write itself back through its marshaller and
 * caches its hash and string once computed.
 */
package get.awaaz.live;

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
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AbuseReportTypesQuery implements l_2 {
    /**
     * Built once in the constructor and never replaced, so e() returns the same Variables for the
     * query's whole life.
     */
    private final AbuseReportTypesQuery.Variables variables;

    /**
     * Fields left unset keep Java's default 0, so build() without any calls creates a query for
     * location 0 and language 0.
     */
    public static final class Builder {
        private int locationId;
        private int languageId;
        
        Builder() {

        }

        public AbuseReportTypesQuery.Builder languageId(int languageId) {
            this.languageId = languageId;
            return this;
        }

        public AbuseReportTypesQuery.Builder locationId(int locationId) {
            this.locationId = locationId;
            return this;
        }

        public AbuseReportTypesQuery build() {
            return new AbuseReportTypesQuery(this.locationId, this.languageId);
        }
    }

    /**
     * One entry of the getAllAbuseReportTypes list: its __typename, numeric id and description
     * text.
     */
    public static class AbuseReportType {
        final String typename;
        final int id;
        final String description;
        /**
         * The three cache fields hold derived values only. Since every other field is final, a
         * race can at worst compute the same value twice.
         */
        private transient volatile String cachedString;
        private transient volatile int cachedHash;
        private transient volatile boolean hashCodeComputed;
        /**
         * Entries are read by index elsewhere: 0 is __typename, 1 is id and 2 is description.
         * Mapper and marshaller both rely on this order.
         */
        static final n_2[] FIELDS = new n_2[]{n_2.f("__typename", "__typename", null, false, Collections.emptyList()), n_2.c("id", "id", null, false, Collections.emptyList()), n_2.f("description", "description", null, false, Collections.emptyList())};

        public static final class Mapper implements o<AbuseReportTypesQuery.AbuseReportType> {
            public AbuseReportTypesQuery.AbuseReportType a(q reader) {
                // Reads the three fields in FIELDS order and passes them straight to the
                // constructor.
                return new AbuseReportTypesQuery.AbuseReportType(reader.d(AbuseReportType.FIELDS[0]), reader.a(AbuseReportType.FIELDS[1]), reader.d(AbuseReportType.FIELDS[2]));
            }
        }

        public AbuseReportType(String typename, int id, String description) {
            f.b.a.j.u.g_2.a(typename, "__typename == null");
            this.typename = typename;
            this.id = id;
            f.b.a.j.u.g_2.a(description, "description == null");
            this.description = description;
        }

        public String getDescription() {
            return this.description;
        }

        public int getId() {
            return this.id;
        }

        /**
         * Writes the same three fields in FIELDS order, boxing id to an Integer for the writer.
         */
        public p marshaller() {
            return new p() {
                public void a(r writer) {
                    writer.a(AbuseReportType.FIELDS[0], AbuseReportType.this.typename);
                    writer.a(AbuseReportType.FIELDS[1], Integer.valueOf(AbuseReportType.this.id));
                    writer.a(AbuseReportType.FIELDS[2], AbuseReportType.this.description);
                }
            };
        }

        /**
         * Two entries are equal only when typename, id and description all match; any argument
         * that is not an AbuseReportType gives false.
         */
        public boolean equals(Object o) {
            boolean result = true;
            if (o == this) {
                return true;
            }
            if (o instanceof AbuseReportType) {
                AbuseReportType that = (AbuseReportType) o;
                if (!this.typename.equals(that.typename) || this.id != that.id || !this.description.equals(that.description)) {
                    result = false;
                }
                return result;
            }
            return false;
        }

        /**
         * Mixes the fields in the order typename, id, description: each step XORs and multiplies
         * by 1000003, with int overflow wrapping silently. The flag is set after cachedHash, so a
         * thread that sees true also sees the stored hash.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHash = (((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id) * 1000003) ^ this.description.hashCode());
                this.hashCodeComputed = true;
            }
            return this.cachedHash;
        }

        /**
         * Built on the first call and reused; the text comes from final fields, so the cached copy
         * never goes stale.
         */
        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "GetAllAbuseReportType{__typename=" + this.typename + ", id=" + this.id + ", description=" + this.description + "}";
            }
            return this.cachedString;
        }
    }

    /**
     * Top-level response of the query: the getAllAbuseReportTypes list of AbuseReportType entries.
     */
    public static class Data implements j_2.a {
        final List<AbuseReportType> abuseReportTypes;
        private transient volatile String cachedString;
        private transient volatile int cachedHash;
        private transient volatile boolean hashCodeComputed;
        static final n_2[] FIELDS;

        static {
            // location_id and language_id each map to a small map of kind Variable plus a variable
            // name. They therefore refer to $locationId and $languageId in the query text rather
            // than holding fixed values.
            f.b.a.j.u.f_2 arguments = new f.b.a.j.u.f_2<>(2);
            f.b.a.j.u.f_2 locationIdVariable = new f.b.a.j.u.f_2<>(2);
            locationIdVariable.a("kind", "Variable");
            locationIdVariable.a("variableName", "locationId");
            arguments.a("location_id", locationIdVariable.a());
            f.b.a.j.u.f_2 languageIdVariable = new f.b.a.j.u.f_2<>(2);
            languageIdVariable.a("kind", "Variable");
            languageIdVariable.a("variableName", "languageId");
            arguments.a("language_id", languageIdVariable.a());
            FIELDS = new n_2[]{n_2.d("getAllAbuseReportTypes", "getAllAbuseReportTypes", arguments.a(), false, Collections.emptyList())};
        }

        public Data(List<AbuseReportType> abuseReportTypes) {
            f.b.a.j.u.g_2.a(abuseReportTypes, "getAllAbuseReportTypes == null");
            this.abuseReportTypes = abuseReportTypes;
        }

        /**
         * Writes the list under FIELDS[0], handing each item's own marshaller to the list item
         * writer in list order.
         */
        public p a() {
            return new p() {
                public void a(r writer) {
                    writer.a(Data.FIELDS[0], Data.this.abuseReportTypes, new r.b() {
                        public void a(List items, r.a listItemWriter) {
                            for (AbuseReportType abuseReportType : (List<AbuseReportType>) items) {
                                listItemWriter.a(abuseReportType.marshaller());
                            }
                        }
                    });
                }
            };
        }

        public List<AbuseReportType> getAbuseReportTypes() {
            return this.abuseReportTypes;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                return this.abuseReportTypes.equals(((Data) o).abuseReportTypes);
            }
            return false;
        }

        /**
         * Example: an empty list has hashCode 1, so the cached hash is 1 ^ 1000003 = 1000002.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHash = (this.abuseReportTypes.hashCode() ^ 1000003);
                this.hashCodeComputed = true;
            }
            return this.cachedHash;
        }

        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "Data{getAllAbuseReportTypes=" + this.abuseReportTypes + "}";
            }
            return this.cachedString;
        }

        /**
         * Creates one AbuseReportType.Mapper per Data.Mapper and reuses it for every list item;
         * the two nested callbacks pass each item reader down to that mapper.
         */
        public static final class Mapper implements o<Data> {
            final AbuseReportType.Mapper abuseReportTypeMapper = new AbuseReportType.Mapper();

            public Data a(q reader) {
                return new Data(reader.a(Data.FIELDS[0], new q.c<AbuseReportType>() {
                    public AbuseReportType a(q.b listItemReader) {
                        return listItemReader.a(new q.d_2<AbuseReportType>() {
                            public AbuseReportType a(q reader) {
                                return Mapper.this.abuseReportTypeMapper.a(reader);
                            }
                        });
                    }
                }));
            }
        }
    }

    /**
     * Holds the two ids both as fields and in valueMap; the map keys locationId and languageId
     * match the $ names in the query text.
     */
    public static final class Variables extends j_2.b {
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        private final int locationId;
        private final int languageId;

        Variables(int locationId, int languageId) {
            this.locationId = locationId;
            this.languageId = languageId;
            this.valueMap.put("locationId", locationId);
            this.valueMap.put("languageId", languageId);
        }

        /**
         * Writes the same two values as valueMap, in the same order, boxed as Integer.
         */
        public f_2 a() {
            return new f_2() {
                public void a(g_2 writer) throws IOException {
                    writer.a("locationId", Integer.valueOf(Variables.this.locationId));
                    writer.a("languageId", Integer.valueOf(Variables.this.languageId));
                }
            };
        }

        public Map<String, Object> b() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static final k_2 OPERATION_NAME = new k_2() {
        public String a() {
            return "abuseReportTypes";
        }
    };

    public AbuseReportTypesQuery(int locationId, int languageId) {
        this.variables = new AbuseReportTypesQuery.Variables(locationId, languageId);
    }

    public String b() {
        return "041560e27b6f571bfcf9f9b0a92acdc89b47319645129a5777ccc838a3eafe60";
    }

    /**
     * The argument names location_id and language_id and the field getAllAbuseReportTypes must
     * stay in step with Data.FIELDS, and the selected fields with AbuseReportType.FIELDS.
     */
    public String d() {
        return "query abuseReportTypes($locationId: Int!, $languageId: Int!) {\n  getAllAbuseReportTypes(location_id: $locationId, language_id: $languageId) {\n    __typename\n    id\n    description\n  }\n}";
    }

    public k_2 a() {
        return OPERATION_NAME;
    }

    /**
     * Casts to Data, so any other response type raises ClassCastException; a(Data) returns its
     * argument unchanged, so the result is the input.
     */
    @Override
    public Object a(j_2.a data) {
        AbuseReportTypesQuery.Data result = (AbuseReportTypesQuery.Data) data;
        a(result);
        return result;
    }

    public AbuseReportTypesQuery.Data a(AbuseReportTypesQuery.Data data) {
        return data;
    }

    public o<AbuseReportTypesQuery.Data> c() {
        return new AbuseReportTypesQuery.Data.Mapper();
    }

    public AbuseReportTypesQuery.Variables e() {
        return this.variables;
    }

    public static Builder builder() {
        return new Builder();
    }
}
