/*
 * Builds the ApolloClient through AppModule against a StubServer and runs real GraphQL calls
 * through it. setUp stores the server's URL under AppModule.SERVER_URL_KEY before it builds the
 * client. await turns Apollo's callback into a blocking result, so each test reads its answers in
 * order. One test checks query and mutation parsing, and checks that a token stored after signup
 * reaches later requests of the same client. The other walks every feed card and checks that each
 * item's union fills exactly the member its item type names.
 */
package get.awaaz.live.di

import android.app.Application
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import get.awaaz.live.FeedQuery
import get.awaaz.live.SignupMutation
import get.awaaz.live.StateQuery
import get.awaaz.live.enums.CardType
import get.awaaz.live.enums.ContentType
import get.awaaz.live.stub.server.StubServer
import get.awaaz.live.tracking.PrefsHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The ApolloClient that AppModule builds, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {
    /**
     * A new server for each test, so nothing one test sends or stores on it reaches another.
     */
    private lateinit var server: StubServer
    private lateinit var app: Application
    private lateinit var client: ApolloClient

    @Before
    fun setUp() {
        server = StubServer.start(0)
        app = RuntimeEnvironment.getApplication() as Application
        // Must come before provideServiceClient, because the client is built from the server URL
        // stored here.
        PrefsHelper.putString(app, AppModule.SERVER_URL_KEY, server.url())
        client = AppModule().provideServiceClient(app)
    }

    /**
     * Stops the server after each test; the next setUp starts a new one.
     */
    @After
    fun tearDown() = server.stop()

    /**
     * The future is completed from Apollo's callback. A failure completes it exceptionally, so get
     * rethrows the failure wrapped in ExecutionException. An answer that never comes fails the
     * test after 20 seconds with a TimeoutException.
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
    fun statesAndSignupParseAndTheTokenGoesWithLaterRequests() {
        // setFeatured(true) asks only for featured states, and the two names come back in the
        // server's order.
        val states = await(client.query(StateQuery.builder().setFeatured(true).build())).data()!!
        assertEquals(listOf("Uttar Pradesh", "Maharashtra"),
            states.states.map { it.fragments.state.name() })

        val signup = await(client.mutate(SignupMutation.builder().setFcmToken("fcm-1").build()))
        val token = signup.data()!!.signup.token
        assertFalse(token.isNullOrEmpty())

        // a mutation that needs a user fails without the token, and works once it is kept
        val update = get.awaaz.live.UpdateCityMutation.builder().cityId(11).build()
        // A GraphQL error arrives through onResponse as a response with errors, not through
        // onFailure, so await returns normally here.
        assertTrue(await(client.mutate(update)).hasErrors())
        // The same client, unchanged, now succeeds. The token is therefore read from prefs for
        // each request rather than fixed when the client was built.
        PrefsHelper.putString(app, "token", token)
        val updated = await(client.mutate(update))
        assertFalse(updated.hasErrors())
        assertNotNull(updated.data())
    }

    @Test
    fun feedAnswerMixesCardTypesThroughTheItemUnion() {
        // The feed's nodes hold both plain news items and cards; mapNotNull below keeps only the
        // cards.
        val feed = await(client.query(FeedQuery.builder().stateId(1).first(50).build())).data()!!
        val nodes = feed.feedV22.nodes
        assertTrue(nodes.any { it.fragments.newsItem != null })
        val cards = nodes.mapNotNull { it.fragments.feedCard }
        // Every card type appears at least once. $UNKNOWN is Apollo's generated value for enum
        // values outside the schema, so it is left out.
        assertEquals(CardType.values().filter { it != CardType.`$UNKNOWN` }.toSet(),
            cards.map { it.type }.toSet())
        for (card in cards) {
            for (cardNode in card.nodes) {
                val item = cardNode.fragments.feedCardItem
                val union = item.node().fragments().feedCardItemNode().fragments()
                // Picks the union member that the item's type names. An unhandled type gives null
                // and fails the next assertion, with the card and item type in its message.
                val filled = when (item.item_type()) {
                    ContentType.NEWS_ITEM -> union.newsItemFeedCard()
                    ContentType.CATEGORY -> union.hCCategory()
                    ContentType.REPORTER -> union.hCReporter()
                    ContentType.POLL -> union.pollItem()
                    ContentType.LOCATION -> union.city()
                    ContentType.IMAGE -> union.feedCardItemImage()
                    ContentType.TAG -> union.tag()
                    else -> null
                }
                assertNotNull("${card.type} ${item.item_type()}", filled)
                val all = listOf(union.newsItemFeedCard(), union.hCCategory(), union.hCReporter(),
                    union.pollItem(), union.city(), union.feedCardItemImage(), union.tag())
                // Exactly one member is filled, so no item ever matches two union types at once.
                assertEquals(1, all.count { it != null })
            }
        }
    }
}
