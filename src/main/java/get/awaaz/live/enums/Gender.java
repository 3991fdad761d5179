/*
 * Gender codes with their wire strings. fromValue returns $UNKNOWN for unmatched or null input.
 */
package get.awaaz.live.enums;

public enum Gender {
  M("M"),

  F("F"),

  O("O"),

  $UNKNOWN("$UNKNOWN");

  private final String value;

  Gender(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

  public static Gender fromValue(String value) {
    for (Gender enumValue : Gender.values()) {
      if (enumValue.value.equals(value)) return enumValue;
    }
    return $UNKNOWN;
  }
}
