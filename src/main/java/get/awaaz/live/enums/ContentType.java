/*
 * Kinds of feed content, each holding its wire string. fromValue matches case-sensitively and
 * returns $UNKNOWN for unmatched or null input.
 */
package get.awaaz.live.enums;

public enum ContentType {
  IMAGE("IMAGE"),

  NEWS_ITEM("NEWS_ITEM"),

  CATEGORY("CATEGORY"),

  LOCATION("LOCATION"),

  POLL("POLL"),

  REPORTER("REPORTER"),

  TAG("TAG"),

  $UNKNOWN("$UNKNOWN");

  private final String value;

  ContentType(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

  public static ContentType fromValue(String value) {
    for (ContentType enumValue : ContentType.values()) {
      if (enumValue.value.equals(value)) return enumValue;
    }
    return $UNKNOWN;
  }
}
