/*
 * Robolectric tests that drive the app's profile, sign-in, settings, channel-follow and reporter
 * screens end to end against a local StubServer, which is started for each test and whose URL is
 * written into prefs before any activity is built. Nearly every test begins with firstRun, which
 * walks the launcher and the location chooser, and most then sign in through signIn using a
 * TrueSDK test profile. Each job is checked in up to three places that must agree: the views on
 * screen, the DAO LiveData read through latest(), and the server itself, queried over HTTP by
 * serverData with the app's own token. setUp and tearDown make sure neither the server nor the
 * Truecaller test profile carries over from one test to the next.
 */
package get.awaaz.live.jobs

import get.awaaz.live.started
import get.awaaz.live.closed
import get.awaaz.live.covered
import get.awaaz.live.opens
import get.awaaz.live.uncovered
import get.awaaz.live.texts
import get.awaaz.live.chooseLucknow
import get.awaaz.live.signupsAnswered
import get.awaaz.live.waitFor
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TrueSDK
import get.awaaz.live.R
import get.awaaz.live.di.AppModule
import get.awaaz.live.stub.server.StubServer
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.views.activities.DashboardActivity
import get.awaaz.live.views.activities.FollowActivity
import get.awaaz.live.views.activities.LauncherActivity
import get.awaaz.live.views.activities.LocationChooserActivity
import get.awaaz.live.views.activities.LoginActivity
import get.awaaz.live.views.activities.ProfileActivity
import get.awaaz.live.views.activities.ReporterActivity
import get.awaaz.live.views.activities.SettingsActivity
import get.awaaz.live.views.activities.SignupActivity
import get.awaaz.live.views.activities.WebViewActivity
import get.awaaz.live.views.f.LoginBottomSheet
import get.awaaz.live.views.fragments.profile.EditProfileFragment
import get.awaaz.live.views.fragments.tab.SettingsFragment
import get.awaaz.live.views.fragments.tab.category.CategoryFragment
import get.awaaz.live.views.fragments.tab.injectors.c.ChannelFollowFragment
import get.awaaz.live.views.fragments.tab.injectors.c.CustomFeedFragment
import get.awaaz.live.views.helper.LoginHelper
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The profile, settings, channel-follow and reporter jobs, driven through the screens. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * A new server for each test, started in setUp and stopped in tearDown.
     */
    private lateinit var server: StubServer
    /**
     * The Robolectric application, used as the context for prefs, intents and the content
     * resolver.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, so the real address is only known from
        // server.url().
        server = StubServer.start(0)
        app = RuntimeEnvironment.getApplication() as Application
        // This runs before any activity is created, so any code that reads
        // AppModule.SERVER_URL_KEY gets this test's server.
        PrefsHelper.putString(app, AppModule.SERVER_URL_KEY, server.url())
    }

    @After
    fun tearDown() {
        // Clears the profile that signIn and some tests set, so a later test cannot be answered
        // with it by accident.
        TrueSDK.setProfileForTesting(null)
        server.stop()
    }

    // ---- shared helpers ----

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Walks the whole fragment tree depth-first, each parent before its children, and returns the
     * first F that is added and has a view, so the caller can call findViewById right away. It
     * returns null until such a fragment exists, which keeps the waitFor callers polling.
     */
    private inline fun <reified F : Fragment> FragmentActivity.fragment(): F? =
        fragments(supportFragmentManager).filterIsInstance<F>().firstOrNull { it.isAdded && it.view != null }

    /**
     * Observes the LiveData for the rest of the test and returns a getter for the last value
     * emitted. The getter gives null until the first emission, so it can be polled by waitFor. The
     * observer is never removed.
     */
    private fun <T> LiveData<T>.latest(): () -> T? {
        var last: T? = null
        observeForever { last = it }
        return { last }
    }

    /** A GraphQL query to the server stand-in as the app's signed-in token. */
    private fun serverData(query: String): JSONObject {
        val c = URL(server.url()).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // Sends the token the app holds in prefs at that moment (from the first-run signup or a
        // later sign-in), so the "following" flags answer for that user.
        c.setRequestProperty("Authorization", "Bearer " + PrefsHelper.getString(app, "token"))
        // The body is the JSON object {"query": query}; use closes the stream once it has been
        // written.
        c.outputStream.use { it.write(JSONObject().put("query", query).toString().toByteArray()) }
        // Only the "data" object is returned; getJSONObject throws if the response has none, and
        // that fails the test.
        return JSONObject(c.inputStream.readBytes().decodeToString()).getJSONObject("data")
    }

    private fun serverFollowsCategories(): Set<Int> {
        // Keeps the ids whose "following" flag is true. For example, flags set only on ids 1 and 2
        // give setOf(1, 2), which the follow checks compare against their expected sets.
        val all = serverData("{ getAllCategories(location_id: 11) { id following } }").getJSONArray("getAllCategories")
        return (0 until all.length()).map { all.getJSONObject(it) }.filter { it.getBoolean("following") }.map { it.getInt("id") }.toSet()
    }

    /**
     * Reads one reporter's "following" flag as seen by the current token.
     */
    private fun serverFollowsReporter(id: Int): Boolean =
        serverData("{ getReporter(id: $id) { following } }").getJSONObject("getReporter").getBoolean("following")

    /**
     * A first run: the launcher gets the token (SignupMutation) and opens the location chooser;
     * then the prefs CityChooserFragment stores for Lucknow, Uttar Pradesh.
     */
    private fun firstRun() {
        // setup() takes the launcher through create, start and resume; the poll then waits until
        // the launcher has started the chooser.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        waitFor("the location chooser") { started(launcher.get(), LocationChooserActivity::class.java) }
        // Runs only after the chooser has been started, and before the city is chosen.
        signupsAnswered(launcher.get())
        chooseLucknow(app)
        // the chooser's choice restarts the launcher with CLEAR_TASK
        launcher.closed()
    }

    /**
     * Sets no first or last name; the Truecaller test adds them with apply, and the name-screen
     * test relies on their absence.
     */
    private fun phoneProfile() = TrueProfile().apply {
        phoneNumber = "+919800000001"
        signature = "signature"
        signatureAlgorithm = "SHA512withRSA"
    }

    /** Sign-in the way the login screen does it: Truecaller answers, LoginMutation stores the user. */
    private fun signIn(): ActivityController<LoginActivity> {
        // Must be in place before the login button is clicked, so the SDK answers with this
        // profile.
        TrueSDK.setProfileForTesting(phoneProfile())
        // Every tab and reporter extra is an empty string, and "login_where" is "in_app".
        val intent = Intent(app, LoginActivity::class.java).putExtra("login_where", "in_app")
            .putExtra("s_tab_id", "").putExtra("s_tab_name", "").putExtra("s_reporter_id", "").putExtra("s_reporter_name", "")
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        login.get().findViewById<View>(R.id.loginBtn).performClick()
        // takeIf turns false into null, so the poll goes on until sign-in is complete.
        waitFor("the signed-in user") { LoginHelper.isLoginCompleted(app).takeIf { it } }
        // Returned still open, so a caller can read the intents it started, as the name-screen
        // test does, or close it.
        return login
    }

    // ---- the jobs ----

    @Test
    fun profileShowsTheUserAndEditProfileSavesNamesAgeGenderCityAndPhoto() {
        // Each test starts from a completed first run with Lucknow chosen; this one then signs in
        // and closes the login screen.
        firstRun()
        signIn().closed()
        val profileScreen = Robolectric.buildActivity(ProfileActivity::class.java,
            Intent(app, ProfileActivity::class.java).putExtra("is_edit_profile", false)).setup()
        val profile = profileScreen.get()
        // From here on stored() gives the latest user row, or null until the table emits one.
        val stored = profile.userDao.getUser().latest()
        waitFor("the stored user") { stored() }
        waitFor("the user's place") {
            // The place text is built from the city and the state chosen in firstRun.
            profile.findViewById<TextView>(R.id.userLocation).takeIf { it.text.toString() == "Lucknow, Uttar Pradesh" }
        }
        profile.findViewById<View>(R.id.channelCard).performClick()
        // The default of each getBooleanExtra is the opposite of the expected value, so a missing
        // extra fails the assertion. The channel card must pass true and the reporter card false.
        assertTrue(started(profile, FollowActivity::class.java)!!.getBooleanExtra("is_channel", false))
        profile.findViewById<View>(R.id.reporterCard).performClick()
        assertFalse(started(profile, FollowActivity::class.java)!!.getBooleanExtra("is_channel", true))

        profile.findViewById<View>(R.id.editProfile).performClick()
        // The edit screen is a fragment inside ProfileActivity, so it is found through the
        // fragment tree.
        val edit = waitFor("the edit screen") { profile.fragment<EditProfileFragment>() }
        val first = edit.requireView().findViewById<TextInputEditText>(R.id.firstNameEditTxt)
        val last = edit.requireView().findViewById<TextInputEditText>(R.id.lastNameEditTxt)

        // a blank name is refused before anything is sent
        first.setText("Asha")
        // A single space as the last name, with a valid first name, is enough to get the refusal
        // toast, so the last name alone causes it.
        last.setText(" ")
        edit.requireView().findViewById<View>(R.id.updateProfile).performClick()
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast())

        // the photo: picked, copied, uploaded (UploadPhotoMutation)
        edit.requireView().findViewById<View>(R.id.profilePic).performClick()
        // nextStartedActivity takes the intent the click started off the queue.
        val pick = shadowOf(profile).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val picked = Uri.parse("content://media/external/images/7")
        val bytes = "a jpeg's bytes".toByteArray()
        shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream(bytes))
        // the picker covers the profile; its result comes back before the profile resumes
        profileScreen.covered().restart()
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        profileScreen.resume()

        last.setText("Devi")
        edit.requireView().findViewById<TextInputEditText>(R.id.ageEditTxt).setText("31")
        edit.requireView().findViewById<RadioGroup>(R.id.genderGroup).check(R.id.genderFemale)
        // the city is one of the state's cities (the featured ones the server lists)
        val city = edit.requireView().findViewById<Spinner>(R.id.citySpinner)
        // Polls until the spinner's adapter holds exactly two cities.
        waitFor("the state's cities") { city.adapter?.takeIf { it.count == 2 } }
        assertEquals("Lucknow", city.selectedItem)
        // Position 1 is the second city, which the save must store as id 12, "Kanpur".
        city.setSelection(1)
        // the upload must have answered before the profile is saved, or the photo is not kept
        val uploaded = EditProfileFragment::class.java.getDeclaredField("uploadedImageUrl").apply { isAccessible = true }
        waitFor("the uploaded photo") { uploaded.get(edit) }
        // The first name is still the one typed before the refused attempt; only the last name has
        // changed since.
        edit.requireView().findViewById<View>(R.id.updateProfile).performClick()

        // The new first name in the stored row shows the save has reached the table.
        val saved = waitFor("the saved profile") { stored()?.takeIf { it.firstName == "Asha" } }
        // "F" is what the female radio button must store, and 31 is the age typed as text, stored
        // as a number.
        assertEquals(listOf<Any>("Devi", 31, "F", 12, "Kanpur"),
            listOf(saved.lastName, saved.age, saved.gender, saved.cityId, saved.cityName))
        // The assertion message is the URL itself; the prefix is the server address without
        // "/graphql", followed by "/uploads/".
        assertTrue(saved.profileImageUrl, saved.profileImageUrl.startsWith(server.url().removeSuffix("/graphql") + "/uploads/"))
        // The file served at that URL must hold exactly the registered bytes, so the picked image
        // reached the server unchanged.
        assertEquals("a jpeg's bytes", URL(saved.profileImageUrl).readBytes().decodeToString())
        // back on the profile, which shows the change
        waitFor("the profile again") {
            profile.findViewById<TextView>(R.id.userName)?.takeIf { it.text.toString() == "Asha Devi" }
        }
        // the new city is kept where the profile, the feeds and the Dashboard read it
        assertEquals(12 to "Kanpur", PrefsHelper.getInt(app, "city_id", 0) to PrefsHelper.getString(app, "city_name"))
        waitFor("the new city on the profile") {
            profile.findViewById<TextView>(R.id.userLocation).takeIf { it.text.toString() == "Kanpur, Uttar Pradesh" }
        }
    }

    @Test
    fun truecallerSignInFromTheStartStoresTheProfilesNameAndPhone() {
        firstRun()
        // With this flag set to "true", the launcher is expected to start LoginActivity instead of
        // going on.
        FirebaseRemoteConfig.getInstance().setValueForTesting("login_enabled", "true")
        TrueSDK.setProfileForTesting(phoneProfile().apply { firstName = "Asha"; lastName = "Rao" })
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val toLogin = waitFor("the login screen") { started(launcher.get(), LoginActivity::class.java) }
        // The launcher is covered first, then the login screen is built from the exact intent the
        // launcher started.
        launcher.covered()
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup()
        val stored = login.get().userDao.getUser().latest()
        login.get().findViewById<View>(R.id.loginBtn).performClick()
        // The stored user must carry both names and the phone from the TrueSDK profile.
        val user = waitFor("the signed-in user") { stored() }
        assertEquals(listOf("Asha", "Rao", "+919800000001"), listOf(user.firstName, user.lastName, user.phoneNumber))
        waitFor("the dashboard") { started(login.get(), DashboardActivity::class.java) }
        login.closed()
        // Once the launcher is destroyed, the profile screen is built on its own, with no edit
        // extra.
        launcher.destroy()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitFor("the name on the profile") {
            profile.findViewById<TextView>(R.id.userName)?.takeIf { it.text.toString() == "Asha Rao" }
        }
    }

    @Test
    fun theNameGivenOnTheNameScreenReachesTheStoredUserAndTheProfile() {
        firstRun()
        val login = signIn()
        // The sign-in profile has no name, so the login screen is expected to send the user to the
        // name screen.
        val toSignup = waitFor("the name screen") { started(login.get(), SignupActivity::class.java) }
        login.closed()
        val signup = Robolectric.buildActivity(SignupActivity::class.java, toSignup).setup()
        signup.get().findViewById<TextInputEditText>(R.id.firstNameEditTxt).setText("Asha")
        signup.get().findViewById<TextInputEditText>(R.id.lastNameEditTxt).setText("Rao")
        signup.get().findViewById<View>(R.id.updateProfile).performClick()
        signup.closed()
        // The closed login activity's userDao is still what reads the user table here.
        val stored = login.get().userDao.getUser().latest()
        waitFor("the name in the stored user") { stored()?.takeIf { it.firstName == "Asha" && it.lastName == "Rao" } }
        // The profile screen is built only after the stored user has both names.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitFor("the name on the profile") {
            profile.findViewById<TextView>(R.id.userName)?.takeIf { it.text.toString() == "Asha Rao" }
        }
    }

    @Test
    fun settingsItemsAndSignOut() {
        // The first run gives a token but no signed-in user.
        firstRun()
        // anonymous: there is nothing to sign out of
        val anonymous = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        // Signed out, the sign-out item is hidden.
        assertEquals(View.GONE, anonymous.get().findViewById<View>(R.id.appSignOut).visibility)
        anonymous.closed()

        signIn().closed()
        val settingsScreen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val settings = settingsScreen.get()
        val fragment = settings.fragment<SettingsFragment>()!!

        settings.findViewById<View>(R.id.termsCondition).performClick()
        val terms = started(settings, WebViewActivity::class.java)!!
        // The terms screen gets its address through the "url" extra.
        assertEquals("http://127.0.0.1:8080/terms", terms.getStringExtra("url"))

        settings.findViewById<View>(R.id.invite).performClick()
        val invite = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, invite.action)
        // The chooser wraps the share intent, whose text must end with the app link.
        val inviteText = invite.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(inviteText, inviteText.endsWith("http://127.0.0.1:8080/app"))

        settings.findViewById<View>(R.id.contactUs).performClick()
        val contact = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, contact.action)
        // The message text follows "&text=", so only the prefix up to there is fixed.
        assertTrue(contact.dataString, contact.dataString!!.startsWith("http://api.whatsapp.com/send?phone=910000000000&text="))

        settings.findViewById<View>(R.id.share).performClick()
        val share = ShadowDialog.getLatestDialog()
        assertTrue(share.isShowing)
        assertEquals(View.GONE, share.findViewById<View>(R.id.shareItShareFile).visibility) // ShareIt not installed
        share.dismiss()

        settings.findViewById<View>(R.id.rating).performClick()
        val rate = ShadowDialog.getLatestDialog()
        // Five stars must set the button text to the rate_us string.
        rate.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        assertEquals(settings.getString(R.string.rate_us), rate.findViewById<TextView>(R.id.rateNow).text.toString())
        rate.dismiss()

        // the store stand-in has no update
        settings.findViewById<View>(R.id.appUpdateCheck).performClick()
        // Polls the texts under the window's decor view until the note appears.
        waitFor("the latest-version note") {
            texts(settings.window.decorView).takeIf { "You have the latest version" in it }
        }

        // The four observers are registered before sign-out so the emptying can be seen.
        val user = fragment.userDao.getUser().latest()
        val categories = fragment.categoryDao.getCategories(true).latest()
        val states = fragment.stateDao.getStates(true).latest()
        val horoscopes = fragment.horoscopeDao.getHoroscopes().latest()
        // Waits for data in the tables first, so that empty tables later show a sign-out and not a
        // table that never loaded.
        waitFor("the stored user and categories") { user()?.let { categories()?.takeIf { it.isNotEmpty() } } }

        settings.findViewById<View>(R.id.appSignOut).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        // (a user without a name was also sent to SignupActivity, as DashboardBaseActivity does)
        val restart = waitFor("the restart at the launcher") {
            // Pulls started intents off the queue until the launcher's turns up; when the queue is
            // empty the sequence ends with null, and waitFor polls again.
            generateSequence { shadowOf(settings).nextStartedActivity }
                .firstOrNull { it.component?.className == LauncherActivity::class.java.name }
        }
        // Only these two flag bits are compared; any other flags on the intent are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and
            (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        settingsScreen.closed()
        // Every one of the four observers must see its table emptied, the user table as null.
        waitFor("the four emptied tables") {
            (user() == null && categories()?.isEmpty() == true && states()?.isEmpty() == true
                && horoscopes()?.isEmpty() == true).takeIf { it }
        }
        // Signing out removes the token and the city from prefs and clears the login flag.
        assertNull(PrefsHelper.getString(app, "token"))
        assertEquals(0, PrefsHelper.getInt(app, "city_id", 0))
        assertFalse(LoginHelper.isLoginCompleted(app))
    }

    @Test
    fun followChannelsFromOnboardingFollowScreenAndCategoryCards() {
        firstRun()
        // anonymous: the Channel tab's cards ask to sign in first
        val beforeScreen = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val before = beforeScreen.get()
        // Setting selectedItemId switches tabs the same way a tap on the item does.
        before.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_channel
        val anonymousCards = waitFor("the channel tab") { before.fragment<CategoryFragment>() }
        anonymousCards.requireView().findViewById<View>(R.id.channelCard).performClick()
        // Runs the main looper's pending work so the bottom sheet's transaction has been
        // committed.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(anonymousCards.childFragmentManager.findFragmentByTag(LoginBottomSheet.tag) is LoginBottomSheet)
        // Null means the card opened no screen while signed out.
        assertNull(shadowOf(before).nextStartedActivity)

        // signed in, on a later run
        beforeScreen.closed()
        signIn().closed()
        val dashboardScreen = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val dashboard = dashboardScreen.get()
        // After sign-in, the dashboard's first page is the follow-channels onboarding.
        val onboarding = waitFor("the follow-channels page") { dashboard.fragment<ChannelFollowFragment>() }
        val list = onboarding.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val submit = onboarding.requireView().findViewById<View>(R.id.submit)
        // Waits for at least three channels before any row is clicked.
        waitFor("the channels") { list.takeIf { it.adapter!!.itemCount >= 3 } }
        assertFalse(submit.isEnabled)

        val onboardingTable = onboarding.categoryDao.getCategories(true).latest()
        // Clicks one row, then waits until the server and the local table both show exactly the
        // expected set of followed ids.
        fun follow(position: Int, expected: Set<Int>) {
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            waitFor("following $expected on the server") { serverFollowsCategories().takeIf { it == expected } }
            waitFor("following $expected locally") {
                onboardingTable()?.takeIf { t -> t.filter { it.isFollowing }.map { it.id }.toSet() == expected }
            }
        }
        follow(0, setOf(1))
        follow(1, setOf(1, 2))
        // Two follows still leave submit disabled; after the third it is enabled.
        assertFalse(submit.isEnabled)
        follow(2, setOf(1, 2, 3))
        // the page's own observer of the table may answer after the test's
        waitFor("submit enabled") { submit.takeIf { it.isEnabled } }.performClick()
        waitFor("the custom feed") { dashboard.fragment<CustomFeedFragment>() }
        // Pressing submit opens the custom feed and marks onboarding as complete.
        assertTrue(LoginHelper.isOnBoardingCompleted(app))

        // FollowActivity (channels) unfollows and follows again; server and table agree each time
        val followScreen = dashboardScreen.opens(FollowActivity::class.java,
            Intent(app, FollowActivity::class.java).putExtra("is_channel", true))
        // Reads its own DAO's table, separate from the onboarding page's observer.
        val follow = followScreen.get()
        val rows = follow.findViewById<RecyclerView>(R.id.recyclerView)
        val table = follow.categoryDao.getCategories(true).latest()
        // Waits until there are more than three rows.
        waitFor("the channel rows") { rows.takeIf { it.adapter!!.itemCount > 3 } }
        // First pass: row 0, id 1, shows "Following", and a click leaves {2, 3}. Second pass: it
        // shows "Follow", and a click brings back {1, 2, 3}.
        for ((expected, shown) in listOf(setOf(2, 3) to R.string.following, setOf(1, 2, 3) to R.string.follow)) {
            // the screen's own observer of the table may rebind the row after the test's
            waitFor("the first row showing ${follow.getString(shown)}") {
                // The row is looked up again on every poll, because a rebind can replace its view.
                rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.followBtn)
                    ?.takeIf { it.text.toString() == follow.getString(shown) }
            }.performClick()
            waitFor("following $expected on the server") { serverFollowsCategories().takeIf { it == expected } }
            waitFor("following $expected locally") {
                table()?.takeIf { t -> t.filter { it.isFollowing }.map { it.id }.toSet() == expected }
            }
        }

        // back on the dashboard, signed in, the Channel tab's cards open FollowActivity
        followScreen.closed()
        // The dashboard must be brought back to the front before its tab is switched.
        dashboardScreen.uncovered()
        dashboard.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_channel
        val cards = waitFor("the channel tab") { dashboard.fragment<CategoryFragment>() }
        cards.requireView().findViewById<View>(R.id.channelCard).performClick()
        // Signed in, the cards now open FollowActivity directly: is_channel is true for the
        // channel card and false for the reporter card.
        assertTrue(started(dashboard, FollowActivity::class.java)!!.getBooleanExtra("is_channel", false))
        cards.requireView().findViewById<View>(R.id.reporterCard).performClick()
        assertFalse(started(dashboard, FollowActivity::class.java)!!.getBooleanExtra("is_channel", true))
    }

    @Test
    fun reporterPageSignsInFirstThenFollowsAndFollowActivityListsReporters() {
        // Adds the extra stories that the count of 13 below relies on.
        server.addCopies("news", 2, 10)
        firstRun()
        TrueSDK.setProfileForTesting(phoneProfile())
        // The page is opened with no sign-in; only the TrueSDK profile is ready, for use later
        // from the sheet.
        val intent = Intent(app, ReporterActivity::class.java).putExtra("reporter_id", 1)
            .putExtra("reporter_username", "ramesh").putExtra("source", "default")
        val pageScreen = Robolectric.buildActivity(ReporterActivity::class.java, intent).setup()
        val page = pageScreen.get()
        waitFor("the reporter (ProfileQuery)") {
            page.findViewById<TextView>(R.id.reporterNameTxt).takeIf { it.text.toString() == "Ramesh Kumar" }
        }
        assertEquals("Lucknow and Kanpur desk", page.findViewById<TextView>(R.id.reporterBioTxt).text.toString())
        assertEquals("Reports from Lucknow", page.findViewById<TextView>(R.id.reporterCityTxt).text.toString())
        // stories 1, 2, 5 and ten copies of 2
        assertEquals("13 stories", page.findViewById<TextView>(R.id.reporterStoryCountTxt).text.toString())
        val stories = page.findViewById<RecyclerView>(R.id.recyclerView)
        // the header leaves the list no height on Robolectric's small screen: give it room for all
        fun shown(): List<String> {
            // Measures and lays out at a fixed 480 by 20000 so every row gets bound, and the
            // collected texts then cover the whole list.
            stories.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            stories.layout(0, 0, 480, 20000)
            return texts(stories)
        }
        // The item count once the first page has loaded, at least ten.
        val firstPage = waitFor("the reporter's first ten stories") { stories.adapter?.itemCount?.takeIf { it >= 10 } }
        // the end of the list in sight: the other three
        val all = waitFor("the next page of stories") {
            // For example, a first page of 10 means waiting for exactly 13 items, with a later
            // story showing.
            shown().takeIf { stories.adapter!!.itemCount == firstPage + 3 && "Monsoon reaches Mohanlalganj" in it }
        }
        assertTrue(all.toString(), "Assembly session opens in Lucknow" in all && "Kanpur wins the district cricket final" in all)
        // A title that must not appear among this reporter's stories.
        assertFalse(all.toString(), "Festival preparations in Lucknow" in all)

        // anonymous: follow asks to sign in first; its button signs in through the page
        val follow = page.findViewById<TextView>(R.id.follow)
        assertEquals("Follow", follow.text.toString())
        follow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if no sheet was added under LoginBottomSheet.tag, which fails the test.
        val sheet = page.supportFragmentManager.findFragmentByTag(LoginBottomSheet.tag) as LoginBottomSheet
        // The reporter is still unfollowed before sign-in.
        assertFalse(serverFollowsReporter(1))
        // Signs in from the sheet with the TrueSDK profile set at the start of this test.
        sheet.requireView().findViewById<View>(R.id.loginBtn).performClick()
        waitFor("the signed-in user") { LoginHelper.isLoginCompleted(app).takeIf { it } }

        // Each click toggles the flag; the label and the server flag must change together.
        follow.performClick()
        waitFor("Following") { follow.takeIf { it.text.toString() == "Following" } }
        assertTrue(serverFollowsReporter(1))
        follow.performClick()
        waitFor("Follow") { follow.takeIf { it.text.toString() == "Follow" } }
        assertFalse(serverFollowsReporter(1))

        // FollowActivity (reporters): the state's language's reporters, toggled from the list
        val list = pageScreen.opens(FollowActivity::class.java,
            Intent(app, FollowActivity::class.java).putExtra("is_channel", false)).get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        // Polls the collected row texts until one of the expected names appears; the list must
        // include one other reporter and leave out a third.
        val names = waitFor("the reporters") { texts(rows).takeIf { "Sunita Verma" in it } }
        assertTrue(names.toString(), "Ramesh Kumar" in names)
        assertFalse(names.toString(), "Amit Patil" in names)
        // Finds that reporter's row among the attached children by its texts.
        val sunita = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Sunita Verma" in texts(it) }
        sunita.findViewById<View>(R.id.followBtn).performClick()
        // Reporter id 2 must now be followed on the server.
        waitFor("Sunita followed on the server") { serverFollowsReporter(2).takeIf { it } }
        // The rows are looked up again on every poll, because the list may rebind them after the
        // follow.
        waitFor("the row showing Following") {
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Sunita Verma" in texts(it) }
                .takeIf { "Following" in texts(it) }
        }
    }
}
