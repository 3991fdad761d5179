/*
 * An immutable input value carrying a payload, its signature and an algorithm name, created
 * through Builder. Equality compares all three strings. The hash mixes them in a fixed order and
 * is cached after the first call. a() returns a writer that emits the three values as named string
 * fields.
 */
package get.awaaz.live.enums;

import java.io.IOException;

public final class SignedPayload implements f.b.a.j.h_2 {
  private final String payload;

  private final String signature;

  private final String algorithm;

  private transient volatile int cachedHash;

  private transient volatile boolean hashComputed;

  /**
   * The constructor is package-private, so callers from other packages go through newBuilder() and
   * build().
   */
  SignedPayload(String payload, String signature, String algorithm) {
    this.payload = payload;
    this.signature = signature;
    this.algorithm = algorithm;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SignedPayload) {
      SignedPayload that = (SignedPayload) o;

      // All three fields are dereferenced here, so equals on an instance holding a null field
      // would throw NullPointerException.
      return this.payload.equals(that.payload)
      && this.signature.equals(that.signature)
      && this.algorithm.equals(that.algorithm);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 before XOR-ing in the next hash. The order matters: payload
    // and signature swapped generally give a different result.
    if (!hashComputed) {
      int h = 1;

      h *= 1000003;
      h ^= payload.hashCode();

      h *= 1000003;
      h ^= signature.hashCode();

      h *= 1000003;
      h ^= algorithm.hashCode();

      // cachedHash is written before hashComputed, so a reader that sees the flag as true also
      // sees the finished hash.
      cachedHash = h;
      hashComputed = true;
    }
    return cachedHash;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public f.b.a.j.f_2 a() {
    return new f.b.a.j.f_2() {
      @Override
      public void a(f.b.a.j.g_2 inputFieldWriter) throws IOException {
        // Each value goes out under the key string written here, in the order payload, signature,
        // then the algorithm key.
        inputFieldWriter.a("payload", payload);
        inputFieldWriter.a("signature", signature);
        inputFieldWriter.a("alogrithm", algorithm);
      }
    };
  }

  public static final class Builder {
    private String payload;

    private String signature;

    private String algorithm;

    Builder() {
    }

    /**
     * Setters can be called in any order. Each returns the same Builder for chaining, and a
     * repeated call overwrites the earlier value.
     */
    public Builder setAlgorithm(String algorithm) {
      this.algorithm = algorithm;
      return this;
    }

    public Builder setPayload(String payload) {
      this.payload = payload;
      return this;
    }

    public Builder setSignature(String signature) {
      this.signature = signature;
      return this;
    }

    public SignedPayload build() {
      // build passes payload, signature and algorithm to f.b.a.j.u.g_2.a in that order, each with
      // its own message, and only then constructs the instance.
      f.b.a.j.u.g_2.a(payload, "payload == null");
      f.b.a.j.u.g_2.a(signature, "signature == null");
      f.b.a.j.u.g_2.a(algorithm, "alogrithm == null");
      return new SignedPayload(payload, signature, algorithm);
    }
  }
}
