package get.awaaz.live.jobs

import get.awaaz.live.chooseLucknow
import get.awaaz.live.closed
import get.awaaz.live.opens
import get.awaaz.live.uncovered
import get.awaaz.live.waitFor
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.facebook.accountkit.AccountKit
import com.facebook.accountkit.ui.AccountKitActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TrueSDK
import get.awaaz.live.AwaazApplication
import get.awaaz.live.LoginMutation
import get.awaaz.live.R
import get.awaaz.live.SignupMutation
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.db.dao.UserDao
import get.awaaz.live.db.entity.CategoryEntity
import get.awaaz.live.db.entity.User
import get.awaaz.live.di.AppModule
import get.awaaz.live.enums.SignedPayload
import get.awaaz.live.stub.server.StubServer
import get.awaaz.live.sync.CategorySync
import get.awaaz.live.sync.UserSync
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.views.activities.DashboardActivity
import get.awaaz.live.views.activities.LauncherActivity
import get.awaaz.live.views.activities.LocationChooserActivity
import get.awaaz.live.views.activities.LoginActivity
import get.awaaz.live.views.activities.ReporterActivity
import get.awaaz.live.views.activities.SignupActivity
import get.awaaz.live.views.activities.UpdateActivity
import get.awaaz.live.views.f.LoginBottomSheet
import get.awaaz.live.views.fragments.profile.EditProfileFragment
import get.awaaz.live.views.helper.LoginHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The first jobs: the start and onboarding, choosing the state and city, and signing in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    private lateinit var server: StubServer
    private lateinit var app: AwaazApplication
    private lateinit var userDao: UserDao
    private lateinit var categoryDao: CategoryDao
    private lateinit var storedUser: () -> User?
    private lateinit var storedCategories: () -> List<CategoryEntity>?
    private val startedIntents = mutableListOf<Intent>()
    private lateinit var dashboardScreen: ActivityController<DashboardActivity>

    @Before
    fun setUp() {
        server = StubServer.start(0)
        app = RuntimeEnvironment.getApplication() as AwaazApplication
        PrefsHelper.putString(app, AppModule.SERVER_URL_KEY, server.url())
        TrueSDK.setProfileForTesting(null)
        AccountKit.setLoginForTesting(null, null)
        // the app's own DAOs, as its component injects them into a screen
        val screen = EditProfileFragment()
        app.androidInjector().inject(screen)
        userDao = screen.userDao
        categoryDao = screen.categoryDao
        storedUser = userDao.getUser().watch()
        storedCategories = categoryDao.getCategories(true).watch()
    }

    @After
    fun tearDown() {
        TrueSDK.setProfileForTesting(null)
        AccountKit.setLoginForTesting(null, null)
        server.stop()
    }

    // ---- helpers ----

    private fun remoteConfig(key: String, value: String) = FirebaseRemoteConfig.getInstance().setValueForTesting(key, value)

    /** Activities started so far (from any screen), taking the first one of [target]. */
    private fun started(from: Activity, target: Class<*>): Intent? {
        while (true) startedIntents += shadowOf(from).nextStartedActivity ?: break
        return startedIntents.firstOrNull { it.component?.className == target.name }?.also { startedIntents.remove(it) }
    }

    /** Keeps observing (Room answers on its own thread, then on the main looper): the latest value. */
    private fun <T> LiveData<T>.watch(): () -> T? {
        var value: T? = null
        observeForever { value = it }
        return { value }
    }

    private fun <T> await(call: (ApolloClient) -> ApolloCall<T>): T {
        val result = CompletableFuture<Response<T>>()
        call(AppModule().provideServiceClient(app)).enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: Response<T>) {
                result.complete(response)
            }

            override fun onFailure(e: ApolloException) {
                result.completeExceptionally(e)
            }
        })
        return result.get(20, TimeUnit.SECONDS).data()!!
    }

    /** The prefs a first run leaves: its signup token and Lucknow chosen as CityChooserFragment stores it. */
    private fun firstRunDone() {
        PrefsHelper.putString(app, "fcm_token", "fcm-test")
        PrefsHelper.putString(app, "token", await { it.mutate(SignupMutation.builder().setFcmToken("fcm-test").build()) }.signup.token)
        chooseLucknow(app)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun RecyclerView.itemShowing(text: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { text in texts(it) }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private fun loginSheetButton(activity: FragmentActivity): View = waitFor("the login sheet") {
        activity.supportFragmentManager.all().filterIsInstance<LoginBottomSheet>().firstNotNullOfOrNull { it.view }
    }.findViewById(R.id.loginBtn)

    /**
     * Runs the Account Kit screen a sign-in started over [from], then closes it, handing its result
     * back as Android does: [from] restarted, given the result, then resumed.
     */
    private fun answerAccountKit(from: ActivityController<out Activity>) {
        val request = waitFor("the phone sign-in") { started(from.get(), AccountKitActivity::class.java) }
        val screen = from.opens(AccountKitActivity::class.java, request)
        screen.pause()
        from.restart()
        shadowOf(from.get()).receiveResult(request, shadowOf(screen.get()).resultCode, shadowOf(screen.get()).resultIntent)
        from.resume()
        screen.stop().destroy()
    }

    private fun dashboard(): DashboardActivity {
        dashboardScreen = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return dashboardScreen.get()
    }

    // ---- Start and onboarding ----

    @Test
    fun launcherGoesToTheLoginScreenWhenEnabledThenToTheDashboard() {
        firstRunDone()
        // remote config's defaults: login off, so a later run with a city saved opens the dashboard
        val plain = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        waitFor("the dashboard") { started(plain, DashboardActivity::class.java) }

        remoteConfig("login_enabled", "true")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val toLogin = waitFor("the login screen") { started(launcher.get(), LoginActivity::class.java) }
        assertNull(started(launcher.get(), DashboardActivity::class.java))
        assertEquals("on_boarding", toLogin.getStringExtra("login_where"))

        // back skips the login; onboarding goes on to the dashboard, and later runs go straight there
        val loginScreen = launcher.opens(LoginActivity::class.java, toLogin)
        val login = loginScreen.get()
        login.onBackPressed()
        waitFor("the dashboard after the login screen") { started(login, DashboardActivity::class.java) }
        assertTrue(LoginHelper.isSkipLogin(app))
        // the dashboard's CLEAR_TASK start ends the login screen and the launcher under it
        loginScreen.closed()
        launcher.destroy()
        val again = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        waitFor("the dashboard") { started(again, DashboardActivity::class.java) }
        assertNull(started(again, LoginActivity::class.java))
    }

    @Test
    fun launcherWithoutNetworkShowsItsTextAndAnOldAppOpensUpdate() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val text = offline.findViewById<TextView>(R.id.noInternetTextView)
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals("No internet connection", text.text.toString())
        assertNull(started(offline, LocationChooserActivity::class.java))
        assertNull(PrefsHelper.getString(app, "token"))

        // remote config asks for a newer version than the app's (33): the update screen, nothing else
        remoteConfig("min_supported_version", "34")
        val old = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        waitFor("the update screen") { started(old, UpdateActivity::class.java) }
        assertTrue(startedIntents.isEmpty())
    }

    // ---- Choose or change state and city ----

    @Test
    fun changeCityFromTheHomeMenuSavesItClearsCategoriesAndTellsTheServer() {
        firstRunDone()
        // a signed-in user (stored as a sign-in stores it) and Lucknow's categories
        val payload = SignedPayload.newBuilder().setPayload("+919800000001").setSignature("sig").setAlgorithm("SHA512withRSA").build()
        val login = await { it.mutate(LoginMutation.builder().fcmToken("fcm-test").cityId(11).trucallerLogin(payload).build()) }
        UserSync().saveUser(app, userDao, login.login2()!!.userAccount()!!.fragments()!!.user()!!)
        waitFor("the signed-in user") { storedUser()?.takeIf { it.cityId == 11 } }
        CategorySync().refreshCategories(AppModule().provideServiceClient(app), categoryDao, 11)
        waitFor("Lucknow's categories") { storedCategories()?.takeIf { it.size == 4 } }

        val home = dashboard()
        shadowOf(home).clickMenuItem(R.id.change_state_city)
        val toChooser = waitFor("the location chooser") { started(home, LocationChooserActivity::class.java) }
        val chooserScreen = dashboardScreen.opens(LocationChooserActivity::class.java, toChooser)
        val chooser = chooserScreen.get()
        // the page showing (the state page stays underneath the city page, with the same view ids)
        val page = { chooser.supportFragmentManager.fragments.single { it.isVisible }.requireView() }
        val list = { page().findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor("the featured states") { list().itemShowing("Uttar Pradesh") }
        waitFor("Maharashtra") { list().itemShowing("Maharashtra") }.performClick()
        waitFor("the cities") { list().itemShowing("Pune") }
        // the city page's state header goes back to the states
        page().findViewById<View>(R.id.cityHeader).performClick()
        val maharashtra = waitFor("the states again") { list().itemShowing("Maharashtra") }
        assertNull(list().itemShowing("Delhi"))
        maharashtra.performClick()
        val pune = waitFor("the state's cities") { list().itemShowing("Pune") }
        // the state's featured cities only
        assertNull(list().itemShowing("Nagpur"))
        assertNull(list().itemShowing("Lucknow"))
        // nothing to confirm before a city is tapped
        assertFalse(page().findViewById<View>(R.id.next).isEnabled)
        pune.performClick()
        page().findViewById<View>(R.id.next).performClick()

        assertEquals(listOf(2, 21, 2), listOf("state_id", "city_id", "locale_id").map { PrefsHelper.getInt(app, it, 0) })
        assertEquals(listOf("Maharashtra", "Pune", "mr"), listOf("state_name", "city_name", "locale").map { PrefsHelper.getString(app, it) })
        waitFor("the launcher") { started(chooser, LauncherActivity::class.java) }
        // the launcher starts with CLEAR_TASK: the chooser and the dashboard under it are destroyed
        chooserScreen.closed()
        dashboardScreen.destroy()
        waitFor("the categories cleared") { storedCategories()?.takeIf { it.isEmpty() } }
        // UpdateCityMutation's answer (the server's profile, now in Pune) replaces the stored user
        val user = waitFor("the server's profile") { storedUser()?.takeIf { it.cityId == 21 } }
        assertEquals(listOf("+919800000001", "Pune", "Maharashtra"), listOf(user.phoneNumber, user.cityName, user.stateName))
    }

    // ---- Sign in ----

    @Test
    fun signInOnTheLoginScreenStoresTheUserAndCategoriesAndSignupSavesTheName() {
        firstRunDone()
        remoteConfig("login_enabled", "true")
        val profile = TrueProfile().apply {
            phoneNumber = "+919812345678"; signature = "sig"; signatureAlgorithm = "SHA512withRSA"
        }
        TrueSDK.setProfileForTesting(profile)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val toLogin = waitFor("the login screen") { started(launcher.get(), LoginActivity::class.java) }
        val loginScreen = launcher.opens(LoginActivity::class.java, toLogin)
        val login = loginScreen.get()
        login.findViewById<View>(R.id.loginBtn).performClick()

        val user = waitFor("the signed-in user") { storedUser() }
        assertEquals(listOf("", "+919812345678", "Lucknow"), listOf(user.firstName, user.phoneNumber, user.cityName))
        val categories = waitFor("the city's categories") { storedCategories()?.takeIf { it.size == 4 } }
        assertEquals(listOf("राजनीति", "खेल", "मनोरंजन", "राशिफल"), categories.map { it.categoryName })
        waitFor("the completed login") { LoginHelper.isLoginCompleted(app).takeIf { it } }

        // no first name yet: onboarding goes on to the dashboard in a cleared task, then SignupActivity over it
        // (nextStartedActivity gives the latest start first: the screen on top)
        val (toSignup, toDashboard) = List(2) { shadowOf(login).nextStartedActivity }
        assertEquals(listOf(SignupActivity::class.java, DashboardActivity::class.java).map { it.name },
            listOf(toSignup, toDashboard).map { it.component?.className })
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, toDashboard.flags)
        loginScreen.closed()
        launcher.destroy()
        val signup = Robolectric.buildActivity(SignupActivity::class.java, toSignup).setup().get()
        signup.findViewById<TextInputEditText>(R.id.firstNameEditTxt).setText(" Asha ")
        signup.findViewById<TextInputEditText>(R.id.lastNameEditTxt).setText("Rao")
        signup.findViewById<View>(R.id.updateProfile).performClick()
        assertTrue(signup.isFinishing)

        // the server keeps the name (signing in again with the same phone returns it)
        val payload = SignedPayload.newBuilder().setPayload(profile.payload).setSignature("sig").setAlgorithm("SHA512withRSA").build()
        val again = { await { it.mutate(LoginMutation.builder().fcmToken("fcm-test").cityId(11).trucallerLogin(payload).build()) } }
        val named = waitFor("the saved name") {
            again().login2()!!.userAccount()!!.fragments()!!.user()!!.takeIf { it.firstName() == "Asha" }
        }
        assertEquals("Rao", named.lastName())
    }

    @Test
    fun signInFromTheDashboardsEntryPointsGoesThroughPhoneLogin() {
        firstRunDone()
        val home = dashboard()
        // LoginFeedFragment's button ("Your feed" before sign-in): DashboardActivity.openFeed
        waitFor("the login feed's button") { home.findViewById<View>(R.id.specialFeedButton) }.performClick()
        waitFor("the phone sign-in from the feed") { started(home, AccountKitActivity::class.java) }

        // a category card on the channel tab: the login sheet, whose button starts the sign-in
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView)
            .selectedItemId = R.id.navigation_channel
        waitFor("the channel card") { home.findViewById<View>(R.id.channelCard) }.performClick()
        loginSheetButton(home).performClick()
        waitFor("the phone sign-in from a category card") { started(home, AccountKitActivity::class.java) }
        home.supportFragmentManager.all().filterIsInstance<LoginBottomSheet>().forEach { it.dismissAllowingStateLoss() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // the reporter page's follow button while anonymous (opened as Navigator.openReporter opens it)
        val toReporter = Intent(app, ReporterActivity::class.java).putExtra("reporter_id", 1)
            .putExtra("reporter_username", "ramesh").putExtra("source", "default")
        val reporterScreen = dashboardScreen.opens(ReporterActivity::class.java, toReporter)
        val reporter = reporterScreen.get()
        waitFor("the reporter") { reporter.findViewById<TextView>(R.id.reporterNameTxt).takeIf { it.text == "Ramesh Kumar" } }
        reporter.findViewById<View>(R.id.follow).performClick()
        loginSheetButton(reporter).performClick()
        waitFor("the phone sign-in from the reporter page") { started(reporter, AccountKitActivity::class.java) }

        // back on the dashboard, the home menu's profile item while anonymous: the login sheet; this sign-in goes through
        reporterScreen.closed()
        dashboardScreen.uncovered()
        shadowOf(home).clickMenuItem(R.id.profile)
        AccountKit.setLoginForTesting("ak-1", "ak-code-0123456789")
        loginSheetButton(home).performClick()
        answerAccountKit(dashboardScreen)

        val user = waitFor("the signed-in user") { storedUser() }
        assertEquals("ak-code-0123456789", user.phoneNumber)
        waitFor("the city's categories") { storedCategories()?.takeIf { it.size == 4 } }
        // the dashboard's user observer marks the login completed
        waitFor("the completed login") { LoginHelper.isLoginCompleted(app).takeIf { it } }
        // a phone sign-in without a first name asks for the name
        waitFor("the signup screen") { started(home, SignupActivity::class.java) }
    }

    @Test
    fun cancelledOrFailedSignInLeavesTheAppSignedOut() {
        firstRunDone()
        val home = dashboard()
        // cancelled: Account Kit has no account to answer with
        home.openFeed("14", "feed")
        answerAccountKit(dashboardScreen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(storedUser())

        // failed: the server is gone when the login mutation goes out
        AccountKit.setLoginForTesting("ak-2", "ak-code-9876543210")
        server.stop()
        home.openFeed("14", "feed")
        answerAccountKit(dashboardScreen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(storedUser())
        assertFalse(LoginHelper.isLoginCompleted(app))
        assertNull(started(home, SignupActivity::class.java))
        server = StubServer.start(0)
    }
}
