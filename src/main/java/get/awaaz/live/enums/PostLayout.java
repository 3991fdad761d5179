/*
 * Post layout variants with their wire strings. fromValue matches exactly and returns $UNKNOWN for
 * null or unrecognized strings.
 */
package get.awaaz.live.enums;

public enum PostLayout {
  SIMPLE("SIMPLE"),

  WITH_IMAGES("WITH_IMAGES"),

  WITH_REACTIONS("WITH_REACTIONS"),

  $UNKNOWN("$UNKNOWN");

  private final String value;

  PostLayout(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

  public static PostLayout fromValue(String value) {
    for (PostLayout enumValue : PostLayout.values()) {
      if (enumValue.value.equals(value)) return enumValue;
    }
    return $UNKNOWN;
  }
}
