/*
 * Builds property maps for analytics events, such as tab views, profile updates, follows, shares,
 * logins and content views, and passes each map to AnalyticsTracker. AnalyticsTracker adds the app
 * version keys and sends the map to both analytics systems. Most builders read the saved city and
 * state from PrefsHelper through addCityInfo, and add a tab id and name from LabelFormatter for a
 * fixed or given tab index. Several methods write into the map the caller passes in rather than
 * into a copy, so callers should not reuse a map across events. Share events also make a separate
 * AnalyticsLogger share call after the tracker event.
 */
package get.awaaz.live.analytics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import get.awaaz.live.FollowCategoryMutation
import get.awaaz.live.analytics2.AnalyticsLogger
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.enums.Gender
import get.awaaz.live.feed.City
import get.awaaz.live.feed.Reporter2
import get.awaaz.live.model.response.location.Location
import get.awaaz.live.model.response.poll.PollEntity
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.config.ConfigProvider
import java.util.HashMap

/**
 * EventTracker manages the Event tracking and their properties
 * to be sent to both analytics systems
 * */
object EventTracker {
    @JvmField
    val instance = this

    /**
     * Overwrites any existing cityid, cityname, stateid and statename keys. Missing ids default to
     * 0 and are stored as the string "0", but a missing city or state name throws a
     * NullPointerException at the !! operator.
     */
    private fun addCityInfo(context: Context, hashMap: HashMap<String, Any>) {
        val cityId = PrefsHelper.getInt(context, "city_id", 0)
        hashMap["cityid"] = cityId.toString()
        val cityName = PrefsHelper.getString(context, "city_name")
        hashMap["cityname"] = cityName!!
        val stateId = PrefsHelper.getInt(context, "state_id", 0)
        hashMap["stateid"] = stateId.toString()
        val stateName = PrefsHelper.getString(context, "state_name")
        hashMap["statename"] = stateName!!
    }

    /**
     * Track Tab Opened
     * @param source : Opened from Notification, Story etc.
     * @param optionalHashMap : When not empty, its entries are used instead of setting s_open
     * @param tabIndex : Used to set [tabid, tabname]
     * */
    fun trackTabOpened(context: Context, tabIndex: Int, source: String, optionalHashMap: HashMap<String, Any>?) {
        val hashMap = HashMap<String, Any>()
        // A null or empty optionalHashMap gives a map holding only s_open=source before city and
        // tab keys are added. With a non-empty optionalHashMap, its entries are copied and source
        // is ignored.
        if (optionalHashMap != null && optionalHashMap.size > 0) {
            hashMap.putAll(optionalHashMap)
        } else {
            hashMap["s_open"] = source
        }
        // City info and tab keys are added after the copy, so they replace any keys of the same
        // name that came from optionalHashMap.
        addCityInfo(context, hashMap)
        hashMap["tabid"] = LabelFormatter.remapCode(tabIndex).toString()
        hashMap["tabname"] = LabelFormatter.getScreenName(tabIndex)
        AnalyticsTracker.trackTabView(context, hashMap)
    }

    /**
     * Track Home Tab view
     * @param properties : Pre built HashMap, completed with city and tab information
     * */
    fun trackHomeTabView(context: Context, properties: HashMap<String, Any>) {
        // Writes into the caller's map and always uses tab index 9 for tabid and tabname.
        addCityInfo(context, properties)
        properties["tabid"] = LabelFormatter.remapCode(9).toString()
        properties["tabname"] = LabelFormatter.getScreenName(9)
        AnalyticsTracker.trackTabView(context, properties)
    }

    /**
     * Track User Profile with tokens, GAID, the given non-empty fields and location information
     * */
    fun trackUserProfile(
        context: Context,
        firstName: String?,
        lastName: String?,
        phoneNumber: String,
        gender: Gender,
        age: Int
    ) {
        val hashMap = HashMap<String, Any>()
        // Token and FCM token must both be saved in preferences, or the !! operator throws before
        // anything is sent.
        val token = PrefsHelper.getString(context, "token")
        hashMap["AUID"] = token!!

        val fcmToken = PrefsHelper.getString(context, "fcm_token")
        hashMap["FCM Token"] = fcmToken!!

        // GAID is optional, and when it is present the same value goes under both GAID and
        // Identity.
        val gaid = PrefsHelper.getString(context, "GAID")
        if (gaid != null) {
            hashMap["GAID"] = gaid
            hashMap["Identity"] = gaid
        }

        if (!firstName.isNullOrEmpty())
            hashMap["First Name"] = firstName
        if (!lastName.isNullOrEmpty())
            hashMap["Last Name"] = lastName
        // phoneNumber is non-nullable here, so this check only skips an empty string.
        if (!phoneNumber.isNullOrEmpty())
            hashMap["Phone"] = phoneNumber
        // Gender $UNKNOWN is left out, and age is added only when it is positive, so 0 or a
        // negative age sends no Age key.
        if (gender != Gender.`$UNKNOWN`)
            hashMap["Gender"] = LabelFormatter.getGenderLabel(gender)
        if (age > 0)
            hashMap["Age"] = age

        // City keys are added last and trackProfile then adds version keys, so this is pushed as
        // profile data rather than as a named event.
        addCityInfo(context, hashMap)
        AnalyticsTracker.trackProfile(context, hashMap)
    }

    fun trackProfileView(context: Context) {
        // Sends a profile update whose only fields are the saved city and state plus the version
        // keys.
        val hashMap = HashMap<String, Any>()
        addCityInfo(context, hashMap)
        AnalyticsTracker.trackProfile(context, hashMap)
    }

    /**
     * Track User's profile image
     * */
    fun trackProfilePicture(context: Context, url: String) {
        // No city info is added here, so the profile update carries only the picture URL and the
        // version keys.
        val hashMap = HashMap<String, Any>()
        hashMap["Profile DP"] = url
        AnalyticsTracker.trackProfile(context, hashMap)
    }

    /**
     * Track if user follows any reporter or category
     * */
    fun trackFollowChange(context: Context, category: FollowCategoryMutation.Category2?, reporter: Reporter2?) {
        // Reporter and category are handled independently, so one call can report both. Following
        // goes through pushProfileProperty and unfollowing through removeProfileProperty, each under
        // its own profile key.
        reporter?.let { item ->
            val reporterName = item.name().toString()
            // The reporter's current following() state decides whether its name is added to or
            // removed from the multi-value profile key.
            if (item.following())
                AnalyticsTracker.pushProfileProperty(context, "Followed Reporters", reporterName)
            else
                AnalyticsTracker.removeProfileProperty(context, "Followed Reporters", reporterName)
        }

        // For a category, isFollowing chooses add or remove under "Followed Categories" in the
        // same way.
        category?.let { item ->
            val categoryName = item.name.toString()
            if (item.isFollowing)
                AnalyticsTracker.pushProfileProperty(context, "Followed Categories", categoryName)
            else
                AnalyticsTracker.removeProfileProperty(context, "Followed Categories", categoryName)
        }
    }

    fun trackFeedbackTab(context: Context) {
        // Feedback from the tab with fixed index 6 is identified by the s_tabid and s_tabname
        // keys.
        val hashMap = HashMap<String, Any>()
        hashMap["s_tabid"] = LabelFormatter.remapCode(6).toString()
        hashMap["s_tabname"] = LabelFormatter.getScreenName(6)
        AnalyticsTracker.trackFeedback(context, hashMap)
    }

    fun trackReporterProfileView(context: Context, reporter: Reporter2, source: String) {
        // Fixed tab index 8. A null reporter name throws at the !! operator, and source is
        // recorded as s_open.
        val hashMap = HashMap<String, Any>()
        addCityInfo(context, hashMap)
        hashMap["tabid"] = LabelFormatter.remapCode(8).toString()
        hashMap["tabname"] = LabelFormatter.getScreenName(8)
        hashMap["reporterid"] = reporter.id().toString()
        hashMap["reportername"] = reporter.name()!!
        hashMap["s_open"] = source
        AnalyticsTracker.trackTabView(context, hashMap)
    }

    fun trackCategoryFollow(context: Context, tabIndex: Int, category: FollowCategoryMutation.Category2) {
        val hashMap = HashMap<String, Any>()
        // Unlike most builders, tabid is stored as the value remapCode returns, without toString,
        // and type holds the Boolean follow state.
        hashMap["tabid"] = LabelFormatter.remapCode(tabIndex)
        hashMap["tabname"] = LabelFormatter.getScreenName(tabIndex)
        hashMap["categoryid"] = category.id.toString()
        hashMap["categoryname"] = category.name.toString()
        hashMap["type"] = category.isFollowing
        AnalyticsTracker.trackFollowing(context, hashMap)
    }

    fun trackReporterFollow(context: Context, tabIndex: Int, reporter: Reporter2) {
        val hashMap = HashMap<String, Any>()
        // Same layout as trackCategoryFollow, with reporter keys named reporterprofileid and
        // reporterprofilename.
        hashMap["tabid"] = LabelFormatter.remapCode(tabIndex)
        hashMap["tabname"] = LabelFormatter.getScreenName(tabIndex)
        hashMap["reporterprofileid"] = reporter.id().toString()
        hashMap["reporterprofilename"] = reporter.name()!!
        hashMap["type"] = reporter.following()
        AnalyticsTracker.trackFollowing(context, hashMap)
    }

    /**
     * Track Reporter tab view with city and reporter information
     * */
    fun trackReporterTab(context: Context, properties: HashMap<String, Any>, reporterName: String, reporterId: Int) {
        // Writes city, tab index 8 and reporter keys into the caller's map, replacing any earlier
        // values under those keys.
        addCityInfo(context, properties)
        properties["tabid"] = LabelFormatter.remapCode(8).toString()
        properties["tabname"] = LabelFormatter.getScreenName(8)
        properties["reporterid"] = reporterId.toString()
        properties["reportername"] = reporterName
        AnalyticsTracker.trackTabView(context, properties)
    }

    /**
     * Track Reporter profile share
     * */
    fun trackReporterShare(context: Context, reporterId: Int) {
        // Sends a Share event from tab 8 with the reporter as the content, then logs a second
        // share through AnalyticsLogger with item type reporter_profile and the same id.
        val hashMap = HashMap<String, Any>()
        hashMap["share_type"] = "reporter"
        hashMap["s_tabid"] = LabelFormatter.remapCode(8).toString()
        hashMap["s_tabname"] = LabelFormatter.getScreenName(8)
        hashMap["s_contentid"] = reporterId.toString()
        hashMap["s_contenttype"] = "reporter"
        AnalyticsTracker.trackShare(context, hashMap)

        AnalyticsLogger.logShareWithItem(context, "reporter_profile", reporterId.toString())
    }

    /**
     * Track Feed Tabs view with city, screen name and opened from
     * */
    fun trackTabView(context: Context, source: String, position: Int) {
        // position goes through remapCode before being stored as tabid, so the recorded id may
        // differ from the raw index.
        val hashMap = HashMap<String, Any>()
        addCityInfo(context, hashMap)
        hashMap["tabid"] = LabelFormatter.remapCode(position).toString()
        hashMap["tabname"] = LabelFormatter.getScreenName(position)
        hashMap["s_open"] = source
        AnalyticsTracker.trackTabView(context, hashMap)
    }

    /**
     * Track a Tab View with the selected city
     * */
    fun trackCitySelected(context: Context, city: City) {
        // City keys come from the given City rather than from preferences, so no stateid or
        // statename is sent. Tab 7 is the target and tab 4 is the source.
        val hashMap = HashMap<String, Any>()
        hashMap["cityid"] = city.id.toString()
        hashMap["cityname"] = city.name!!
        hashMap["tabid"] = LabelFormatter.remapCode(7).toString()
        hashMap["tabname"] = LabelFormatter.getScreenName(7)
        hashMap["s_tabid"] = LabelFormatter.remapCode(4).toString()
        hashMap["s_tabname"] = LabelFormatter.getScreenName(4)
        AnalyticsTracker.trackTabView(context, hashMap)
    }

    /**
     * Track a Tab View with the newly selected location as city
     * */
    fun trackCityChange(context: Context, properties: HashMap<String, Any>, location: Location) {
        // addCityInfo runs first so that stateid and statename come from preferences, and cityid
        // and cityname are then overwritten with the new location. For example, with the saved
        // city 5 in state 2 and location 9, the event carries cityid 9 with stateid 2.
        addCityInfo(context, properties)
        properties["cityid"] = location.getId().toInt().toString()
        properties["cityname"] = location.name
        properties["tabid"] = LabelFormatter.remapCode(7).toString()
        properties["tabname"] = LabelFormatter.getScreenName(7)
        AnalyticsTracker.trackTabView(context, properties)
    }

    /**
     * Copies the optional map, so neither the share_type key nor the version keys added later
     * reach the caller's map. share_type is set after the copy and always ends as "invite".
     */
    fun trackInviteShare(context: Context, hashMap: HashMap<String, Any>?) {
        val map = HashMap<String, Any>()
        hashMap?.let { map.putAll(it) }
        map["share_type"] = "invite"
        AnalyticsTracker.trackShare(context, map)

        AnalyticsLogger.logShare(context, "invite")
    }

    fun trackRateTab(context: Context) {
        // Rate event with fixed source tab 6, routed through trackRateEvent.
        val hashMap = HashMap<String, Any>()
        hashMap["s_tabid"] = LabelFormatter.remapCode(6).toString()
        hashMap["s_tabname"] = LabelFormatter.getScreenName(6)
        trackRateEvent(context, hashMap)
    }

    fun trackStoryCard(context: Context, newsItem: NewsItemEntity, properties: HashMap<String, Any>) {
        // News keys are copied over the caller's map and replace any same-named entries, and the
        // story card type is added after them.
        properties.putAll(buildNewsProperties(newsItem))
        properties["s_storycard_type"] = LabelFormatter.getStoryCardType(newsItem)
        trackContentView(context, properties)
    }

    fun trackNewsView(context: Context, newsItemEntity: NewsItemEntity, properties: HashMap<String, Any>) {
        properties.putAll(buildNewsProperties(newsItemEntity))
        trackContentView(context, properties)
    }

    fun trackNewsEvent(context: Context, eType: String, newsItem: NewsItemEntity) {
        // Starts from a new map, so only the news keys and e_type are sent.
        val hashMap = buildNewsProperties(newsItem)
        hashMap["e_type"] = eType
        trackContentView(context, hashMap)
    }

    fun trackTiming(context: Context, property: String, start: Long, end: Long) {
        val hashMap = HashMap<String, Any>()
        // The duration is end minus start, stored as a Long under the caller's key. For example,
        // start 1000 and end 4500 gives 3500. No check is made for end being before start, so a
        // negative value can be sent.
        val time = end - start
        hashMap[property] = time
        AnalyticsTracker.trackScreenTime(context, hashMap)
    }

    /**
     * Puts the source tab of the given index into the intent extras under "args_property_bundle"
     * */
    fun attachSourceTab(intent: Intent, tabIndex: Int) {
        // The HashMap is Serializable, so it can travel in the Bundle. putExtras merges it into
        // the intent's existing extras under "args_property_bundle".
        val bundle = Bundle()
        val map = HashMap<String, Any>()
        map["s_tabid"] = LabelFormatter.remapCode(tabIndex).toString()
        map["s_tabname"] = LabelFormatter.getScreenName(tabIndex)
        bundle.putSerializable("args_property_bundle", map)
        intent.putExtras(bundle)
    }

    fun trackContentView(context: Context, properties: HashMap<String, Any>) {
        // Only forwards to AnalyticsTracker, adding no city or tab keys.
        AnalyticsTracker.trackContentView(context, properties)
    }

    fun trackPollTabShare(context: Context, properties: HashMap<String, Any>, pollId: Int) {
        // Copies properties, so the caller's map gets none of the poll keys or the share_type that
        // trackPollShare adds to the copy.
        val map = HashMap<String, Any>(properties)
        map["s_contentid"] = pollId.toString()
        map["s_contenttype"] = "poll"
        map["tabid"] = LabelFormatter.remapCode(5).toString()
        map["tabname"] = LabelFormatter.getScreenName(5)
        trackPollShare(context, map, pollId)
    }

    fun trackPollVote(context: Context, properties: HashMap<String, Any>, pollId: Int, optionId: Int) {
        // Unlike trackPollTabShare, this adds its keys to the caller's map itself.
        properties["pollid"] = pollId.toString()
        properties["optionid"] = optionId.toString()
        AnalyticsTracker.trackPollVote(context, properties)
    }

    fun trackVideoShare(context: Context, properties: HashMap<String, Any>, contentId: Int) {
        // Sets share_type on the caller's map itself, then also logs a separate video share with
        // the content id.
        properties["share_type"] = "video"
        AnalyticsTracker.trackShare(context, properties)

        AnalyticsLogger.logShareWithItem(context, "video", contentId.toString())
    }

    fun trackPollShare(context: Context, properties: HashMap<String, Any>, contentId: Int) {
        // Same pattern as trackVideoShare with share_type poll. This is the final step of
        // trackPollTabShare.
        properties["share_type"] = "poll"
        AnalyticsTracker.trackShare(context, properties)

        AnalyticsLogger.logShareWithItem(context, "poll", contentId.toString())
    }

    fun trackInviteTab(context: Context) {
        // Invite from tab 6, sent through trackInviteShare, which produces both the Share event
        // and the invite share log.
        val hashMap = HashMap<String, Any>()
        hashMap["s_tabid"] = LabelFormatter.remapCode(6).toString()
        hashMap["s_tabname"] = LabelFormatter.getScreenName(6)
        trackInviteShare(context, hashMap)
    }

    fun trackLoginAttempt(
        context: Context,
        medium: String,
        status: String,
        where: String,
        sTabId: String,
        sTabName: String,
        sReporterId: String,
        sReporterName: String
    ) {
        val map = HashMap<String, Any>()
        // Saved city info comes first, then the login fields. login_enforced is the config flag
        // written as "true" or "false".
        addCityInfo(context, map)
        val config = ConfigProvider.getInstance()
        map["login_enforced"] = config.loginEnforced().toString()
        map["login_medium"] = medium
        map["login_status"] = status
        map["login_where"] = where
        val timeMilli = System.currentTimeMillis()
        // The timestamp is the device's current epoch time in milliseconds, stored as a string.
        map["login_timestamp"] = timeMilli.toString()

        // Source fields that are empty or only whitespace are left out, so callers can pass ""
        // when there is no source tab or reporter.
        if (sTabId.isNotBlank()) map["s_tabid"] = sTabId
        if (sTabName.isNotBlank()) map["s_tabname"] = sTabName
        if (sReporterId.isNotBlank()) map["s_reporterprofileid"] = sReporterId
        if (sReporterName.isNotBlank()) map["s_reporterprofilename"] = sReporterName
        AnalyticsTracker.trackLogin(context, map)
    }

    fun trackLogout(context: Context) {
        // Sent through trackLoginSession, which uses the same "Login" event name as trackLogin, so
        // logouts are told apart only by login_status=logout.
        val map = HashMap<String, Any>()
        map["login_status"] = "logout"
        AnalyticsTracker.trackLoginSession(context, map)
    }

    fun trackRateEvent(context: Context, properties: HashMap<String, Any>) {
        AnalyticsTracker.trackRate(context, properties)
    }

    fun trackFeedback(context: Context, properties: HashMap<String, Any>) {
        AnalyticsTracker.trackFeedback(context, properties)
    }

    fun trackShare(context: Context, medium: String) {
        // A new map holding only share_type, followed by a matching AnalyticsLogger share call
        // with the same medium.
        val map = HashMap<String, Any>()
        map["share_type"] = medium
        AnalyticsTracker.trackShare(context, map)

        AnalyticsLogger.logShare(context, medium)
    }

    fun buildNewsProperties(newsItem: NewsItemEntity): HashMap<String, Any> {
        // contenttype is always "video" for news items, whatever the item holds.
        val map = HashMap<String, Any>()
        map["contentid"] = newsItem.getId().toString()
        map["contenttype"] = "video"
        // Each category id is followed by a comma, and the last comma is removed afterwards. Ids 3
        // and 7 give "3,7," and then "3,7". The category list must be non-empty, because with no
        // categories deleteCharAt(-1) throws.
        val categoryId = StringBuilder()
        var idx = 0
        val list = newsItem.getCategoryHelper()
        while (idx < list.size) {
            categoryId.append(list[idx].getCategoryId()).append(",")
            idx++
        }
        categoryId.deleteCharAt(categoryId.length - 1)
        map["contentcategoryid"] = categoryId.toString()
        // Names are joined in the same list order as the ids, so the nth id matches the nth name.
        val categoryName = StringBuilder()
        idx = 0
        while (idx < list.size) {
            categoryName.append(list[idx].getCategoryName()).append(",")
            idx++
        }
        categoryName.deleteCharAt(categoryName.length - 1)
        map["contentcategoryname"] = categoryName.toString()
        map["contentcityid"] = newsItem.getLocationId().toString()
        map["contentcityname"] = newsItem.getLocationName()
        // The reporter id is converted to Int before being written as a string.
        map["contentreporterid"] = newsItem.getReporter().getId().toInt().toString()
        map["contentreportername"] = newsItem.getReporter().getName()
        return map
    }

    fun trackPollView(context: Context, properties: HashMap<String, Any>, pollEntity: PollEntity) {
        // Writes into the caller's map. Category ids and names are built in one loop, so the two
        // lists stay aligned.
        properties["contentid"] = pollEntity.getPollId().toString()
        properties["contenttype"] = "poll"
        val categoryId = StringBuilder()
        val categoryName = StringBuilder()
        for (category in pollEntity.getPollCategory()) {
            categoryId.append(category.id).append(",")
            categoryName.append(category.name).append(",")
        }
        // As in buildNewsProperties, the poll needs at least one category and one location, or
        // removing the trailing comma from an empty builder throws.
        categoryId.deleteCharAt(categoryId.length - 1)
        properties["contentcategoryid"] = categoryId.toString()
        categoryName.deleteCharAt(categoryName.length - 1)
        properties["contentcategoryname"] = categoryName.toString()

        val locationId = StringBuilder()
        val locationName = StringBuilder()
        // A poll can have several locations, so contentcityid may hold a list such as "4,11"
        // instead of the single city id that news items send.
        for (loc in pollEntity.getPollLocations()) {
            locationId.append(loc.id).append(",")
            locationName.append(loc.name).append(",")
        }
        locationId.deleteCharAt(locationId.length - 1)
        locationName.deleteCharAt(locationName.length - 1)
        properties["contentcityid"] = locationId.toString()
        properties["contentcityname"] = locationName.toString()

        // Sent as a Content View event, the same event name that news items use, with contenttype
        // "poll" telling the two apart.
        AnalyticsTracker.trackContentView(context, properties)
    }
}
