/*
 * Feed card layouts, each carrying its exact wire string. fromValue maps a string back with a
 * case-sensitive match, and unmatched or null input yields $UNKNOWN.
 */
package get.awaaz.live.enums;

public enum CardType {
  SIMPLE_CARD("SIMPLE_CARD"),

  SLIDESHOW_CARD("SLIDESHOW_CARD"),

  RECTANGULAR_CAROUSEL("RECTANGULAR_CAROUSEL"),

  CIRCULAR_CAROUSEL("CIRCULAR_CAROUSEL"),

  TAGS_CARD("TAGS_CARD"),

  POLL_CARD("POLL_CARD"),

  $UNKNOWN("$UNKNOWN");

  private final String value;

  CardType(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

  public static CardType fromValue(String value) {
    for (CardType enumValue : CardType.values()) {
      if (enumValue.value.equals(value)) return enumValue;
    }
    return $UNKNOWN;
  }
}
