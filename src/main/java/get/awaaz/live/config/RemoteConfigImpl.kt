/*
 * Reads each app setting straight from the default FirebaseRemoteConfig instance, one key per
 * method, to implement RemoteConfig. Nothing is cached: every call asks Firebase again, so a
 * caller sees newly activated values on its next call, and ConfigProvider can create new instances
 * freely because none of them holds any state. Where no value has been activated or set as a
 * default for a key, Firebase returns its static default: an empty string, false or 0.
 */
package get.awaaz.live.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigImpl: RemoteConfig {

    override fun getPrivacyPolicyUrl(): String {
        return FirebaseRemoteConfig.getInstance().getString("privacy_policy_url")
    }

    override fun getFallbackLogin():String{
        return FirebaseRemoteConfig.getInstance().getString("fallback_login")
    }

    override fun getLoginMedium():String{
        return FirebaseRemoteConfig.getInstance().getString("login_medium")
    }

    override fun getLinkText():String{
        return FirebaseRemoteConfig.getInstance().getString("link_text")
    }

    override fun getTermsCondition():String{
        return FirebaseRemoteConfig.getInstance().getString("terms_condition")
    }

    override fun getApkShareUrl():String{
        return FirebaseRemoteConfig.getInstance().getString("apk_share_url")
    }

    /**
     * The value is read as a string and parsed, so a value that is not a decimal integer makes
     * toInt throw NumberFormatException.
     */
    override fun getAppVersion():Int{
        return FirebaseRemoteConfig.getInstance().getString("app_version").toInt()
    }

    override fun getUpdateVideoUrl():String{
        return FirebaseRemoteConfig.getInstance().getString("update_video_url")
    }

    override fun isDefaultLandingTvMode():Boolean{
        return FirebaseRemoteConfig.getInstance().getBoolean("default_landing_tv_mode")
    }

    override fun getShareWhatsAppNumber():String{
        return FirebaseRemoteConfig.getInstance().getString("share_whatsApp_number")
    }

    /**
     * Read as a Long with no conversion, unlike the version numbers, which are narrowed to Int.
     */
    override fun getTargetSpendTimeFirstLevel():Long{
        return FirebaseRemoteConfig.getInstance().getLong("target_spend_time_first_level")
    }

    override fun isEnforcedLogin():Boolean{
        return FirebaseRemoteConfig.getInstance().getBoolean("enforced_login")
    }

    override fun getPollShareUrl(): String {
        return FirebaseRemoteConfig.getInstance().getString("poll_share_url")
    }

    override fun getStoryShareUrl(): String {
        return FirebaseRemoteConfig.getInstance().getString("story_share_url")
    }

    override fun getDisclaimerUrl(): String {
        return FirebaseRemoteConfig.getInstance().getString("disclaimer_url")
    }

    override fun getReporterProfileShareUrl(): String {
        return FirebaseRemoteConfig.getInstance().getString("reporter_profile_share_url")
    }

    override fun getPostLoginLanding(): String {
        return FirebaseRemoteConfig.getInstance().getString("post_login_landing")
    }

    /**
     * Read as a Long and then narrowed, so only the low 32 bits survive toInt.
     */
    override fun getMinSupportedVersion(): Int {
        return FirebaseRemoteConfig.getInstance().getLong("min_supported_version").toInt()
    }

    override fun isLoginEnabled(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("login_enabled")
    }

    override fun isProfileRequired(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("profile_required")
    }

    override fun getServerType(): String {
        return FirebaseRemoteConfig.getInstance().getString("server_type")
    }
}
