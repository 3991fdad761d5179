/*
 * Builds the Room database through DatabaseModule, as the app does, and checks each DAO's inserts,
 * its filtered and ordered reads, replacement on a repeated id, and its deletes. setUp swaps the
 * arch task executor for one that runs work in place, and it does so before the database is built.
 * tearDown closes the database and removes that executor, so each test starts from a fresh
 * database. Each test body runs on a worker thread through offMain. LiveData results are read
 * through the read extension, which answers at once only because of the in-place executor.
 */
package get.awaaz.live.db

import android.app.Application
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import get.awaaz.live.db.entity.CategoryEntity
import get.awaaz.live.db.entity.HoroscopeEntity
import get.awaaz.live.db.entity.StateEntity
import get.awaaz.live.db.entity.User
import get.awaaz.live.di.DatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** The database as DatabaseModule builds it, through every DAO method the app calls. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * Built anew before each test and closed after it, so rows never carry over from one test to
     * the next.
     */
    private lateinit var db: AppDatabase
    private val module = DatabaseModule()

    @Before
    fun setUp() {
        // Room's work runs in place, so LiveData answers at once; the tests run on a worker
        // thread, as Room refuses queries on the looper's main thread.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            // Answering true lets observeForever pass its main-thread check, although the tests
            // call it from offMain's worker thread.
            override fun isMainThread() = true
        })
        // Built after the delegate is set, so the LiveData that Room hands out runs its queries
        // and posts its values through the in-place executor.
        db = module.provideDatabase(RuntimeEnvironment.getApplication() as Application)
    }

    @After
    fun tearDown() {
        db.close()
        // Null puts back the library's default executor, so the in-place one does not reach later
        // test classes.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    private fun offMain(body: () -> Unit) {
        // Blocks until the body ends. get rethrows a failed assertion from the worker thread,
        // wrapped in ExecutionException, so the test still fails.
        Executors.newSingleThreadExecutor().submit(body).get()
    }

    /**
     * With the in-place executor, Room's query and its posted value both run inside
     * observeForever, so result is set before it returns. The observer stays attached, so a later
     * read of the same LiveData sees the rows as they are after later writes.
     */
    private fun <T> LiveData<T>.read(): T? {
        var result: T? = null
        observeForever { result = it }
        return result
    }

    /**
     * url and name are derived from the id, so a replaced row can be checked field by field
     * against u2 and c2.
     */
    private fun category(id: Int, position: Int, active: Boolean, following: Boolean) =
        CategoryEntity().apply {
            this.id = id; url = "u$id"; categoryName = "c$id"; this.position = position
            isActive = active; isFollowing = following
        }

    @Test
    fun categoriesAreFilteredSortedReplacedAndDeleted(): Unit = offMain {
        val dao = module.provideCategoryDao(db)
        dao.insertAll(listOf(category(1, 3, true, false), category(2, 1, true, true),
            category(3, 2, false, true), category(4, 0, true, true)))
        // Active rows ordered by position: 4 (0), then 2 (1), then 1 (3). Category 3 is inactive
        // and left out.
        val active = dao.getCategories(true)
        assertEquals(listOf(4, 2, 1), active.read()!!.map { it.id })
        assertEquals(listOf(3), dao.getCategories(false).read()!!.map { it.id })
        // Active and followed gives 4 and 2 in position order. The (true, false) call below picks
        // 1, the only active row that is not followed.
        val followed = dao.getFilteredCategories(true, true)
        assertEquals(listOf(4, 2), followed.read()!!.map { it.id })
        assertEquals(listOf(1), dao.getFilteredCategories(true, false).read()!!.map { it.id })

        // the same id again replaces the row: category 2 is now unfollowed and first
        dao.insertAll(listOf(category(2, -1, true, false)))
        // The LiveData read before the insert now answers the new rows, since Room reruns its
        // query when the table changes.
        val second = followed.read()!!
        assertEquals(listOf(4), second.map { it.id })
        // Position -1 puts category 2 ahead of category 4's 0.
        val stored = active.read()!!.first()
        assertEquals(listOf(2, -1, "u2", "c2", true, false),
            listOf(stored.id, stored.position, stored.url, stored.categoryName, stored.isActive, stored.isFollowing))

        // deleteAll is suspending, so it runs under runBlocking on the worker thread. The active
        // LiveData then answers an empty list, not null.
        runBlocking { dao.deleteAll() }
        assertEquals(emptyList<CategoryEntity>(), active.read())
    }

    @Test
    fun statesUsersAndHoroscopesRoundTrip(): Unit = offMain {
        val states = module.provideStateDao(db)
        states.insertAll(listOf(StateEntity(1, "Bihar", true, 2, "hi"), StateEntity(2, "Goa", false, 1, "en")))
        val featured = states.getStates(true).read()!!.single()
        assertEquals(listOf(1, "Bihar", true, 2, "hi"),
            listOf(featured.id, featured.name, featured.featured, featured.langId, featured.langIsoCode))
        assertEquals("Goa", states.getStates(false).read()!!.single().name)

        val users = module.provideUserDao(db)
        val user = User("Asha", "Rao", 31, "F", "http://img/1", "+911", 7, "Patna", 1, "Bihar", "IN")
        users.insertUser(user)
        // The two values are compared by their toString renderings rather than by equals.
        assertEquals(user.toString(), users.getUser().read().toString())

        val horoscopes = module.provideHoroscopeDao(db)
        horoscopes.insertAll(listOf(HoroscopeEntity(5, "Leo", 90, "p.png", "o.png")))
        val leo = horoscopes.getHoroscopes().read()!!.single()
        assertEquals(listOf(5, "Leo", 90, "p.png", "o.png"),
            listOf(leo.id, leo.name, leo.startTime, leo.preview, leo.original))

        runBlocking {
            states.deleteAll()
            users.deleteAll()
            horoscopes.deleteAll()
        }
        // After the deletes the list queries answer empty lists, while getUser answers null
        // because it reads a single row.
        assertEquals(0, states.getStates(true).read()!!.size)
        assertNull(users.getUser().read())
        assertEquals(0, horoscopes.getHoroscopes().read()!!.size)
    }
}
