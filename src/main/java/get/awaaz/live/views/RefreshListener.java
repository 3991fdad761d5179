/*
 * Declares a single callback, onRefresh, with no arguments and no result.
 */
package get.awaaz.live.views;

public interface RefreshListener {
    void onRefresh();
}
