package get.awaaz.live.config

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory

/**
 * The settings the launcher, login, update, share and tracking flows read through ConfigProvider,
 * as the application loads them at start from res/xml/default_configs: each getter answers its
 * key's value in that file, typed.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigProviderTest {
    /** default_configs.xml as written in the source tree, key to value. */
    private fun shippedDefaults(): Map<String, String> {
        val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(File("src/main/res/xml/default_configs.xml"))
        val entries = doc.getElementsByTagName("entry")
        return (0 until entries.length).associate { i ->
            val entry = entries.item(i) as org.w3c.dom.Element
            entry.getElementsByTagName("key").item(0).textContent to entry.getElementsByTagName("value").item(0).textContent
        }
    }

    @Test
    fun gettersAnswerTheShippedDefaults() {
        val xml = shippedDefaults()
        val config = ConfigProvider.getConfig()
        val read = mapOf(
            "min_supported_version" to config.minSupportedVersion,
            "login_enabled" to config.isLoginEnabled,
            "default_landing_tv_mode" to config.showTvModeFirst(),
            "profile_required" to config.isProfileRequired,
            "enforced_login" to config.loginEnforced(),
            "server_type" to config.serverType,
            "login_medium" to config.loginType,
            "fallback_login" to config.legacyLoginType,
            "post_login_landing" to config.postLoginLanding,
            "app_version" to config.appVersion,
            "target_spend_time_first_level" to config.timeSpentIntervalMinutes,
            "share_whatsApp_number" to config.shareWhatsAppNumber,
            "privacy_policy_url" to config.privacyPolicyUrl,
            "terms_condition" to config.termsUrl,
            "disclaimer_url" to config.disclaimerUrl,
            "link_text" to config.appLink,
            "apk_share_url" to config.apkUrl(),
            "update_video_url" to config.updateVideoUrl,
            "story_share_url" to config.shareBaseUrl,
            "poll_share_url" to config.pollShareBaseUrl,
            "reporter_profile_share_url" to config.reporterProfileUrl)
        // every key the file ships is read by a getter, and each getter answers the file's value
        assertEquals(xml.keys, read.keys)
        assertEquals(xml, read.mapValues { it.value.toString() })
    }
}
