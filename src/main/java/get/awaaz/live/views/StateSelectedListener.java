package get.awaaz.live.views;

/**
 * Reports the state that was chosen: its id and name, and its language's code and id.
 */
public interface StateSelectedListener {
    void onStateSelected(int stateId, String stateName, String localeCode, int localeId);
}
