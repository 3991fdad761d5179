/*
 * Loads state 1's feed from StubServer with FeedQuery and shows it through FeedAdapter3 in a
 * RecyclerView of a themed AppCompatActivity. It then checks row by row which view type and holder
 * each node gets and what the holder shows. The adapter is given the same ArrayList the test fills
 * later. Adding the nodes, calling setLoading(false) and idling the main looper is what makes the
 * rows appear. The last row is a footer whose loader follows setLoading.
 */
package get.awaaz.live.views.feed

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.chip.Chip
import get.awaaz.live.FeedQuery
import get.awaaz.live.R
import get.awaaz.live.di.AppModule
import get.awaaz.live.model.response.poll.PollEntity
import get.awaaz.live.stub.server.StubServer
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.views.PollListener
import get.awaaz.live.views.adapters.FooterViewHolder
import get.awaaz.live.views.holders.CarouselHolder
import get.awaaz.live.views.holders.InnerRecyclerHolder
import get.awaaz.live.views.holders.NewsCardHolder
import get.awaaz.live.views.holders.NewsHolder
import get.awaaz.live.views.holders.TagsHolder
import get.awaaz.live.views.poll.PollFeatureHeaderHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * FeedAdapter3, the adapter of the home state feed (NewsFeedFragment, FeedQuery), over a real FeedQuery
 * answer of the server stand-in, laid out in a RecyclerView of an activity.
 */
@RunWith(RobolectricTestRunner::class)
class FeedAdapter3Test {
    /**
     * Started again for each test in setUp and stopped in tearDown.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Port 0 picks a free port. The URL is stored before any client is built.
        server = StubServer.start(0)
        val app = RuntimeEnvironment.getApplication() as Application
        PrefsHelper.putString(app, AppModule.SERVER_URL_KEY, server.url())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Returns the whole Response, so callers check data() themselves. A failure reaches the caller
     * wrapped in an ExecutionException, and no answer within 20 seconds throws a TimeoutException.
     */
    private fun <T> await(call: ApolloCall<T>): Response<T> {
        val result = CompletableFuture<Response<T>>()
        call.enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: Response<T>) {
                result.complete(response)
            }

            override fun onFailure(e: ApolloException) {
                result.completeExceptionally(e)
            }
        })
        return result.get(20, TimeUnit.SECONDS)
    }

    @Test
    fun eachCardTypeOfTheStateFeedBindsToItsHolder() {
        val client = AppModule().provideServiceClient(RuntimeEnvironment.getApplication())
        // first(50) asks for up to 50 nodes, so state 1's twelve nodes all arrive in this one
        // answer.
        val answer = await(client.query(FeedQuery.builder().stateId(1).first(50).build())).data()!!
        // the screen's list: the nodes appended to the list the adapter holds
        val feedItems = arrayListOf<FeedQuery.Node>()

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() runs onCreate, so the activity and the views inflated
        // later use the app's theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val properties = hashMapOf<String, Any>("s_stateid" to "1", "s_statename" to "Uttar Pradesh")
        // The listener does nothing, because only binding is checked here, not poll actions.
        val adapter = FeedAdapter3(activity, activity.supportFragmentManager, feedItems, properties, true, 1,
            object : PollListener {
                override fun sharePoll(position: Int, pollId: String, success: Boolean) {}
                override fun submitVote(pollEntity: PollEntity, currentPosition: Int) = false
            })
        val recycler = RecyclerView(activity)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter
        // tall enough for every row to be laid out and bound at once
        activity.setContentView(recycler, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60000))
        assertEquals(0, adapter.itemCount) // no rows, not even the footer, before nodes arrive

        feedItems.addAll(answer.feedV22.nodes)
        // Clearing the loading flag and then idling the looper lets the pending layout run and
        // bind every row.
        adapter.setLoading(false)
        shadowOf(Looper.getMainLooper()).idle()

        // state 1: news 1-5 and feed cards 101-107, then the footer
        assertEquals(13, adapter.itemCount)
        // Expected view type for each feed card id. Different types can share a holder: 101 and
        // 107 both get a NewsCardHolder, while 103 and 104 share type 2.
        val cardTypes = mapOf(101 to 5, 107 to 6, 102 to 3, 103 to 2, 104 to 2, 105 to 9, 106 to 8)
        // Collects every view type met. The check below then shows that this feed uses no rows of
        // type 4 or 7.
        val seen = HashSet<Int>()
        for (i in feedItems.indices) {
            val node = feedItems[i]
            // The !! relies on the 60000 px tall list having bound every row.
            val holder = recycler.findViewHolderForAdapterPosition(i)!!
            val type = adapter.getItemViewType(i)
            seen.add(type)
            val news = node.fragments.newsItem
            if (news != null) {
                // Story 1, the first row, gets type 1, and every other story gets type 0.
                assertEquals("news ${news.id}", if (news.id == 1) 1 else 0, type)
                holder as NewsHolder
                // the state feed shows the story's place before its title
                assertEquals("${news.location.name} - ${news.title}", holder.title.text.toString())
                continue
            }
            // A node that is not a story must be a feed card, and the !! fails the test otherwise.
            val card = node.fragments.feedCard!!
            assertEquals("card ${card.id}", cardTypes[card.id], type)
            when (card.id) {
                101, 107 -> holder as NewsCardHolder
                102 -> assertEquals("Top stories today", (holder as InnerRecyclerHolder).title.text.toString())
                103 -> assertEquals("Sports and more", (holder as CarouselHolder).carouselTitle.text.toString())
                104 -> assertEquals("Reporters and cities", (holder as CarouselHolder).carouselTitle.text.toString())
                105 -> {
                    holder as TagsHolder
                    assertEquals("Trending tags", holder.title.text.toString())
                    assertEquals(listOf("#election", "#cricket", "#monsoon"),
                        (0 until holder.tagsGroup.childCount).map { (holder.tagsGroup.getChildAt(it) as Chip).text.toString() })
                }
                106 -> assertEquals("Who wins the state league?", (holder as PollFeatureHeaderHolder).question.text.toString())
            }
        }
        assertEquals(setOf(0, 1, 2, 3, 5, 6, 8, 9), seen)
        val first = recycler.findViewHolderForAdapterPosition(0) as NewsHolder
        assertEquals("Ramesh Kumar", first.reporterName.text.toString())

        // the last row is the footer, its loader shown while a next page loads
        assertEquals(10, adapter.getItemViewType(12))
        assertTrue(recycler.findViewHolderForAdapterPosition(12) is FooterViewHolder)
        // Setting the flag and idling again rebinds the footer, so its loader becomes visible.
        adapter.setLoading(true)
        shadowOf(Looper.getMainLooper()).idle()
        val footer = recycler.findViewHolderForAdapterPosition(12)!!
        assertEquals(android.view.View.VISIBLE, footer.itemView.findViewById<android.view.View>(R.id.footerLoader).visibility)
    }
}
