/*
 * Read-only contract for an item exposing a name and numeric id.
 */
package get.awaaz.live.model;

import androidx.annotation.Keep;

@Keep
public interface Locale {
    public String getName();
    public long getId();
}
