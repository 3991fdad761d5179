/*
 * Describes one GraphQL login mutation: the query text, its name and a fixed identifier, the
 * variables sent with it, and the typed result read back from a response. Callers build an
 * instance through Builder, which wraps each of the four inputs and hands them to the constructor,
 * where Variables copies the present ones into an ordered map and a writer. On the way back,
 * DataMapper reads the login field, LoginMapper reads its scalars and user_account, and
 * UserAccountMapper reads __typename and then the User fragment, which FragmentsMapper maps into
 * User2 when the reported type matches. Data, Login, UserAccount and Fragments hold only final
 * fields and cache their toString and hashCode.
 */
package get.awaaz.live;

import f.b.a.j.c;
import f.b.a.j.e_2;
import f.b.a.j.g_2;
import f.b.a.j.n_2;
import f.b.a.j.u.f_2;
import get.awaaz.live.feed.User2;
import get.awaaz.live.enums.AuthCodeGrant;
import get.awaaz.live.enums.SignedPayload;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LoginMutation implements f.b.a.j.i_2<LoginMutation.Data, LoginMutation.Data, LoginMutation.Variables> {
  /**
   * The mutation passes cityId as location_id and trucallerLogin as truecaller_login, and pulls
   * the user through the User fragment defined in the same string; these variable names must match
   * the keys Variables writes and the names listed in Data.FIELDS.
   */
  public static final String OPERATION_DEFINITION = "mutation Login($fcmToken: String, $cityId: Int, $accountKit: AccountKitLoginInput, $trucallerLogin: TruecallerLoginInput) {\n"
      + "  login(input: {fcm_token: $fcmToken, location_id: $cityId, account_kit_login: $accountKit, truecaller_login: $trucallerLogin}) {\n"
      + "    __typename\n"
      + "    fcm_token\n"
      + "    token\n"
      + "    user_account {\n"
      + "      __typename\n"
      + "      ...User\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment User on UserAccount {\n"
      + "  __typename\n"
      + "  first_name\n"
      + "  last_name\n"
      + "  phone_number\n"
      + "  age\n"
      + "  gender\n"
      + "  country_code\n"
      + "  location_id\n"
      + "  images {\n"
      + "    __typename\n"
      + "    compressed\n"
      + "    preview\n"
      + "  }\n"
      + "  location {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    state {\n"
      + "      __typename\n"
      + "      id\n"
      + "      name\n"
      + "      language {\n"
      + "        __typename\n"
      + "        id\n"
      + "        iso_code\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final String OPERATION_ID = "2482dc6add22553e37c4ab303ff373bb2dbad0c8c6ed9f80c20de162595af4f3";

  /**
   * Anonymous instance whose a() always yields "Login", the operation name used in the text above;
   * a() on the mutation returns this one shared object.
   */
  public static final f.b.a.j.k_2 OPERATION_NAME = new f.b.a.j.k_2() {
    @Override
    public String a() {
      return "Login";
    }
  };

  private final LoginMutation.Variables variables;

  /**
   * Each argument is passed to g_2.a with a message naming it before anything is stored, then all
   * four go unchanged into one Variables instance that e() returns for the life of the mutation.
   */
  public LoginMutation(e_2<String> fcmToken, e_2<Integer> cityId,
      e_2<AuthCodeGrant> accountKit,
      e_2<SignedPayload> trucallerLogin) {
    f.b.a.j.u.g_2.a(fcmToken, "fcmToken == null");
    f.b.a.j.u.g_2.a(cityId, "cityId == null");
    f.b.a.j.u.g_2.a(accountKit, "accountKit == null");
    f.b.a.j.u.g_2.a(trucallerLogin, "trucallerLogin == null");
    this.variables = new LoginMutation.Variables(fcmToken, cityId, accountKit, trucallerLogin);
  }

  @Override
  public String b() {
    return OPERATION_ID;
  }

  @Override
  public String d() {
    return OPERATION_DEFINITION;
  }

  @Override
  public LoginMutation.Variables e() {
    return variables;
  }

  @Override
  public f.b.a.j.k_2 a() {
    return OPERATION_NAME;
  }

  @Override
  public f.b.a.j.o<LoginMutation.Data> c() {
    // A new DataMapper, and with it a fresh chain of nested mappers, is built on each call.
    return new LoginMutation.Data.DataMapper();
  }

  @Override
  public LoginMutation.Data a(LoginMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field starts as the value of the no-argument e_2.a() and is replaced only when its setter
   * runs; calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private e_2<String> fcmToken = f.b.a.j.e_2.a();

    private e_2<Integer> cityId = f.b.a.j.e_2.a();

    private e_2<AuthCodeGrant> accountKit = f.b.a.j.e_2.a();

    private e_2<SignedPayload> trucallerLogin = f.b.a.j.e_2.a();

    Builder() {
    }

    public Builder fcmToken(String fcmToken) {
      this.fcmToken = e_2.a(fcmToken);
      return this;
    }

    public Builder cityId(Integer cityId) {
      this.cityId = e_2.a(cityId);
      return this;
    }

    public Builder accountKit(AuthCodeGrant accountKit) {
      this.accountKit = e_2.a(accountKit);
      return this;
    }

    public Builder trucallerLogin(SignedPayload trucallerLogin) {
      this.trucallerLogin = e_2.a(trucallerLogin);
      return this;
    }

    /**
     * The builder is left unchanged, so build() can be called again to make a separate mutation
     * from the same settings.
     */
    public LoginMutation build() {
      return new LoginMutation(fcmToken, cityId, accountKit, trucallerLogin);
    }
  }

  /**
   * Holds the four wrappers and, for each one whose flag b is set, its value a under the variable
   * name used in the operation text.
   */
  public static final class Variables extends f.b.a.j.j_2.b {
    private final e_2<String> fcmToken;

    private final e_2<Integer> cityId;

    private final e_2<AuthCodeGrant> accountKit;

    private final e_2<SignedPayload> trucallerLogin;

    /**
     * LinkedHashMap keeps insertion order, which the constructor fixes as fcmToken, cityId,
     * accountKit, trucallerLogin; transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(e_2<String> fcmToken,
        e_2<Integer> cityId,
        e_2<AuthCodeGrant> accountKit,
        e_2<SignedPayload> trucallerLogin) {
      this.fcmToken = fcmToken;
      this.cityId = cityId;
      this.accountKit = accountKit;
      this.trucallerLogin = trucallerLogin;
      // Only wrappers with b set get an entry; for example, if only cityId's wrapper has b set
      // with a = 5, the map ends up as {cityId=5} and the other three names are absent rather than
      // mapped to null.
      if (fcmToken.b) {
        this.valueMap.put("fcmToken", fcmToken.a);
      }
      if (cityId.b) {
        this.valueMap.put("cityId", cityId.a);
      }
      if (accountKit.b) {
        this.valueMap.put("accountKit", accountKit.a);
      }
      if (trucallerLogin.b) {
        this.valueMap.put("trucallerLogin", trucallerLogin.a);
      }
    }

    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view, so they cannot add or drop variables, though the view
      // follows the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f.b.a.j.f_2 a() {
      // Writes the same entries, in the same order and under the same flag checks as the map; the
      // two enum-typed inputs are written as the result of their own a() instead of the object,
      // and as null when a is null.
      return new f.b.a.j.f_2() {
        @Override
        public void a(g_2 writer) throws IOException {
          if (fcmToken.b) {
            writer.a("fcmToken", (String) fcmToken.a);
          }
          if (cityId.b) {
            writer.a("cityId", (Integer) cityId.a);
          }
          if (accountKit.b) {
            writer.a("accountKit", accountKit.a != null ? ((AuthCodeGrant) accountKit.a).a() : null);
          }
          if (trucallerLogin.b) {
            writer.a("trucallerLogin", trucallerLogin.a != null ? ((SignedPayload) trucallerLogin.a).a() : null);
          }
        }
      };
    }
  }

  public static class Data implements f.b.a.j.j_2.a {
    /**
     * Describes the single top-level login field; its input argument maps each GraphQL input key
     * to a variable reference, such as location_id to cityId, and these names must stay in step
     * with OPERATION_DEFINITION and Variables.
     */
    static final n_2[] FIELDS = new n_2[] {
      n_2.e("login", "login", new f_2(1)
          .a("input", new f_2(4)
            .a("fcm_token", new f_2(2)
              .a("kind", "Variable")
              .a("variableName", "fcmToken")
            .a())
            .a("location_id", new f_2(2)
              .a("kind", "Variable")
              .a("variableName", "cityId")
            .a())
            .a("account_kit_login", new f_2(2)
              .a("kind", "Variable")
              .a("variableName", "accountKit")
            .a())
            .a("truecaller_login", new f_2(2)
              .a("kind", "Variable")
              .a("variableName", "trucallerLogin")
            .a())
            .a())
          .a()
      , false, Collections.emptyList())
    };

    final Login login;

    /**
     * These three fields cache toString and hashCode; since login is final, a cached value does
     * not go stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Login login) {
      f.b.a.j.u.g_2.a(login, "login == null");
      this.login = login;
    }

    public Login login2() {
      return this.login;
    }

    @Override
    public f.b.a.j.p a() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          // Writes login through its own marshaller, which in turn writes the nested user account
          // and its fragment.
          writer.a(FIELDS[0], login.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "login=" + login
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
        return this.login.equals(that.login);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once: h starts at 1, becomes 1 * 1000003 = 1000003, then is XORed with
      // login.hashCode(); later calls return the stored value. $hashCode is written before the
      // flag, so a thread that sees the flag set also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= login.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements f.b.a.j.o<Data> {
      final Login.LoginMapper loginFieldMapper = new Login.LoginMapper();

      @Override
      public Data a(f.b.a.j.q reader) {
        // reader.a takes the field description and a callback, and the callback hands the nested
        // reader to the one LoginMapper held by this DataMapper.
        final Login login = reader.a(FIELDS[0], new f.b.a.j.q.d_2<Login>() {
          @Override
          public Login a(f.b.a.j.q reader) {
            return loginFieldMapper.a(reader);
          }
        });
        return new Data(login);
      }
    }
  }

  public static class Login {
    /**
     * user_account is the only entry built with true, and it is also the only field the
     * constructor does not pass to g_2.a and that equals and hashCode treat as possibly null.
     */
    static final n_2[] FIELDS = new n_2[] {
      n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      n_2.f("fcm_token", "fcm_token", null, false, Collections.emptyList()),
      n_2.f("token", "token", null, false, Collections.emptyList()),
      n_2.e("user_account", "user_account", null, true, Collections.emptyList())
    };

    final String typename;

    final String fcmToken;

    final String token;

    final UserAccount userAccount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Login(String typename, String fcmToken, String token,
        UserAccount userAccount) {
      f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.typename = typename;
      f.b.a.j.u.g_2.a(fcmToken, "fcm_token == null");
      this.fcmToken = fcmToken;
      f.b.a.j.u.g_2.a(token, "token == null");
      this.token = token;
      this.userAccount = userAccount;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], fcmToken);
          writer.a(FIELDS[2], token);
          // A null userAccount is written as a null field rather than skipped.
          writer.a(FIELDS[3], userAccount != null ? userAccount.marshaller() : null);
        }
      };
    }

    public UserAccount userAccount() {
      return this.userAccount;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Login{"
          + "__typename=" + typename + ", "
          + "fcm_token=" + fcmToken + ", "
          + "token=" + token + ", "
          + "user_account=" + userAccount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Login) {
        Login that = (Login) o;
        // Compares all four fields; userAccount may be null on either side, so it uses the
        // explicit null test.
        return this.typename.equals(that.typename)
         && this.fcmToken.equals(that.fcmToken)
         && this.token.equals(that.token)
         && (this.userAccount == null ? that.userAccount == null : this.userAccount.equals(that.userAccount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data, folding four fields: each step multiplies by 1000003, letting int
      // overflow wrap, then XORs the next field's hash, using 0 for a null userAccount.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fcmToken.hashCode();
        h *= 1000003;
        h ^= token.hashCode();
        h *= 1000003;
        h ^= (userAccount == null) ? 0 : userAccount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class LoginMapper implements f.b.a.j.o<Login> {
      final UserAccount.UserAccountMapper userAccountFieldMapper = new UserAccount.UserAccountMapper();

      @Override
      public Login a(f.b.a.j.q reader) {
        // The three scalars are read by their FIELDS entries; user_account goes through a nested
        // callback that reuses one UserAccountMapper.
        final String typename = reader.d(FIELDS[0]);
        final String fcmToken = reader.d(FIELDS[1]);
        final String token = reader.d(FIELDS[2]);
        final UserAccount userAccount = reader.a(FIELDS[3], new f.b.a.j.q.d_2<UserAccount>() {
          @Override
          public UserAccount a(f.b.a.j.q reader) {
            return userAccountFieldMapper.a(reader);
          }
        });
        return new Login(typename, fcmToken, token, userAccount);
      }
    }
  }

  public static class UserAccount {
    /**
     * The second entry carries the same name with the type list [UserAccount]; UserAccountMapper
     * reads it with a callback that receives the concrete type name, which decides whether the
     * User fragment is read.
     */
    static final n_2[] FIELDS = new n_2[] {
      n_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      n_2.a("__typename", "__typename", Arrays.asList("UserAccount"))
    };

    final String typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserAccount(String typename, Fragments fragments) {
      f.b.a.j.u.g_2.a(typename, "__typename == null");
      this.typename = typename;
      f.b.a.j.u.g_2.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public f.b.a.j.p marshaller() {
      return new f.b.a.j.p() {
        @Override
        public void a(f.b.a.j.r writer) {
          writer.a(FIELDS[0], typename);
          // The fragment writes into the same writer right after __typename, so its fields sit
          // beside __typename instead of under a nested field.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User_account{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserAccount) {
        UserAccount that = (UserAccount) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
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

    public Fragments fragments() {
      return this.fragments;
    }

    public static final class UserAccountMapper implements f.b.a.j.o<UserAccount> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public UserAccount a(f.b.a.j.q reader) {
        final String typename = reader.d(FIELDS[0]);
        // The callback's conditionalType is passed on so FragmentsMapper can test it against
        // User2.POSSIBLE_TYPES.
        final Fragments fragments = reader.a(FIELDS[1], new f.b.a.j.q.a<Fragments>() {
          @Override
          public Fragments a(String conditionalType, f.b.a.j.q reader) {
            return fragmentsFieldMapper.a(reader, conditionalType);
          }
        });
        return new UserAccount(typename, fragments);
      }
    }

    public static class Fragments {
      final User2 user;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(User2 user) {
        f.b.a.j.u.g_2.a(user, "user == null");
        this.user = user;
      }

      public User2 user() {
        return this.user;
      }

      public f.b.a.j.p marshaller() {
        return new f.b.a.j.p() {
          @Override
          public void a(f.b.a.j.r writer) {
            if (user != null) {
              // The User2 marshaller works on the writer's inner writer field rather than on
              // writer itself.
              user.marshaller().marshal(writer.writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "user=" + user
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.user.equals(that.user);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= user.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements c<Fragments> {
        /**
         * One UserMapper per FragmentsMapper, reused for every read.
         */
        final User2.UserMapper userFieldMapper = new User2.UserMapper();

        @Override
        public Fragments a(f.b.a.j.q reader, String conditionalType) {
          // Only read the User fragment when the concrete type matches it
          User2 user = null;
          if (User2.POSSIBLE_TYPES.contains(conditionalType)) {
            user = userFieldMapper.map(reader.reader);
          }
          // When the type does not match, user stays null and reaches g_2.a with the same "user ==
          // null" message the Fragments constructor uses.
          f.b.a.j.u.g_2.a(user, "user == null");
          return new Fragments(user);
        }
      }
    }
  }
}
