/*
 * Declares a single callback with no arguments and no result.
 */
package get.awaaz.live.views;

public interface ActionListener {
    void onAction();
}
