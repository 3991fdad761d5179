package get.awaaz.live.views;

import get.awaaz.live.model.response.poll.PollEntity;

/**
 * Lets the host share a poll and cast a vote for one of its options.
 */
public interface PollListener {
    void sharePoll(int pollId, String questionTitle, boolean isOpen);
    boolean submitVote(PollEntity pollEntity, int optionIndex);
}
