/*
 * Defines a GraphQL mutation, userToken, that sends an FCM token to the signup field and reads
 * back __typename and token. The constructor, or Builder.build, stores the token in Variables,
 * which exposes it both as a name-to-value map and through a writer callback under the key
 * "fcmToken". Data.DataMapper parses a response by reading the signup object through a nested
 * callback that delegates to Signup.SignupMapper. Data and Signup can be written back through
 * their marshallers, which share the same $responseFields arrays as the mappers, so field indexes
 * must match in both directions. Both result classes compute toString and hashCode lazily and
 * cache them.
 */
package get.awaaz.live;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GraphQL mutation that signs up with an FCM token and returns a user token.
 */
@SuppressWarnings("all")
public final class SignupMutation implements f.b.a.j.i_2<SignupMutation.Data, SignupMutation.Data, SignupMutation.Variables> {
  /**
   * Shared name holder whose a() yields "userToken", the same name the query text in d() declares;
   * the mutation's a() returns this one instance.
   */
  public static final f.b.a.j.k_2 OPERATION_NAME = new f.b.a.j.k_2() {
    @Override
    public String a() {
      return "userToken";
    }
  };

  /**
   * Built once in the constructor, so e() hands out the same Variables object on every call.
   */
  private final Variables variables;

  public SignupMutation(String fcmToken) {
    f.b.a.j.u.g_2.a(fcmToken, "fcmToken == null");
    variables = new Variables(fcmToken);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String b() {
    return "22c3afdbd32aea0589893c736ad274ec55cab9c44b1a6604ed85e60e1dc5c8a2";
  }

  @Override
  public String d() {
    // The query declares $fcmToken as a non-null String and passes it as signup's input.fcm_token;
    // it selects __typename and token, the two fields Signup reads.
    return "mutation userToken($fcmToken: String!) {\n"
        + "  signup(input: {fcm_token: $fcmToken}) {\n"
        + "    __typename\n"
        + "    token\n"
        + "  }\n"
        + "}";
  }

  @Override
  public f.b.a.j.o<Data> c() {
    return new Data.DataMapper();
  }

  @Override
  public f.b.a.j.k_2 a() {
    return OPERATION_NAME;
  }

  @Override
  public Variables e() {
    return variables;
  }

  /**
   * Returns the parsed data unchanged, because the raw and wrapped result types are both Data.
   */
  @Override
  public Data a(Data data) {
    return data;
  }

  /**
   * Response data of the mutation, holding the <code>signup</code> field.
   */
  public static class Data implements f.b.a.j.j_2.a {
    /**
     * Holds the one descriptor for signup, with arguments nested as input, then fcm_token, then a
     * Variable reference named fcmToken, mirroring the query; index 0 is used by both the
     * marshaller and DataMapper.
     */
    static final f.b.a.j.n_2[] $responseFields = {
      f.b.a.j.n_2.e("signup", "signup", new f.b.a.j.u.f_2(1)
      .a("input", new f.b.a.j.u.f_2(1)
        .a("fcm_token", new f.b.a.j.u.f_2(2)
          .a("kind", "Variable")
          .a("variableName", "fcmToken")
        .a())
      .a())
    .a(), false, Collections.emptyList())
    };

    final Signup signup;

    /**
     * These caches are transient and volatile; since signup is final, two threads that race here
     * only compute the same string or hash twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Signup signup) {
      f.b.a.j.u.g_2.a(signup, "signup == null");
      this.signup = signup;
    }

    @Override
    public f.b.a.j.p a() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a($responseFields[0], signup.marshaller());
        }
      };
    }

    public Signup getSignup() {
      return this.signup;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "signup=" + signup
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.signup.equals(that.signup);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked example: h starts at 1 and becomes 1000003 after the multiply, so a signup hash
        // of 0 gives 1000003.
        h *= 1000003;
        h ^= signup.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements f.b.a.j.o<Data> {
      final Signup.SignupMapper signupFieldMapper = new Signup.SignupMapper();

      @Override
      public Data a(f.b.a.j.q reader) {
        // Passes a callback that reads the nested signup object by handing the reader to the
        // shared SignupMapper instance.
        final Signup signup = reader.a($responseFields[0], new f.b.a.j.q.d_2<Signup>() {
          @Override
          public Signup a(f.b.a.j.q reader) {
            return signupFieldMapper.a(reader);
          }
        });
        return new Data(signup);
      }
    }
  }

  /**
   * Result of the <code>signup</code> field: the type name and the user token.
   */
  public static class Signup {
    /**
     * Index 0 is __typename and index 1 is token; marshaller() and SignupMapper both rely on this
     * order.
     */
    static final f.b.a.j.n_2[] $responseFields = {
      f.b.a.j.n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      f.b.a.j.n_2.f("token", "token", null, false, Collections.emptyList())
    };

    final String typename;

    final String token;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Signup(String typename, String token) {
      f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.typename = typename;
      f.b.a.j.u.g_2.a(token, "token == null");
      this.token = token;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a($responseFields[0], typename);
          writer.a($responseFields[1], token);
        }
      };
    }

    public String getToken() {
      return this.token;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Signup{"
          + "__typename=" + typename + ", "
          + "token=" + token
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Signup) {
        Signup that = (Signup) o;
        return this.typename.equals(that.typename)
         && this.token.equals(that.token);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field first multiplies the running value by 1000003 and then XORs in its own hash,
        // so swapping typename and token usually changes the result.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= token.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class SignupMapper implements f.b.a.j.o<Signup> {
      @Override
      public Signup a(f.b.a.j.q reader) {
        // Reads the fields in descriptor order and passes both to the constructor, which runs
        // g_2.a on each before storing it.
        final String $typename = reader.d($responseFields[0]);
        final String token = reader.d($responseFields[1]);
        return new Signup($typename, token);
      }
    }
  }

  public static final class Variables extends f.b.a.j.j_2.b {
    /**
     * LinkedHashMap keeps insertion order, so b() lists the variables in the order they were
     * added.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String fcmToken;

    Variables(String fcmToken) {
      this.fcmToken = fcmToken;
      this.valueMap.put("fcmToken", fcmToken);
    }

    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view, so they cannot add or remove entries in valueMap.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f.b.a.j.f_2 a() {
      return new f.b.a.j.f_2() {
        @Override
        public void a(f.b.a.j.g_2 writer) throws IOException {
          // Writes the token under the same "fcmToken" key that b() uses and that the query text
          // declares.
          writer.a("fcmToken", fcmToken);
        }
      };
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    /**
     * Stays null until setFcmToken is called; build() runs g_2.a on it before calling the
     * constructor, which runs it again.
     */
    private String fcmToken;

    Builder() {
    }

    public Builder setFcmToken(String fcmToken) {
      this.fcmToken = fcmToken;
      return this;
    }

    public SignupMutation build() {
      f.b.a.j.u.g_2.a(fcmToken, "fcmToken == null");
      return new SignupMutation(fcmToken);
    }
  }
}
