/*
 * Checks LabelFormatter's mappings in one test. Story card flags are joined by commas in breaking,
 * featured, active order, with an empty string when none are set. Each Gender value maps to its
 * label. Screen indexes 0 to 16 map to code index plus one and a name, while 17, -1 and 99 all
 * fall back to 18 and city_info.
 */
package get.awaaz.live.analytics

import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.enums.Gender
import org.junit.Assert.assertEquals
import org.junit.Test

/** The labels the analytics events carry: story card flags, gender, and screen code/name pairs. */
class LabelFormatterTest {
    /**
     * Builds an entity with only these three flags set.
     */
    private fun story(breaking: Boolean, featured: Boolean, active: Boolean) =
        NewsItemEntity().apply { setBreaking(breaking); setFeatured(featured); setActive(active) }

    @Test
    fun labelsFollowTheirDocumentedMappings() {
        assertEquals("breaking,featured,active", LabelFormatter.getStoryCardType(story(true, true, true)))
        assertEquals("", LabelFormatter.getStoryCardType(story(false, false, false)))
        assertEquals("active", LabelFormatter.getStoryCardType(story(false, false, true)))
        assertEquals("featured,active", LabelFormatter.getStoryCardType(story(false, true, true)))

        assertEquals(listOf("Male", "Female", "Other", "Unknown"),
            listOf(Gender.M, Gender.F, Gender.O, Gender.`$UNKNOWN`).map { LabelFormatter.getGenderLabel(it) })

        // each screen index gets code index+1 and its own name; anything else is code 18, "city_info"
        val names = listOf("default_city", "default_state", "channel", "Tv", "all_city", "poll", "settings",
            "city_profile", "reporter_profile", "ind_poll", "user_profile", "edit_profile", "followed_categories",
            "followed_reporters", "custom_feed", "menu_item", "app_inbox")
        // The extra probes cover the value just past the end, a negative value and a far value.
        val indexes = (0..16) + listOf(17, -1, 99)
        assertEquals((0..16).map { it + 1 to names[it] } + List(3) { 18 to "city_info" },
            indexes.map { LabelFormatter.remapCode(it) to LabelFormatter.getScreenName(it) })
    }
}
