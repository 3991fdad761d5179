/*
 * An immutable input value pairing a publish time with an int id, created through Builder, which
 * offers set-prefixed and plain setter names that do the same thing. Equality covers both fields,
 * and the hash mixes them in order and is cached after the first call. a() returns a writer that
 * emits publish_time as the DATETIME scalar and id as a plain value.
 */
package get.awaaz.live.enums;

import java.io.IOException;
import java.util.Date;

public final class PublishTimeInput implements f.b.a.j.h_2 {
  private final Date publishTime;

  /**
   * id is a primitive, so a Builder that never sets it builds an instance with id 0.
   */
  private final int id;

  private transient volatile int cachedHash;

  private transient volatile boolean hashComputed;

  PublishTimeInput(Date publishTime, int id) {
    this.publishTime = publishTime;
    this.id = id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PublishTimeInput) {
      PublishTimeInput that = (PublishTimeInput) o;

      return this.publishTime.equals(that.publishTime)
      && this.id == that.id;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is worked out as h = (1 × 1000003) XOR the time's hash, then h = h × 1000003 XOR
    // id. Swapping two distinct values between the fields therefore generally changes the result.
    if (!hashComputed) {
      int h = 1;

      h *= 1000003;
      h ^= publishTime.hashCode();

      h *= 1000003;
      h ^= id;

      cachedHash = h;
      hashComputed = true;
    }
    return cachedHash;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public f.b.a.j.f_2 a() {
    return new f.b.a.j.f_2() {
      @Override
      public void a(f.b.a.j.g_2 inputFieldWriter) throws IOException {
        // ScalarType.DATETIME declares java.util.Date as its class, which matches the type of
        // publishTime.
        inputFieldWriter.a("publish_time", ScalarType.DATETIME, publishTime);
        inputFieldWriter.a("id", Integer.valueOf(id));
      }
    };
  }

  public static final class Builder {
    private Date publishTime;

    private int id;

    Builder() {
    }

    public Builder setPublishTime(Date publishTime) {
      this.publishTime = publishTime;
      return this;
    }

    /**
     * This setter takes a boxed Integer, so passing null throws NullPointerException when the
     * value is unboxed into the int field.
     */
    public Builder setId(Integer id) {
      this.id = id;
      return this;
    }

    public Builder publishTime(Date publishTime) {
      return setPublishTime(publishTime);
    }

    public Builder id(int id) {
      return setId(id);
    }

    public PublishTimeInput build() {
      // Only publishTime is passed to f.b.a.j.u.g_2.a; id needs no such step because it cannot be
      // null.
      f.b.a.j.u.g_2.a(publishTime, "publish_time == null");
      return new PublishTimeInput(publishTime, id);
    }
  }
}
