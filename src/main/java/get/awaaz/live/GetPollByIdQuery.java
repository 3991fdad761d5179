/*
 * Defines a GraphQL query that fetches one poll by its integer id and turns the response into
 * immutable value objects. The constructor or Builder stores the id in Variables, and the
 * document, variables and response mapper are exposed through d(), e() and c(). DataMapper reads
 * the single getPoll field and hands it to GetPollMapper. GetPollMapper reads __typename and then
 * the PollItem fragment through FragmentsMapper. Each value class caches its hashCode and toString
 * after first use, and its marshaller writes the fields back in the same order they were read.
 */
package get.awaaz.live;

import get.awaaz.live.feed.PollItem;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GetPollByIdQuery implements f.b.a.j.l_2 {
  /**
   * A single shared instance returned by a(). Its name matches the query name in the document from
   * d().
   */
  public static final f.b.a.j.k_2 OPERATION = new f.b.a.j.k_2() {
    @Override
    public String a() {
      return "GetPollByIdQuery";
    }
  };

  /**
   * Set once in the constructor. e() returns this same instance on every call.
   */
  private final GetPollByIdQuery.Variables variables;

  public GetPollByIdQuery(int id) {
    variables = new GetPollByIdQuery.Variables(id);
  }

  // Hash that identifies this operation.
  @Override
  public String b() {
    return "bf1e3e4b0068709507b85d76cf0d4fa8a957d7d86569fdaa6c84e60451bd7ed7";
  }

  // GraphQL document of this operation.
  @Override
  public String d() {
    // getPoll selects only __typename and the PollItem fragment spread, so every poll field
    // arrives through Fragments.pollItem rather than on GetPoll itself. Inside the fragment,
    // compressed is aliased to original, so the response key for that image field is original.
    return "query GetPollByIdQuery($id: Int!) {\n"
        + "  getPoll(id: $id) {\n"
        + "    __typename\n"
        + "    ...PollItem\n"
        + "  }\n"
        + "}\n"
        + "fragment PollItem on Poll {\n"
        + "  __typename\n"
        + "  id\n"
        + "  type\n"
        + "  question\n"
        + "  description\n"
        + "  images {\n"
        + "    __typename\n"
        + "    preview\n"
        + "    original: compressed\n"
        + "  }\n"
        + "  open\n"
        + "  total_votes\n"
        + "  locations {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "  }\n"
        + "  categories {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "  }\n"
        + "  poll_options {\n"
        + "    __typename\n"
        + "    id\n"
        + "    image\n"
        + "    total_votes\n"
        + "    answer_text\n"
        + "  }\n"
        + "  my_vote {\n"
        + "    __typename\n"
        + "    id\n"
        + "    poll_id\n"
        + "    poll_option_id\n"
        + "  }\n"
        + "}";
  }

  // Operation name.
  @Override
  public f.b.a.j.k_2 a() {
    return OPERATION;
  }

  // Wraps the parsed response data.
  @Override
  public Object a(f.b.a.j.j_2.a data) {
    // The cast assumes data came from the mapper returned by c(); any other Data type throws
    // ClassCastException. The method returns typedData itself, not the value wrapData returns.
    GetPollByIdQuery.Data typedData = (GetPollByIdQuery.Data) data;
    wrapData(typedData);
    return typedData;
  }

  public GetPollByIdQuery.Data wrapData(GetPollByIdQuery.Data data) {
    return data;
  }

  // Variables of this operation.
  @Override
  public Variables e() {
    return variables;
  }

  // Mapper for the response data.
  @Override
  public f.b.a.j.o<GetPollByIdQuery.Data> c() {
    // Returns a fresh mapper on each call. Each DataMapper holds its own GetPollMapper, and
    // through it its own FragmentsMapper and PollItem.Mapper.
    return new GetPollByIdQuery.Data.DataMapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Data implements f.b.a.j.j_2.a {
    static final f.b.a.j.n_2[] FIELDS;

    static {
      // Builds the argument map {id: {kind: Variable, variableName: id}}, which ties the getPoll
      // field's id argument to the $id variable in the document. DataMapper reads with FIELDS[0]
      // and the marshaller writes with it, so both sides depend on this one entry.
      f.b.a.j.n_2[] fields = new f.b.a.j.n_2[1];
      f.b.a.j.u.f_2 arguments = new f.b.a.j.u.f_2<>(1);
      f.b.a.j.u.f_2 idVariable = new f.b.a.j.u.f_2<>(2);
      idVariable.a("kind", "Variable");
      idVariable.a("variableName", "id");
      arguments.a("id", idVariable.a());
      fields[0] = f.b.a.j.n_2.e("getPoll", "getPoll", arguments.a(), true, Collections.emptyList());
      FIELDS = fields;
    }

    /**
     * May be null. The constructor does not check it, and equals, hashCode and the marshaller each
     * handle the null case.
     */
    final GetPollByIdQuery.GetPoll getPoll;

    /**
     * Caches for toString and hashCode. Because they are volatile, a value cached by one thread is
     * seen by others. Racing threads may each compute the value, but they get the same result
     * because getPoll is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(GetPollByIdQuery.GetPoll getPoll) {
      this.getPoll = getPoll;
    }

    public GetPollByIdQuery.GetPoll getPoll2() {
      return getPoll;
    }

    // Marshaller that writes this data.
    @Override
    public f.b.a.j.p a() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          // A null getPoll is still written, as a null marshaller, rather than skipped.
          writer.a(FIELDS[0], getPoll != null ? getPoll.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetPollByIdQuery.Data) {
        GetPollByIdQuery.Data that = (GetPollByIdQuery.Data) o;
        return ((this.getPoll == null) ? (that.getPoll == null) : this.getPoll.equals(that.getPoll));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: with getPoll null, h = (1 * 1000003) ^ 0 = 1000003. The boolean flag, not a
      // zero test, marks the cache as filled, so a real hash of 0 is cached too.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getPoll == null) ? 0 : getPoll.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getPoll=" + getPoll
          + "}";
      }
      return $toString;
    }

    public static final class DataMapper implements f.b.a.j.o<Data> {
      /**
       * Created once per DataMapper and reused for every getPoll object that this mapper reads.
       */
      final GetPollByIdQuery.GetPoll.GetPollMapper getPollFieldMapper = new GetPollByIdQuery.GetPoll.GetPollMapper();

      @Override
      public Data a(f.b.a.j.q reader) {
        // The nested getPoll object is parsed by this callback, which delegates to the shared
        // getPollFieldMapper.
        final GetPollByIdQuery.GetPoll getPoll = reader.a(FIELDS[0], new f.b.a.j.q.d_2<GetPollByIdQuery.GetPoll>() {
          @Override
          public GetPollByIdQuery.GetPoll a(f.b.a.j.q reader) {
            return getPollFieldMapper.a(reader);
          }
        });
        return new Data(getPoll);
      }
    }
  }

  public static class GetPoll {
    /**
     * FIELDS[0] is the plain __typename string. FIELDS[1] uses the same key but carries the type
     * list containing Poll. GetPollMapper reads FIELDS[1] through a callback that receives the
     * concrete type name.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[] {
      f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      f.b.a.j.n_2.a("__typename", "__typename", Arrays.asList("Poll"))
    };

    final String typename;

    final GetPollByIdQuery.GetPoll.Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetPoll(String typename, GetPollByIdQuery.GetPoll.Fragments fragments) {
      // Both arguments go through the same g_2.a check, each with a message naming its field.
      // After that, marshaller, equals and hashCode use them without null tests.
      this.typename = f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.fragments = f.b.a.j.u.g_2.a(fragments, "fragments == null");
    }

    public GetPollByIdQuery.GetPoll.Fragments fragments() {
      return this.fragments;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          // Writes __typename first, then passes the same writer to the fragments' marshaller. The
          // fragment fields therefore land at this object's level, not under a separate key.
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
      if (o instanceof GetPollByIdQuery.GetPoll) {
        GetPollByIdQuery.GetPoll that = (GetPollByIdQuery.GetPoll) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XOR-ing: h = (((1 * 1000003) ^
      // typename.hashCode()) * 1000003) ^ fragments.hashCode(). int overflow wraps silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetPoll{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static class Fragments {
      /**
       * The only fragment in this query's selection. It holds every poll field selected by the
       * document.
       */
      final PollItem pollItem;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(PollItem pollItem) {
        this.pollItem = f.b.a.j.u.g_2.a(pollItem, "pollItem == null");
      }

      public PollItem pollItem() {
        return this.pollItem;
      }

      public f.b.a.j.p marshaller() {
        return new f.b.a.j.p() {
          @Override
          public void a(f.b.a.j.r writer) {
            if (pollItem != null) {
              pollItem.marshaller().a(writer);
            }
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof GetPollByIdQuery.GetPoll.Fragments) {
          GetPollByIdQuery.GetPoll.Fragments that = (GetPollByIdQuery.GetPoll.Fragments) o;
          return this.pollItem.equals(that.pollItem);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= pollItem.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "pollItem=" + pollItem
            + "}";
        }
        return $toString;
      }

      public static final class FragmentsMapper implements f.b.a.j.c<Fragments> {
        final PollItem.Mapper pollItemFieldMapper = new PollItem.Mapper();

        @Override
        public Fragments a(f.b.a.j.q reader, String typename) {
          PollItem pollItem = null;
          // The fragment is parsed only when the response type name is listed in
          // PollItem.POSSIBLE_TYPES. Otherwise pollItem stays null and reaches the same g_2.a
          // check the constructor uses.
          if (PollItem.POSSIBLE_TYPES.contains(typename)) {
            pollItem = pollItemFieldMapper.a(reader);
          }
          return new Fragments(
            f.b.a.j.u.g_2.a(pollItem, "pollItem == null")
          );
        }
      }
    }

    public static final class GetPollMapper implements f.b.a.j.o<GetPoll> {
      final GetPollByIdQuery.GetPoll.Fragments.FragmentsMapper fragmentsFieldMapper = new GetPollByIdQuery.GetPoll.Fragments.FragmentsMapper();

      @Override
      public GetPoll a(f.b.a.j.q reader) {
        // __typename is read before the fragments. The FIELDS[1] callback then receives the type
        // name as conditionalType, and FragmentsMapper uses it to decide whether to parse
        // PollItem.
        final String __typename = reader.d(FIELDS[0]);
        final GetPollByIdQuery.GetPoll.Fragments fragments = reader.a(FIELDS[1], new f.b.a.j.q.a<GetPollByIdQuery.GetPoll.Fragments>() {
          @Override
          public GetPollByIdQuery.GetPoll.Fragments a(String conditionalType, f.b.a.j.q reader) {
            return fragmentsFieldMapper.a(reader, conditionalType);
          }
        });
        return new GetPoll(__typename, fragments);
      }
    }
  }

  public static final class Variables extends f.b.a.j.j_2.b {
    private final int id;

    /**
     * Insertion-ordered map holding the single entry id. It is transient, so Java serialization of
     * Variables skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    Variables(int id) {
      this.id = id;
      // The key must match $id in the document. id is boxed to Integer when stored.
      this.valueMap.put("id", id);
    }

    // Variable values by name.
    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view; any attempt to modify it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    // Marshaller that writes the variables.
    @Override
    public f.b.a.j.f_2 a() {
      return new f.b.a.j.f_2() {
        @Override
        public void a(f.b.a.j.g_2 writer) throws IOException {
          // Writes the id under the same key as valueMap, taking it from the int field rather than
          // from the map.
          writer.a("id", Integer.valueOf(id));
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Stays 0 if id(int) is never called, so build() then creates a query for poll 0.
     */
    private int id;

    Builder() {
    }

    public Builder id(int id) {
      this.id = id;
      return this;
    }

    public GetPollByIdQuery build() {
      return new GetPollByIdQuery(id);
    }
  }
}
