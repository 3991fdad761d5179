/*
 * Copies GraphQL poll data into PollEntity objects. toPollEntities reads the PollItem fragment
 * from each query node. toPollEntity takes a single PollItem directly. Both set the same twelve
 * fields in the same way: the original image becomes the featured image and the preview image
 * stays the preview. Nothing is stored here; callers decide what to do with the lists.
 */
package get.awaaz.live.sync

import get.awaaz.live.GetAllPollsQuery
import get.awaaz.live.feed.PollItem
import get.awaaz.live.model.response.poll.PollEntity

class PollMapper {
    /**
     * Returns one entity per node, in input order. An empty input gives an empty list.
     */
    fun toPollEntities(result: List<GetAllPollsQuery.Node>): List<PollEntity> {
        val entities = ArrayList<PollEntity>()
        for (item in result) {
            entities.add(
                    PollEntity().apply {
                        val poll = item.fragments().pollItem()
                        pollId = poll.id
                        pollDescription = poll.description
                        pollFeaturedImage = poll.images.original
                        pollPreviewImage = poll.images.preview
                        isOpen = poll.isOpen
                        pollQuestion = poll.question
                        pollQuestionType = poll.type
                        pollCategory = poll.categories
                        pollOptions = poll.pollOptions
                        totalVotes = poll.totalVotes
                        myPollVote = poll.myVote
                        pollLocations = poll.locations
                    }
            )
        }
        return entities
    }

    /**
     * Despite the singular name, returns a list that always holds exactly one entity.
     */
    fun toPollEntity(poll: PollItem): List<PollEntity> {
        val entities = ArrayList<PollEntity>()
        entities.add(
                PollEntity().apply {
                    pollId = poll.id
                    pollDescription = poll.description
                    pollFeaturedImage = poll.images.original
                    pollPreviewImage = poll.images.preview
                    isOpen = poll.isOpen
                    pollQuestion = poll.question
                    pollQuestionType = poll.type
                    pollCategory = poll.categories
                    pollOptions = poll.pollOptions
                    totalVotes = poll.totalVotes
                    myPollVote = poll.myVote
                    pollLocations = poll.locations
                }
        )
        return entities
    }
}
