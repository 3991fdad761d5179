/*
 * Describes one GraphQL mutation that sends a single string variable, packages, and reads back one
 * boolean field, uploadUserMetadata. A caller builds it through the constructor or Builder, which
 * wrap the string in Variables. The operation then supplies its fixed identifier, document text,
 * name, variables and a DataMapper. DataMapper reads a response into an immutable Data, and
 * Data.a() writes that field back out through the same FIELDS entry. The key "packages" must match
 * in QUERY_DOCUMENT, Variables and FIELDS.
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

public final class InstallPackagesMutation implements i_2<InstallPackagesMutation.Data, InstallPackagesMutation.Data, InstallPackagesMutation.Variables> {
  public static final String OPERATION_ID = "2276c43dc5e604d70c5cc9a47934ad20b272502a3f42bbebd9474452d8aa1d2d";

  public static final String QUERY_DOCUMENT = "mutation installPackages($packages: String!) {\n"
      + "  uploadUserMetadata(input: {appsList: $packages})\n"
      + "}";

  /**
   * Returns "installPackages", the same name the mutation carries in QUERY_DOCUMENT.
   */
  public static final k_2 OPERATION_NAME = new k_2() {
    @Override
    public String a() {
      return "installPackages";
    }
  };

  private final Variables variables;

  public InstallPackagesMutation(String packages) {
    f.b.a.j.u.g_2.a(packages, "packages == null");
    variables = new Variables(packages);
  }

  @Override
  public String b() {
    return OPERATION_ID;
  }

  @Override
  public String d() {
    return QUERY_DOCUMENT;
  }

  /**
   * The response type and the result type are both Data, so the response is returned unchanged.
   */
  @Override
  public Data a(Data data) {
    return data;
  }

  @Override
  public o<Data> c() {
    return new Data.DataMapper();
  }

  @Override
  public InstallPackagesMutation.Variables e() {
    return variables;
  }

  @Override
  public k_2 a() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String packages;

    Builder() {
    }

    public Builder packages(String packages) {
      this.packages = packages;
      return this;
    }

    /**
     * Runs the same null check as the constructor, with the same message, before constructing.
     */
    public InstallPackagesMutation build() {
      f.b.a.j.u.g_2.a(packages, "packages == null");
      return new InstallPackagesMutation(packages);
    }
  }

  public static final class Variables extends j_2.b {
    private final String packages;

    /**
     * Insertion-ordered map holding the one variable for b(). It is transient, so Java
     * serialization leaves it out while packages stays in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String packages) {
      this.packages = packages;
      this.valueMap.put("packages", packages);
    }

    /**
     * Gives callers a read-only view, so they cannot add or replace variables.
     */
    @Override
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f_2 a() {
      return new f_2() {
        @Override
        public void a(g_2 writer) throws IOException {
          // Writes under the key "packages", matching $packages in QUERY_DOCUMENT.
          writer.a("packages", packages);
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements j_2.a {
    static final n_2[] FIELDS;

    static {
      // Builds the argument tree {input: {appsList: {kind: Variable, variableName: packages}}}.
      // This mirrors uploadUserMetadata(input: {appsList: $packages}) in the document, so the
      // field refers to the variable instead of a fixed value.
      f.b.a.j.u.f_2 arguments = new f.b.a.j.u.f_2<>(1);
      f.b.a.j.u.f_2 input = new f.b.a.j.u.f_2<>(1);
      f.b.a.j.u.f_2 packagesVariable = new f.b.a.j.u.f_2<>(2);
      packagesVariable.a("kind", "Variable");
      packagesVariable.a("variableName", "packages");
      input.a("appsList", packagesVariable.a());
      arguments.a("input", input.a());
      FIELDS = new n_2[] {
        n_2.a("uploadUserMetadata", "uploadUserMetadata", arguments.a(), false, Collections.emptyList())
      };
    }

    final boolean uploadUserMetadata;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(boolean uploadUserMetadata) {
      this.uploadUserMetadata = uploadUserMetadata;
    }

    @Override
    public p a() {
      return new p() {
        @Override
        public void a(r writer) {
          writer.a(FIELDS[0], uploadUserMetadata);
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
        return (this.uploadUserMetadata == that.uploadUserMetadata);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached. $hashCode is written before the volatile flag, so a thread that
      // sees the flag also sees the value. Example: true gives 1*1000003 = 1000003, XOR 1231 =
      // 1001100; false XORs 1237 to give 1001110.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= Boolean.valueOf(uploadUserMetadata).hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "uploadUserMetadata=" + uploadUserMetadata
          + "}";
      }
      return $toString;
    }

    public static final class DataMapper implements o<Data> {
      @Override
      public Data a(q reader) {
        // Reads through FIELDS[0], the entry Data.a() also writes with, so reading and writing
        // agree on the field name and its arguments.
        final boolean uploadUserMetadata = reader.b(FIELDS[0]);
        return new Data(uploadUserMetadata);
      }
    }
  }
}
