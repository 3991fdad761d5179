/*
 * An immutable input value holding one authorization code, created through Builder and written by
 * the writer from a() as the single field "authorization_code". Equality and the hash depend only
 * on the code, and the hash is computed on first use and then cached.
 */
package get.awaaz.live.enums;

import java.io.IOException;

public final class AuthCodeGrant implements f.b.a.j.h_2 {
  private final String authorizationCode;

  private transient volatile int cachedHash;

  private transient volatile boolean hashComputed;

  /**
   * The constructor is package-private, so code outside this package creates instances through
   * newBuilder().build().
   */
  AuthCodeGrant(String authorizationCode) {
    this.authorizationCode = authorizationCode;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AuthCodeGrant) {
      AuthCodeGrant that = (AuthCodeGrant) o;

      return this.authorizationCode.equals(that.authorizationCode);

    }
    return false;
  }

  @Override
  public int hashCode() {
    // hashComputed is set after cachedHash and both are volatile, so a thread that sees true also
    // sees the stored hash. Racing threads at worst compute the same value twice. The result is 1
    // × 1000003, which is 1000003, XOR the code's hash.
    if (!hashComputed) {
      int h = 1;

      h *= 1000003;
      h ^= authorizationCode.hashCode();

      cachedHash = h;
      hashComputed = true;
    }
    return cachedHash;
  }

  @Override
  public f.b.a.j.f_2 a() {
    return new f.b.a.j.f_2() {
      @Override
      public void a(f.b.a.j.g_2 inputFieldWriter) throws IOException {
        inputFieldWriter.a("authorization_code", authorizationCode);
      }
    };
  }

  public static final class Builder {
    private String authorizationCode;

    Builder() {
    }

    public Builder setAuthorizationCode(String authorizationCode) {
      this.authorizationCode = authorizationCode;
      return this;
    }

    public AuthCodeGrant build() {
      // build passes the code to f.b.a.j.u.g_2.a with the message "authorization_code == null"
      // before constructing.
      f.b.a.j.u.g_2.a(authorizationCode, "authorization_code == null");
      return new AuthCodeGrant(authorizationCode);
    }
  }
}
