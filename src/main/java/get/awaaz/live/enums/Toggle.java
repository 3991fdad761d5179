/*
 * Two-way toggle values with their wire strings. fromValue returns $UNKNOWN for unmatched or null
 * input.
 */
package get.awaaz.live.enums;

public enum Toggle {
  A("A"),

  B("B"),

  $UNKNOWN("$UNKNOWN");

  private final String value;

  Toggle(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

  public static Toggle fromValue(String value) {
    for (Toggle enumValue : Toggle.values()) {
      if (enumValue.value.equals(value)) return enumValue;
    }
    return $UNKNOWN;
  }
}
