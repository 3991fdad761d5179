/*
 * Holds one poll's data as a mutable bean: question, description, images, layout type, option,
 * category and location lists, the user's own vote, a vote total and an open flag. Each member is
 * a private field with a plain getter and setter that do no checks, so values pass through
 * unchanged and any field never set keeps its Java default (null, 0 or false).
 */
package get.awaaz.live.model.response.poll;

import androidx.annotation.Keep;

import get.awaaz.live.feed.PollItem;
import get.awaaz.live.enums.PostLayout;

import java.util.List;

@Keep
public class PollEntity
{
    private PollItem.MyVote myPollVote ;
    private List<PollItem.Category2> pollCategory ;
    private String pollDescription ;
    private String pollFeaturedImage ;
    /**
     * Stays 0 when never set, so an unset id looks the same as id 0.
     */
    private int pollId ;
    private List<PollItem.Location2> pollLocations ;
    private List<PollItem.PollOption> pollOptions ;
    private String pollPreviewImage ;
    private String pollQuestion ;
    private PostLayout pollQuestionType ;
    private int totalVotes ;
    /**
     * The field is named isOpen but its accessors are isOpen() and setOpen(), so bean-style tools
     * see a property called open while field-based mapping sees isOpen.
     */
    private boolean isOpen;

    public PollItem.MyVote getMyPollVote ()
    {
        return myPollVote ;
    }

    public List<PollItem.Category2> getPollCategory ()
    {
        return pollCategory ;
    }

    public String getPollDescription ()
    {
        return pollDescription ;
    }

    public String getPollFeaturedImage ()
    {
        return pollFeaturedImage ;
    }

    public int getPollId ()
    {
        return pollId ;
    }

    public List<PollItem.Location2> getPollLocations ()
    {
        return pollLocations ;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's edits change this poll's
     * options.
     */
    public List<PollItem.PollOption> getPollOptions ()
    {
        return pollOptions ;
    }

    public String getPollPreviewImage ()
    {
        return pollPreviewImage ;
    }

    public String getPollQuestion ()
    {
        return pollQuestion ;
    }

    public PostLayout getPollQuestionType ()
    {
        return pollQuestionType ;
    }

    public int getTotalVotes ()
    {
        return totalVotes ;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setMyPollVote (PollItem.MyVote myPollVote)
    {
        this.myPollVote = myPollVote ;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPollCategory (List<PollItem.Category2> pollCategory)
    {
        this.pollCategory = pollCategory ;
    }

    public void setPollDescription (String pollDescription)
    {
        this.pollDescription = pollDescription ;
    }

    public void setPollFeaturedImage (String pollFeaturedImage)
    {
        this.pollFeaturedImage = pollFeaturedImage ;
    }

    public void setPollId (int pollId)
    {
        this.pollId = pollId ;
    }

    public void setPollLocations (List<PollItem.Location2> pollLocations)
    {
        this.pollLocations = pollLocations ;
    }

    public void setPollOptions (List<PollItem.PollOption> pollOptions)
    {
        this.pollOptions = pollOptions ;
    }

    public void setPollPreviewImage (String pollPreviewImage)
    {
        this.pollPreviewImage = pollPreviewImage ;
    }

    public void setPollQuestion (String pollQuestion)
    {
        this.pollQuestion = pollQuestion ;
    }

    public void setPollQuestionType (PostLayout pollQuestionType)
    {
        this.pollQuestionType = pollQuestionType ;
    }

    public void setTotalVotes (int totalVotes)
    {
        this.totalVotes = totalVotes ;
    }

}
