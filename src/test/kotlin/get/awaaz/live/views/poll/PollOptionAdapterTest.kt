/*
 * Fetches polls from a local StubServer through the app's own Apollo client and PollMapper, then
 * lays them out with PollAdapter under Robolectric and reads back each option row's views. setUp
 * stores the stub server's URL under AppModule's key before asking AppModule for the client. The
 * single test follows one poll from unvoted options, through a tap that reaches the PollListener
 * and sets a local choice, to a real vote and the refetched poll's percentages.
 */
package get.awaaz.live.views.poll

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import get.awaaz.live.GetPollByIdQuery
import get.awaaz.live.R
import get.awaaz.live.SignupMutation
import get.awaaz.live.SubmitVoteMutation
import get.awaaz.live.di.AppModule
import get.awaaz.live.model.response.poll.PollEntity
import get.awaaz.live.stub.server.StubServer
import get.awaaz.live.sync.PollMapper
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.views.PollListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * PollOptionAdapter as the single-poll screen builds it (PollAdapter over GetPollByIdQuery answers mapped by
 * PollMapper): the options before a vote, the chosen option on a tap, the server's percentages after voting.
 */
@RunWith(RobolectricTestRunner::class)
class PollOptionAdapterTest {
    private lateinit var server: StubServer
    private lateinit var app: Application
    private lateinit var client: ApolloClient

    @Before
    fun setUp() {
        server = StubServer.start(0)
        app = RuntimeEnvironment.getApplication() as Application
        PrefsHelper.putString(app, AppModule.SERVER_URL_KEY, server.url())
        client = AppModule().provideServiceClient(app)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Turns callback-style enqueue into a blocking wait. The first onResponse or onFailure settles
     * the future. get rethrows a failure wrapped in ExecutionException, or throws TimeoutException
     * after 20 seconds.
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

    /**
     * The !! fails the test when the response has no data. The [0] keeps only the first entity
     * PollMapper returns.
     */
    private fun poll(id: Int): PollEntity =
        PollMapper().toPollEntity(await(client.query(GetPollByIdQuery.builder().id(id).build())
            as ApolloCall<GetPollByIdQuery.Data>).data()!!.poll2.fragments().pollItem())[0]

    /**
     * Reads one option row by view id. findViewById gives null for an id the row lacks, so text
     * and shown then throw. shown treats both GONE and INVISIBLE as hidden.
     */
    private class Row(val holder: RecyclerView.ViewHolder) {
        fun text(id: Int) = holder.itemView.findViewById<android.widget.TextView>(id).text.toString()
        fun shown(id: Int) = holder.itemView.findViewById<View>(id).visibility == View.VISIBLE
    }

    /** Lays the polls out as the single-poll screen does; returns each poll's header holder. */
    private fun layOut(activity: AppCompatActivity, polls: List<PollEntity>, listener: PollListener): List<PollFeatureHeaderHolder> {
        val recycler = RecyclerView(activity)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = PollAdapter(activity, polls.toMutableList(), listener)
        // The 20000-pixel height keeps every poll inside the laid-out area. Otherwise
        // findViewHolderForAdapterPosition would give null for rows off screen.
        activity.setContentView(recycler, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20000))
        // Runs the pending layout pass so the holders exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return polls.indices.map { recycler.findViewHolderForAdapterPosition(it) as PollFeatureHeaderHolder }
    }

    private fun rows(header: PollFeatureHeaderHolder): List<Row> {
        val list = header.optionList
        // Relies on the nested option list having been laid out by the same pass; !! fails for any
        // option without a holder.
        return (0 until list.adapter!!.itemCount).map { Row(list.findViewHolderForAdapterPosition(it)!!) }
    }

    @Test
    fun optionsThenTheChosenOptionThenTheServersCountsAfterVoting() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // An AppCompat theme must be set before setup creates the activity, or AppCompat view
        // inflation fails.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // One (pollId, position) pair per submitVote call, so a missing or extra call shows in the
        // assertions below.
        val voted = ArrayList<Pair<Int, Int>>()
        val listener = object : PollListener {
            override fun sharePoll(position: Int, pollId: String, success: Boolean) {}
            override fun submitVote(pollEntity: PollEntity, currentPosition: Int): Boolean {
                voted.add(pollEntity.pollId to currentPosition)
                return false
            }
        }

        // open image poll 2 (Lucknow 7, Kanpur 9) without a vote, and closed poll 3 (30 and 5 votes)
        val open = poll(2)
        assertNull(open.myPollVote)
        val (openHeader, closedHeader) = layOut(activity, listOf(open, poll(3)), listener)
        // Two columns while unvoted; after a choice the test expects one.
        assertEquals(2, (openHeader.optionList.layoutManager as GridLayoutManager).spanCount)
        var options = rows(openHeader)
        assertEquals(listOf("Lucknow", "Kanpur"), options.map { it.text(R.id.option_title) })
        assertEquals(listOf(false, false), options.map { it.shown(R.id.result_layout) })
        // a closed poll shows its results, no option chosen
        val closed = rows(closedHeader)
        assertEquals(listOf("Loved it", "Not really"), closed.map { it.text(R.id.pr_option_title) })
        // 30 of 35 votes gives 85.714…%, shown as "85.7%"; 5 of 35 gives 14.285…%, shown as
        // "14.3%".
        assertEquals(listOf("85.7%", "14.3%"), closed.map { it.text(R.id.vote_percent) })
        assertEquals(listOf(false, false), closed.map { it.shown(R.id.selected_option_img) })
        // This tap on a closed poll must not reach submitVote; the single entry asserted later
        // proves it.
        closed[0].holder.itemView.performClick()

        // a tap on Kanpur chooses it: results in one column, the tick on Kanpur only, the share row shown
        options[1].holder.itemView.performClick()
        // Only the first tap (Kanpur, position 1) reaches submitVote. The second tap adds nothing,
        // and myPollVote stays on Kanpur's option id 22.
        options[0].holder.itemView.performClick()
        // Runs the UI work posted by the taps before the rows are read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2 to 1), voted)
        assertEquals(22, open.myPollVote!!.pollOptionId)
        assertEquals(1, (openHeader.optionList.layoutManager as GridLayoutManager).spanCount)
        // Holders are looked up afresh because the list was laid out again after the span change.
        options = rows(openHeader)
        assertEquals(listOf(true, true), options.map { it.shown(R.id.result_layout) })
        assertEquals(listOf(false, true), options.map { it.shown(R.id.selected_option_img) })
        assertEquals(View.VISIBLE, openHeader.shareLayout.visibility)

        // the vote reaches the server (as the feed's submitVote sends it); the poll fetched again
        // carries the vote and the counts with it: Kanpur 10 of 17, Lucknow 7 of 17
        val token = await(client.mutate(SignupMutation.builder().setFcmToken("fcm-1").build())).data()!!.signup.token
        PrefsHelper.putString(app, "token", token)
        // hasErrors false means the server accepted the vote for option 22.
        assertEquals(false, await(client.mutate(SubmitVoteMutation.builder().pollId(2).pollOptionId(22).build())).hasErrors())
        val after = poll(2)
        assertEquals(22, after.myPollVote!!.pollOptionId)
        val afterHeader = layOut(activity, listOf(after), listener)[0]
        assertEquals(1, (afterHeader.optionList.layoutManager as GridLayoutManager).spanCount)
        options = rows(afterHeader)
        assertEquals(listOf("Lucknow", "Kanpur"), options.map { it.text(R.id.pr_option_title) })
        // Kanpur 9+1=10 of 17 gives 58.82…%, shown as "58.8%". Lucknow 7 of 17 gives 41.17…%,
        // shown as "41.2%".
        assertEquals(listOf("41.2%", "58.8%"), options.map { it.text(R.id.vote_percent) })
        assertEquals(listOf(false, true), options.map { it.shown(R.id.selected_option_img) })
        assertEquals(listOf(false, false), options.map { it.shown(R.id.parent_layout) })
        // a voted poll takes no second vote
        options[0].holder.itemView.performClick()
        // Tapping an option of a poll that already carries myPollVote must not call submitVote
        // again.
        assertEquals(listOf(2 to 1), voted)
    }
}
