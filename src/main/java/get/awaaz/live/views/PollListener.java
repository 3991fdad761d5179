package get.awaaz.live.views;

import get.awaaz.live.model.response.poll.PollEntity;

/**
 * Lets the host gate whether a poll is shown and receive vote outcomes.
 */
public interface PollListener {
    void onPollVoted(int position, String pollId, boolean success);
    boolean shouldShowPoll(PollEntity pollEntity, int currentPosition);
}
