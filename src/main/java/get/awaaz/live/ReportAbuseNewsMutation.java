/*
 * Describes a GraphQL mutation that files an abuse report against a news item, carrying two
 * integer IDs and reading back a single boolean result. A caller builds it with builder() or the
 * constructor, which stores the IDs once in Variables. The framework then writes those variables,
 * sends the text from d(), and turns the response into Data through the mapper returned by c().
 * Data.FIELDS describes the same field and arguments as the text in d(), so the two must change
 * together.
 */
package get.awaaz.live;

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
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ReportAbuseNewsMutation implements i_2<ReportAbuseNewsMutation.Data, ReportAbuseNewsMutation.Data, ReportAbuseNewsMutation.Variables> {
    /**
     * Shared by every instance; its a() returns the operation name that follows the mutation
     * keyword in d().
     */
    public static final k_2 OPERATION_NAME = new k_2() {
        @Override
        public String a() {
            return "reportAbuseNews";
        }
    };
    
    private final Variables variables;

    /**
     * IDs that are never set keep the int default 0, so build() always succeeds; a report built
     * with no setter calls sends 0 for both variables.
     */
    public static final class Builder {
        private int abuseTypeId;
        private int newsId;
        
        Builder() {
        }
        
        public Builder setAbuseTypeId(int abuseTypeId) {
            this.abuseTypeId = abuseTypeId;
            return this;
        }
        
        public Builder setNewsId(int newsId) {
            this.newsId = newsId;
            return this;
        }
        
        public ReportAbuseNewsMutation build() {
            return new ReportAbuseNewsMutation(this.abuseTypeId, this.newsId);
        }
    }
    
    public static final class Variables extends j_2.b {
        /**
         * Insertion order fixes the map order as abuseTypeId then newsId; transient leaves it out
         * of default Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        private final int abuseTypeId;
        private final int newsId;
        
        Variables(int abuseTypeId, int newsId) {
            this.abuseTypeId = abuseTypeId;
            this.newsId = newsId;
            this.valueMap.put("abuseTypeId", Integer.valueOf(abuseTypeId));
            this.valueMap.put("newsId", Integer.valueOf(newsId));
        }
        
        @Override
        public f_2 a() {
            // Writes the same two values in the same order as the map, reading the final fields
            // rather than valueMap.
            return new f_2() {
                @Override
                public void a(g_2 writer) throws IOException {
                    writer.a("abuseTypeId", Integer.valueOf(Variables.this.abuseTypeId));
                    writer.a("newsId", Integer.valueOf(Variables.this.newsId));
                }
            };
        }
        
        @Override
        public Map<String, Object> b() {
            // Read-only view: any put on the returned map throws UnsupportedOperationException, so
            // callers cannot change the variables.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }
    
    public static class Data implements j_2.a {
        /**
         * One response field, createAbuseReport, whose input object binds news_item_id to variable
         * newsId and abuse_report_type_id to variable abuseTypeId, as in d(); each builder's count
         * equals the entries put into it.
         */
        static final n_2[] FIELDS = new n_2[]{n_2.a("createAbuseReport", "createAbuseReport", new f.b.a.j.u.f_2(1).a("input", new f.b.a.j.u.f_2(2).a("news_item_id", new f.b.a.j.u.f_2(2).a("kind", "Variable").a("variableName", "newsId").a()).a("abuse_report_type_id", new f.b.a.j.u.f_2(2).a("kind", "Variable").a("variableName", "abuseTypeId").a()).a()).a(), false, Collections.emptyList())};
        final boolean createAbuseReport;
        /**
         * Caches filled on first use; volatile makes a stored value visible to other threads, and
         * because createAbuseReport is final a race at worst computes the same value twice.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;
        
        public Data(boolean createAbuseReport) {
            this.createAbuseReport = createAbuseReport;
        }
        
        @Override
        public p a() {
            return new p() {
                @Override
                public void a(r writer) {
                    writer.a(Data.FIELDS[0], Boolean.valueOf(Data.this.createAbuseReport));
                }
            };
        }
        
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                if (this.createAbuseReport == that.createAbuseReport) {
                    return true;
                }
                return false;
            }
            return false;
        }
        
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Example: true gives 1000003 ^ 1231 = 1001100 and false gives 1000003 ^ 1237 =
                // 1001110; the flag is set after the value so a thread that sees it true also sees
                // the stored hash.
                this.cachedHashCode = 1000003 ^ Boolean.valueOf(this.createAbuseReport).hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
        
        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{createAbuseReport=" + this.createAbuseReport + "}";
            }
            return this.cachedToString;
        }
        
        public static final class Mapper implements o<Data> {
            @Override
            public Data a(q reader) {
                // Reads the boolean from the only entry of FIELDS.
                return new Data(reader.b(Data.FIELDS[0]));
            }
        }
    }
    
    public ReportAbuseNewsMutation(int abuseTypeId, int newsId) {
        this.variables = new Variables(abuseTypeId, newsId);
    }
    
    @Override
    public String b() {
        return "8ac1afa2ee37d6b2096b262264e4424d37e0d7a330228db4dcf9d080272b338f";
    }
    
    @Override
    public String d() {
        return "mutation reportAbuseNews($abuseTypeId: Int!, $newsId: Int!) {\n  createAbuseReport(input: {news_item_id: $newsId, abuse_report_type_id: $abuseTypeId})\n}";
    }
    
    /**
     * The returned data type is the parsed type, so no conversion is needed.
     */
    @Override
    public Data a(Data data) {
        return data;
    }
    
    @Override
    public o<Data> c() {
        return new Data.Mapper();
    }
    
    @Override
    public k_2 a() {
        return OPERATION_NAME;
    }
    
    @Override
    public Variables e() {
        return this.variables;
    }
    
    public static Builder builder() {
        return new Builder();
    }
}
