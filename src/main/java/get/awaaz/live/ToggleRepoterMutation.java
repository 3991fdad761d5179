/*
 * Describes a GraphQL mutation that sends a reporter id and a follow flag to toggleFollowReporter
 * and maps the returned reporter into immutable objects. The outer class holds the mutation text,
 * whose selection is spread from a Reporter fragment, and a Variables object for reporterId and
 * follow. Reading goes from DataMapper to ToggleFollowReporterMapper, which passes the conditional
 * type name to FragmentsMapper. FragmentsMapper fills a Reporter2 through Reporter2.Mapper only
 * when that type is in Reporter2.POSSIBLE_TYPES. Value classes cache hashCode and toString lazily
 * and rely on their fields being final.
 */
package get.awaaz.live;

import get.awaaz.live.feed.Reporter2;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ToggleRepoterMutation implements f.b.a.j.i_2<ToggleRepoterMutation.Data, ToggleRepoterMutation.Data, ToggleRepoterMutation.Variables> {
  /**
   * Matches the operation name toggleRepoter in the mutation text of d().
   */
  public static final f.b.a.j.k_2 OPERATION_NAME = new f.b.a.j.k_2() {
    @Override
    public String a() {
      return "toggleRepoter";
    }
  };

  private final ToggleRepoterMutation.Variables variables;

  /**
   * Both values are fixed for the life of the object, and every call to e() returns the same
   * Variables.
   */
  public ToggleRepoterMutation(int reporterId, boolean follow) {
    variables = new ToggleRepoterMutation.Variables(reporterId, follow);
  }

  @Override
  public f.b.a.j.k_2 a() {
    return OPERATION_NAME;
  }

  @Override
  public String d() {
    // The Reporter fragment's fields are not mapped in this class; Reporter2.Mapper reads them, so
    // the fragment text and that class must agree. The input object binds reporter_id and follow
    // to the two variables, as Data.FIELDS also records.
    return "mutation toggleRepoter($reporterId: Int!, $follow: Boolean!) {\n"
        + "  toggleFollowReporter(input: {reporter_id: $reporterId, follow: $follow}) {\n"
        + "    __typename\n"
        + "    ...Reporter\n"
        + "  }\n"
        + "}\n"
        + "fragment Reporter on Reporter {\n"
        + "  __typename\n"
        + "  id\n"
        + "  username\n"
        + "  bio\n"
        + "  name\n"
        + "  locations {\n"
        + "    __typename\n"
        + "    name\n"
        + "    id\n"
        + "  }\n"
        + "  images {\n"
        + "    __typename\n"
        + "    original: compressed\n"
        + "    preview\n"
        + "  }\n"
        + "  shareImages {\n"
        + "    __typename\n"
        + "    original\n"
        + "  }\n"
        + "  stories_published\n"
        + "  following\n"
        + "}";
  }

  @Override
  public String b() {
    return "f94caee91d1cfeaa6158922f23821d7574378dd0f55845676a2faca12dd50931";
  }

  @Override
  public ToggleRepoterMutation.Data a(ToggleRepoterMutation.Data data) {
    return data;
  }

  @Override
  public ToggleRepoterMutation.Variables e() {
    return variables;
  }

  @Override
  public f.b.a.j.o<ToggleRepoterMutation.Data> c() {
    return new Data.DataMapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The keys reporterId and follow must match the variable names in the mutation text; the map
   * keeps them in that insertion order.
   */
  public static final class Variables extends f.b.a.j.j_2.b {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int reporterId;

    private final boolean follow;

    Variables(int reporterId, boolean follow) {
      this.reporterId = reporterId;
      this.follow = follow;
      this.valueMap.put("reporterId", reporterId);
      this.valueMap.put("follow", follow);
    }

    @Override
    public Map<String, Object> b() {
      // A read-only view, so callers cannot change the variables later calls see.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f.b.a.j.f_2 a() {
      return new f.b.a.j.f_2() {
        @Override
        public void a(f.b.a.j.g_2 writer) throws IOException {
          // Writes the fields directly, in the same order as the map entries.
          writer.a("reporterId", reporterId);
          writer.a("follow", follow);
        }
      };
    }
  }

  /**
   * The mutation's result: the type name plus the fragment data, both of which are required.
   */
  public static class ToggleFollowReporter {
    public static final class ToggleFollowReporterMapper implements f.b.a.j.o<ToggleFollowReporter> {
      final ToggleRepoterMutation.ToggleFollowReporter.Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public ToggleRepoterMutation.ToggleFollowReporter a(f.b.a.j.q reader) {
        // The type name is read first. The fragment read then hands the callback a
        // conditionalType, which is forwarded so that FragmentsMapper can decide which fragment
        // applies.
        final String __typename = reader.d(FIELDS[0]);
        final ToggleRepoterMutation.ToggleFollowReporter.Fragments fragments =
            reader.a(FIELDS[1], new f.b.a.j.q.a<Fragments>() {
          @Override
          public Fragments a(String conditionalType, f.b.a.j.q reader) {
            return fragmentsMapper.a(reader, conditionalType);
          }
        });
        return new ToggleRepoterMutation.ToggleFollowReporter(__typename, fragments);
      }

    }
    /**
     * Both entries use the name __typename. The second, built with a type list holding "Reporter",
     * is the one used to read the fragments.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
        f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
        f.b.a.j.n_2.a("__typename", "__typename", Arrays.asList("Reporter"))
    };

    final String typename;

    private final Fragments fragments;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public ToggleFollowReporter(String typename, Fragments fragments) {
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.fragments = f.b.a.j.u.g_2.a(fragments, "fragments == null");
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], typename);
          // The fragment writes through the same writer, so the reporter's fields land beside
          // __typename instead of under a nested key.
          fragments.marshaller().a(writer);
        }
      };
    }

    public Fragments fragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ToggleFollowReporter) {
        ToggleFollowReporter that = (ToggleFollowReporter) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h = (1000003 ^ typename hash) * 1000003 ^ fragments hash, with int
      // overflow wrapping silently.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "ToggleFollowReporter{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return stringCache;
    }

    /**
     * Holds the data from fragment spreads; here that is only the Reporter fragment, which the
     * constructor guards against null.
     */
    public static class Fragments {
      final Reporter2 reporter;

      private transient volatile String stringCache;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public Fragments(Reporter2 reporter) {
        this.reporter = f.b.a.j.u.g_2.a(reporter, "reporter == null");
      }

      public Reporter2 reporter() {
        return this.reporter;
      }

      public f.b.a.j.p marshaller() {
        return new f.b.a.j.p() {
          @Override
          public void a(f.b.a.j.r writer) {
            if (reporter != null) {
              final f.b.a.j.p reporterFieldMarshaller =
                  reporter.marshaller();
              reporterFieldMarshaller.a(writer);
            }
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.reporter.equals(that.reporter);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= reporter.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      @Override
      public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            + "reporter=" + reporter
            + "}";
        }
        return stringCache;
      }

      public static final class FragmentsMapper implements f.b.a.j.c<Fragments> {
        /**
         * One Reporter2.Mapper is reused for every Fragments this mapper builds.
         */
        final Reporter2.Mapper reporterMapper = new Reporter2.Mapper();

        @Override
        public Fragments a(f.b.a.j.q reader, String conditionalType) {
          // reporter stays null unless conditionalType is in Reporter2.POSSIBLE_TYPES, so a
          // response of any other type reaches the null guard below with null.
          Reporter2 reporter = null;
          if (Reporter2.POSSIBLE_TYPES.contains(conditionalType)) {
            reporter = reporterMapper.a(reader);
          }
          f.b.a.j.u.g_2.a(reporter, "reporter == null");
          return new Fragments(reporter);
        }
      }
    }
  }

  /**
   * Root of the response, holding the single toggleFollowReporter object, which is required.
   */
  public static class Data implements f.b.a.j.j_2.a {
    public static final class DataMapper implements f.b.a.j.o<Data> {
      final ToggleRepoterMutation.ToggleFollowReporter.ToggleFollowReporterMapper toggleFollowReporterMapper = new ToggleRepoterMutation.ToggleFollowReporter.ToggleFollowReporterMapper();

      @Override
      public Data a(f.b.a.j.q reader) {
        final ToggleRepoterMutation.ToggleFollowReporter toggleFollowReporter = reader.a(FIELDS[0], new f.b.a.j.q.d_2<ToggleFollowReporter>() {
          @Override
          public ToggleFollowReporter a(f.b.a.j.q reader) {
            return toggleFollowReporterMapper.a(reader);
          }
        });
        return new Data(toggleFollowReporter);
      }
    }

    /**
     * The argument map nests an input object whose reporter_id entry points at the variable
     * reporterId and whose follow entry points at follow, mirroring input: {reporter_id:
     * $reporterId, follow: $follow} in the mutation text.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
        f.b.a.j.n_2.e("toggleFollowReporter", "toggleFollowReporter", new f.b.a.j.u.f_2(1)
        .a("input", new f.b.a.j.u.f_2(2)
        .a("reporter_id", new f.b.a.j.u.f_2(2)
        .a("kind", "Variable")
        .a("variableName", "reporterId")
        .a()).a("follow", new f.b.a.j.u.f_2(2)
        .a("kind", "Variable")
        .a("variableName", "follow")
        .a()).a()).a(), false, Collections.emptyList())
    };

    final ToggleRepoterMutation.ToggleFollowReporter toggleFollowReporter;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public Data(ToggleRepoterMutation.ToggleFollowReporter toggleFollowReporter) {
      this.toggleFollowReporter = f.b.a.j.u.g_2.a(toggleFollowReporter, "toggleFollowReporter == null");
    }

    @Override
    public f.b.a.j.p a() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          // The nested object is written through its own marshaller, which also writes the
          // fragment fields inline.
          writer.a(FIELDS[0], toggleFollowReporter.marshaller());
        }
      };
    }

    public ToggleFollowReporter toggleFollowReporter() {
      return this.toggleFollowReporter;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.toggleFollowReporter.equals(that.toggleFollowReporter);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Worked example: h = 1000003 ^ the hash of toggleFollowReporter, computed once and then
        // cached.
        h *= 1000003;
        h ^= toggleFollowReporter.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Data{"
          + "toggleFollowReporter=" + toggleFollowReporter
          + "}";
      }
      return stringCache;
    }
  }

  /**
   * If the setters are never called, reporterId stays at 0 and follow stays false, and build()
   * passes them on as given.
   */
  public static final class Builder {
    private int reporterId;

    private boolean follow;

    Builder() {
    }

    public Builder setReporterId(int reporterId) {
      this.reporterId = reporterId;
      return this;
    }

    public Builder setFollow(boolean follow) {
      this.follow = follow;
      return this;
    }

    public ToggleRepoterMutation build() {
      return new ToggleRepoterMutation(reporterId, follow);
    }
  }
}
