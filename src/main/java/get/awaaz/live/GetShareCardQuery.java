/*
 * Defines a GraphQL query that asks for the share card of one poll and returns it as a single
 * string. The poll id is stored in Variables under pollId, and the document binds that variable to
 * the field argument poll_id. DataMapper reads the one string field into Data, whose constructor
 * checks it, and Data can write it back through its marshaller. hashCode and toString are cached
 * after first use.
 */
package get.awaaz.live;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GetShareCardQuery implements f.b.a.j.l_2 {
  /**
   * The name GetShareCard matches the query name in d(), not the class name.
   */
  public static final f.b.a.j.k_2 OPERATION = new f.b.a.j.k_2() {
    @Override
    public String a() {
      return "GetShareCard";
    }
  };

  private final GetShareCardQuery.Variables variables;

  public GetShareCardQuery(int pollId) {
    variables = new GetShareCardQuery.Variables(pollId);
  }

  // Hash that identifies this operation.
  @Override
  public String b() {
    return "a7de750e7c69dc85f7189e099fadce4f5b73c44c0067368f2bd5cac0166b70f6";
  }

  // GraphQL document of this operation.
  @Override
  public String d() {
    // getPollShareCard is selected as a scalar with no sub-fields. That is why Data stores it as a
    // String and DataMapper reads it with reader.d.
    return "query GetShareCard($pollId: Int!) {\n"
        + "  getPollShareCard(poll_id: $pollId)\n"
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
    // Returns the cast object itself; a Data of another type throws ClassCastException.
    GetShareCardQuery.Data typedData = (GetShareCardQuery.Data) data;
    wrapData(typedData);
    return typedData;
  }

  public GetShareCardQuery.Data wrapData(GetShareCardQuery.Data data) {
    return data;
  }

  // Variables of this operation.
  @Override
  public Variables e() {
    return variables;
  }

  // Mapper for the response data.
  @Override
  public f.b.a.j.o<GetShareCardQuery.Data> c() {
    return new GetShareCardQuery.Data.DataMapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Data implements f.b.a.j.j_2.a {
    static final f.b.a.j.n_2[] FIELDS;

    static {
      // Builds {poll_id: {kind: Variable, variableName: pollId}}. The field argument is poll_id
      // while the variable is pollId, so renaming either one here must also be done in d() and in
      // Variables.
      f.b.a.j.n_2[] fields = new f.b.a.j.n_2[1];
      f.b.a.j.u.f_2 arguments = new f.b.a.j.u.f_2<>(1);
      f.b.a.j.u.f_2 pollIdVariable = new f.b.a.j.u.f_2<>(2);
      pollIdVariable.a("kind", "Variable");
      pollIdVariable.a("variableName", "pollId");
      arguments.a("poll_id", pollIdVariable.a());
      fields[0] = f.b.a.j.n_2.f("getPollShareCard", "getPollShareCard", arguments.a(), false, Collections.emptyList());
      FIELDS = fields;
    }

    final String getPollShareCard;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(String getPollShareCard) {
      // The value goes through g_2.a, unlike the unchecked getPoll in the poll query. equals,
      // hashCode and toString then use it without null checks.
      this.getPollShareCard = f.b.a.j.u.g_2.a(getPollShareCard, "getPollShareCard == null");
    }

    public String getPollShareCard2() {
      return this.getPollShareCard;
    }

    // Marshaller that writes this data.
    @Override
    public f.b.a.j.p a() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], getPollShareCard);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetShareCardQuery.Data) {
        GetShareCardQuery.Data that = (GetShareCardQuery.Data) o;
        return this.getPollShareCard.equals(that.getPollShareCard);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: h = (1 * 1000003) ^ getPollShareCard.hashCode(). The boolean flag lets a computed
      // hash of 0 stay cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= getPollShareCard.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getPollShareCard=" + getPollShareCard
          + "}";
      }
      return $toString;
    }

    public static final class DataMapper implements f.b.a.j.o<Data> {
      @Override
      public Data a(f.b.a.j.q reader) {
        // Reads the one scalar through the same FIELDS[0] entry that the marshaller writes with.
        final String getPollShareCard = reader.d(FIELDS[0]);
        return new Data(getPollShareCard);
      }
    }
  }

  public static final class Variables extends f.b.a.j.j_2.b {
    private final int pollId;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    Variables(int pollId) {
      this.pollId = pollId;
      // The key pollId matches $pollId in the document, not the server argument name poll_id.
      this.valueMap.put("pollId", pollId);
    }

    // Variable values by name.
    @Override
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }

    // Marshaller that writes the variables.
    @Override
    public f.b.a.j.f_2 a() {
      return new f.b.a.j.f_2() {
        @Override
        public void a(f.b.a.j.g_2 writer) throws IOException {
          // Must use the same key as valueMap; the value comes from the int field.
          writer.a("pollId", Integer.valueOf(pollId));
        }
      };
    }
  }

  public static final class Builder {
    /**
     * The setter is named id, but build() passes the value on as pollId. If it is never set, it
     * stays 0.
     */
    private int id;

    Builder() {
    }

    public Builder id(int id) {
      this.id = id;
      return this;
    }

    public GetShareCardQuery build() {
      return new GetShareCardQuery(id);
    }
  }
}
