/*
 * Builds explicit intents for each screen of the app and starts them. Every public open method
 * returns at once on a null context. Otherwise it names one activity class, fills in the
 * string-keyed extras that screen is given, and passes the intent to the private start helper,
 * which adds a new-task flag when the context is not an activity. The story methods wrap a single
 * NewsItem2 into a one-element entity list through storiesOf, so the player receives a list and an
 * index. openDeepLink chooses between the dashboard with a data URI, the web view, and the
 * dashboard with a routing extra.
 */
package get.awaaz.live.views.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.feed.City
import get.awaaz.live.feed.NewsItem2
import get.awaaz.live.feed.Reporter2
import get.awaaz.live.model.response.location.Location
import get.awaaz.live.model.response.news.Reporter
import get.awaaz.live.sync.NewsItemMapper
import get.awaaz.live.views.activities.AppInboxActivity
import get.awaaz.live.views.activities.CityActivity
import get.awaaz.live.views.activities.DashboardActivity
import get.awaaz.live.views.activities.EngagementActivity
import get.awaaz.live.views.activities.FollowActivity
import get.awaaz.live.views.activities.HoroscopeActivity
import get.awaaz.live.views.activities.InfoFeedActivity
import get.awaaz.live.views.activities.LauncherActivity
import get.awaaz.live.views.activities.LiveReceiverActivity
import get.awaaz.live.views.activities.LocationChooserActivity
import get.awaaz.live.views.activities.LoginActivity
import get.awaaz.live.views.activities.PlayerActivity
import get.awaaz.live.views.activities.PollActivity
import get.awaaz.live.views.activities.ProfileActivity
import get.awaaz.live.views.activities.RecommendedPlayerActivity
import get.awaaz.live.views.activities.ReporterActivity
import get.awaaz.live.views.activities.SlideshowActivity
import get.awaaz.live.views.activities.TVModeActivity
import get.awaaz.live.views.activities.TagActivity
import get.awaaz.live.views.activities.WebViewActivity
import java.util.ArrayList

/**
 * Every screen-to-screen move. Each open* method starts one screen with the extras that screen
 * reads from its intent. A null context opens nothing.
 */
object Navigator {

    /**
     * Every open method and the private openReporter end here, so the task rule lives in one
     * place. addFlags ORs into flags the caller already set, so openDashboard's NEW_TASK and
     * CLEAR_TASK pair stays intact. An activity context keeps the caller's own task.
     */
    private fun start(context: Context, intent: Intent) {
        // Outside an activity (application or service context) a new task is required.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Maps the card model through NewsItemMapper into the entity type that is parcelled. The
     * result is wrapped in an ArrayList because putParcelableArrayListExtra takes that concrete
     * type, and the list holds just this one story.
     */
    private fun storiesOf(newsItem: NewsItem2): ArrayList<NewsItemEntity> =
        arrayListOf(NewsItemMapper().toNewsItemEntity(newsItem))

    /**
     * Extras from the bundle are copied first and the flags after. With clearTask the flags are
     * assigned, not added, so the dashboard becomes the only screen of a fresh task. Without it,
     * the intent carries no flags of its own until start looks at the context.
     */
    @JvmStatic
    fun openDashboard(context: Context?, clearTask: Boolean, extras: Bundle?) {
        context ?: return
        val intent = Intent(context, DashboardActivity::class.java)
        extras?.let { intent.putExtras(it) }
        if (clearTask) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        start(context, intent)
    }

    /** Back to the start in a fresh task: the launcher routes on from what is saved. */
    @JvmStatic
    fun openLauncher(context: Context?) {
        context ?: return
        val intent = Intent(context, LauncherActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK, so both are set and every screen of
        // the current task finishes before the launcher starts.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        start(context, intent)
    }

    /** Source goes to the city chooser as its login_where. */
    @JvmStatic
    fun openLocationChooser(context: Context?, isOnBoarding: Boolean, source: String?) {
        context ?: return
        val intent = Intent(context, LocationChooserActivity::class.java)
        // A null source falls back to on_boarding, the same default that openLogin uses for its
        // origin.
        intent.putExtra("login_where", source ?: "on_boarding")
        start(context, intent)
    }

    @JvmStatic
    fun openLogin(context: Context?, loginWhere: String?, tabId: String?, tabName: String?, reporterId: String?, reporterName: String?) {
        context ?: return
        val intent = Intent(context, LoginActivity::class.java)
        // Each null argument becomes a default rather than a missing extra: on_boarding for the
        // origin, and an empty string for the tab and reporter fields. All five extras are
        // therefore present as non-null strings.
        intent.putExtra("login_where", loginWhere ?: "on_boarding")
        intent.putExtra("s_tab_id", tabId ?: "")
        intent.putExtra("s_tab_name", tabName ?: "")
        intent.putExtra("s_reporter_id", reporterId ?: "")
        intent.putExtra("s_reporter_name", reporterName ?: "")
        start(context, intent)
    }

    @JvmStatic
    fun openProfile(context: Context?, isEditProfile: Boolean) {
        context ?: return
        val intent = Intent(context, ProfileActivity::class.java)
        intent.putExtra("is_edit_profile", isEditProfile)
        start(context, intent)
    }

    @JvmStatic
    fun openFollow(context: Context?, isChannel: Boolean) {
        context ?: return
        val intent = Intent(context, FollowActivity::class.java)
        intent.putExtra("is_channel", isChannel)
        start(context, intent)
    }

    @JvmStatic
    fun openAppInbox(context: Context?) {
        context ?: return
        start(context, Intent(context, AppInboxActivity::class.java))
    }

    /** An inbox message opens the story it names. */
    @JvmStatic
    fun openAppInboxEngagement(context: Context?, newsId: Int) {
        context ?: return
        val intent = Intent(context, EngagementActivity::class.java)
        // The story id goes under the plain key id as an Int. openEngagement reaches the same
        // activity with a caller-built bundle instead.
        intent.putExtra("id", newsId)
        start(context, intent)
    }

    /** The bundle already holds the story id (and, from a notification, its filters). */
    @JvmStatic
    fun openEngagement(context: Context?, extras: Bundle, source: String?) {
        context ?: return
        val intent = Intent(context, EngagementActivity::class.java)
        // putExtras copies every mapping of the bundle, so the caller's key names reach
        // EngagementActivity unchanged.
        intent.putExtras(extras)
        start(context, intent)
    }

    @JvmStatic
    fun openTvMode(context: Context?) {
        context ?: return
        val intent = Intent(context, TVModeActivity::class.java)
        // TV mode starts at index 0 with the default open source. Unlike the player methods, it
        // passes no story list.
        intent.putExtra("is_tv_mode", true)
        intent.putExtra("current_story", 0)
        intent.putExtra("player_open_source", "default")
        start(context, intent)
    }

    /**
     * A story card of a location feed: the state feed passes isState true with the state id, the
     * city feed false with the city id.
     */
    @JvmStatic
    fun openPlayer(context: Context?, newsItem: NewsItem2, currentStory: Int, properties: HashMap<*, *>?, isState: Boolean, locationId: Int) {
        context ?: return
        val intent = Intent(context, PlayerActivity::class.java)
        intent.putParcelableArrayListExtra("news_entity", storiesOf(newsItem))
        intent.putExtra("current_story", currentStory)
        intent.putExtra("is_location", true)
        // Only one of the two location keys is put. For example, isState true with locationId 1
        // gives state_id 1 and no city_id extra, while false with 11 gives city_id 11 and no
        // state_id.
        if (isState) intent.putExtra("state_id", locationId) else intent.putExtra("city_id", locationId)
        // The map goes in as a Serializable extra, since HashMap is Serializable, and only when
        // present, so a null leaves the key absent.
        properties?.let { intent.putExtra("args_property_bundle", it) }
        intent.putExtra("player_open_source", "default")
        start(context, intent)
    }

    @JvmStatic
    fun openPlayerForReporter(context: Context?, newsItem: NewsItem2, currentStory: Int, properties: HashMap<*, *>?, reporterId: Int) {
        context ?: return
        val intent = Intent(context, PlayerActivity::class.java)
        intent.putParcelableArrayListExtra("news_entity", storiesOf(newsItem))
        intent.putExtra("current_story", currentStory)
        intent.putExtra("is_location", true)
        intent.putExtra("reporter_id", reporterId)
        properties?.let { intent.putExtra("args_property_bundle", it) }
        intent.putExtra("player_open_source", "reporter")
        start(context, intent)
    }

    /** A story of a tag's list: the player goes on with that tag's stories. */
    @JvmStatic
    fun openTagFeed(context: Context?, newsItem: NewsItem2, tagId: Int) {
        context ?: return
        val intent = Intent(context, PlayerActivity::class.java)
        intent.putParcelableArrayListExtra("news_entity", storiesOf(newsItem))
        // The tag path takes no position argument. The one story sits at index 0, which matches
        // the one-element list from storiesOf.
        intent.putExtra("current_story", 0)
        intent.putExtra("is_location", false)
        intent.putExtra("tag_id", tagId)
        intent.putExtra("player_open_source", "tag")
        start(context, intent)
    }

    /** A story of a category's list: the player shows that list from the tapped story on. */
    @JvmStatic
    fun openChannel(context: Context?, currentStory: Int, categoryId: Int, stories: List<NewsItemEntity>?) {
        context ?: return
        val intent = Intent(context, PlayerActivity::class.java)
        // A null list becomes an empty ArrayList. A non-null one is copied into a new ArrayList
        // because the extra needs that concrete type. currentStory is passed on as given, as an
        // index into this list.
        intent.putParcelableArrayListExtra("news_entity", ArrayList(stories ?: emptyList()))
        intent.putExtra("current_story", currentStory)
        intent.putExtra("is_location", false)
        intent.putExtra("category_id", categoryId)
        intent.putExtra("player_open_source", "channel")
        start(context, intent)
    }

    @JvmStatic
    fun openNotificationPlayerWithOpenSource(context: Context?, currentStory: Int, stories: ArrayList<out Parcelable>?, source: String?) {
        context ?: return
        val intent = Intent(context, PlayerActivity::class.java)
        // Unlike the other player methods, a null list stays null here and is stored as a null
        // extra, and is_location is not put at all. The copy into ArrayList<Parcelable> is needed
        // because the argument's element type is only known as some Parcelable subtype.
        intent.putParcelableArrayListExtra("news_entity", stories?.let { ArrayList<Parcelable>(it) })
        intent.putExtra("current_story", currentStory)
        // A null source defaults to notification, so the player always receives an open source
        // string.
        intent.putExtra("player_open_source", source ?: "notification")
        start(context, intent)
    }

    @JvmStatic
    fun openRecommendedPlayer(context: Context?, newsItem: NewsItem2, currentStory: Int, properties: HashMap<*, *>?, shareEnabled: Boolean, flags: Int) {
        context ?: return
        val intent = Intent(context, RecommendedPlayerActivity::class.java)
        intent.putParcelableArrayListExtra("news_entity", storiesOf(newsItem))
        properties?.let { intent.putExtra("args_property_bundle", it) }
        intent.putExtra("player_open_source", "default")
        start(context, intent)
    }

    @JvmStatic
    fun openSlideshow(context: Context?, feedCardId: Int, position: Int, properties: HashMap<*, *>?) {
        context ?: return
        val intent = Intent(context, SlideshowActivity::class.java)
        intent.putExtra("fid", feedCardId)
        intent.putExtra("item_card_position", position)
        // The slideshow requires this map.
        intent.putExtra("args_property_bundle", properties ?: HashMap<String, Any>())
        start(context, intent)
    }

    @JvmStatic
    fun openHoroscope(context: Context?, newsItem: NewsItemEntity, startFrom: Int, sunSign: String?) {
        context ?: return
        val intent = Intent(context, HoroscopeActivity::class.java)
        // Here the entity is put as a single Parcelable under news_entity, not as a list as the
        // player methods do. The same key therefore holds a different type depending on the target
        // activity.
        intent.putExtra("news_entity", newsItem)
        intent.putExtra("start_from", startFrom)
        intent.putExtra("sun_sign", sunSign)
        start(context, intent)
    }

    @JvmStatic
    fun openTag(context: Context?, tagId: Int, tagName: String?) {
        context ?: return
        val intent = Intent(context, TagActivity::class.java)
        intent.putExtra("tag_id", tagId)
        intent.putExtra("tag_name", tagName)
        start(context, intent)
    }

    /**
     * Shared by the four public reporter entry points, which differ only in where the id and
     * username come from and in the source tag. A null username becomes an empty string.
     */
    private fun openReporter(context: Context, reporterId: Int, username: String?, source: String) {
        val intent = Intent(context, ReporterActivity::class.java)
        intent.putExtra("reporter_id", reporterId)
        intent.putExtra("reporter_username", username ?: "")
        intent.putExtra("source", source)
        start(context, intent)
    }

    @JvmStatic
    fun openReporter(context: Context?, reporter: Reporter2) {
        context ?: return
        openReporter(context, reporter.id(), reporter.username(), "default")
    }

    @JvmStatic
    fun openReporter(context: Context?, reporter: Reporter) {
        context ?: return
        // The REST model's id may be null, and a null becomes 0, the same id that
        // openReporterByUsername sends when only a username is known.
        openReporter(context, reporter.id ?: 0, reporter.userName, "default")
    }

    @JvmStatic
    fun openReporterFromData(context: Context?, reporter: Reporter2) {
        context ?: return
        openReporter(context, reporter.id(), reporter.username(), "default")
    }

    /** A reporter known only by username (deep link `name`); source is where the link came from. */
    @JvmStatic
    fun openReporterByUsername(context: Context?, username: String?, source: String?) {
        context ?: return
        // Only the username identifies the reporter here, with id 0. A null source defaults to
        // deeplink.
        openReporter(context, 0, username, source ?: "deeplink")
    }

    @JvmStatic
    fun openCity(context: Context?, location: Location, sharedView: View?) {
        context ?: return
        val intent = Intent(context, CityActivity::class.java)
        // The id and name of the location model go in as they are. openCityFromEntity sends the
        // same two keys from the feed's City model.
        intent.putExtra("city_id", location.id)
        intent.putExtra("city_name", location.name)
        start(context, intent)
    }

    @JvmStatic
    fun openCityFromEntity(context: Context?, city: City, sharedView: View?) {
        context ?: return
        val intent = Intent(context, CityActivity::class.java)
        intent.putExtra("city_id", city.id)
        intent.putExtra("city_name", city.name)
        start(context, intent)
    }

    @JvmStatic
    fun openInfoFeed(context: Context?, infoCategoryTitle: String?, infoCategoryId: Int, isTimeSensitive: Boolean) {
        context ?: return
        val intent = Intent(context, InfoFeedActivity::class.java)
        intent.putExtra("info_category_id", infoCategoryId)
        intent.putExtra("info_category_title", infoCategoryTitle)
        intent.putExtra("is_time_sensitive", isTimeSensitive)
        start(context, intent)
    }

    @JvmStatic
    fun openPollById(context: Context?, pollId: Int, source: String?, properties: HashMap<*, *>?) {
        context ?: return
        val intent = Intent(context, PollActivity::class.java)
        // pid carries the poll id. The source is put even when null, unlike the reporter path,
        // which substitutes a default.
        intent.putExtra("pid", pollId)
        intent.putExtra("source", source)
        properties?.let { intent.putExtra("args_property_bundle", it) }
        start(context, intent)
    }

    @JvmStatic
    fun openLiveReceiver(context: Context?, broadcastId: Int, properties: HashMap<*, *>?, source: String?) {
        context ?: return
        val intent = Intent(context, LiveReceiverActivity::class.java)
        // bid carries the broadcast id, with the same optional source and properties handling as
        // openPollById.
        intent.putExtra("bid", broadcastId)
        intent.putExtra("source", source)
        properties?.let { intent.putExtra("args_property_bundle", it) }
        start(context, intent)
    }

    @JvmStatic
    fun openWebView(context: Context?, url: String?, title: String?) {
        context ?: return
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        start(context, intent)
    }

    @JvmStatic
    fun openUrl(context: Context?, url: String?) {
        // A plain link opens in the in-app web view with a null title.
        openWebView(context, url, null)
    }

    /**
     * One routing key of a push/card action (the keys DashboardActivity.routeBundle reads). A link
     * ("url", or a key with no value, as a feed card's link is passed) carrying `id` or `name`
     * goes to the dashboard as its data URI; any other link opens in the web view. Every other key
     * is handed to the dashboard as an extra, with the source and properties its tab routing reads.
     */
    @JvmStatic
    fun openDeepLink(context: Context?, key: String?, value: Any?, source: String?, properties: HashMap<*, *>?) {
        context ?: return
        // A null key opens nothing, just like a null context.
        key ?: return
        // link holds the address to open, or null when the key is a routing key that has a value.
        // For example, key url with a link value yields that value, a bare link key with a null
        // value yields the key itself, and key poll with value 7 yields null.
        val link = when {
            key == "url" || key == "launch_url" -> value?.toString()
            value == null -> key
            else -> null
        }
        if (link != null) {
            val uri = Uri.parse(link)
            // isHierarchical is checked first because getQueryParameter throws on an opaque URI
            // such as a mailto one, so those go to the web view. For a hierarchical link, a query
            // with id=42 goes to the dashboard, while a query with only ref=x opens in the web
            // view.
            val isAppLink = uri.isHierarchical &&
                (uri.getQueryParameter("id") != null || uri.getQueryParameter("name") != null)
            if (isAppLink) {
                val intent = Intent(context, DashboardActivity::class.java)
                intent.data = uri
                // CLEAR_TOP with SINGLE_TOP means that if a dashboard is already in the task, the
                // screens above it close and that instance receives the intent in onNewIntent
                // instead of a second dashboard being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                start(context, intent)
            } else {
                openUrl(context, link)
            }
            // Returning here keeps a link from also going down the extra path below.
            return
        }
        val intent = Intent(context, DashboardActivity::class.java)
        // The routing key itself becomes the extra name and the value is stringified, so key poll
        // with value 7 gives an extra poll holding the string 7. The source defaults to an empty
        // string rather than being left out.
        intent.putExtra(key, value.toString())
        intent.putExtra("source", source ?: "")
        properties?.let { intent.putExtra("args_property_bundle", it) }
        // These are the same flags as for app links, so both routes reuse an existing dashboard.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        start(context, intent)
    }
}
