/*
 * Turns news-item flags, genders and screen indexes into fixed strings and codes for analytics
 * labels. Screen lookups use two parallel tables, remapCode and getScreenName, so any index
 * outside 0..16 gives code 18 and the name "city_info". getId and getLabel only delegate to them.
 */
package get.awaaz.live.analytics

import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.enums.Gender

object LabelFormatter {
    /**
     * Joins the set flags in the order breaking, featured, active, each of the first two followed
     * by a comma. trimEnd then drops a trailing comma, so breaking plus featured gives
     * "breaking,featured" and no flags gives an empty string.
     */
    fun getStoryCardType(newsItem: NewsItemEntity): String {
        val builder = StringBuilder()
        if (newsItem.isBreaking) {
            builder.append("breaking").append(",")
        }
        if (newsItem.isFeatured) {
            builder.append("featured").append(",")
        }
        if (newsItem.isActive) {
            builder.append("active")
        }
        return builder.toString().trim { it <= ' ' }.trimEnd(',')
    }

    /**
     * Any Gender value other than M, O and F maps to "Unknown".
     */
    fun getGenderLabel(gender: Gender) = when (gender) {
        Gender.M -> "Male"
        Gender.O -> "Other"
        Gender.F -> "Female"
        else -> "Unknown"
    }

    // Screen indexes 0..16 map to codes 1..17; anything else maps to 18.
    fun remapCode(fragmentId: Int): Int {
        return when (fragmentId) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            7 -> 8
            8 -> 9
            9 -> 10
            10 -> 11
            11 -> 12
            12 -> 13
            13 -> 14
            14 -> 15
            15 -> 16
            16 -> 17
            else -> 18
        }
    }

    // The names the feed screens use for remapCode and getScreenName.
    fun getId(fragmentId: Int): Int = remapCode(fragmentId)

    fun getLabel(fragmentId: Int): String = getScreenName(fragmentId)

    /**
     * Indexes must stay in step with remapCode: for example, 5 gives "poll" here and code 6 there.
     */
    fun getScreenName(fragmentId: Int): String {
        return when (fragmentId) {
            0 -> "default_city"
            1 -> "default_state"
            2 -> "channel"
            3 -> "Tv"
            4 -> "all_city"
            5 -> "poll"
            6 -> "settings"
            7 -> "city_profile"
            8 -> "reporter_profile"
            9 -> "ind_poll"
            10 -> "user_profile"
            11 -> "edit_profile"
            12 -> "followed_categories"
            13 -> "followed_reporters"
            14 -> "custom_feed"
            15 -> "menu_item"
            16 -> "app_inbox"
            else -> "city_info"
        }
    }
}
