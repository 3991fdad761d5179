package get.awaaz.live.config;

/**
 * The remote settings the app reads (Firebase Remote Config, keys in res/xml/default_configs).
 * RemoteConfigImpl reads each key. A Java interface, because the callers reach the same getter both
 * as a Kotlin property (config.disclaimerUrl, config.minSupportedVersion) and as a call
 * (getDisclaimerUrl(), disclaimerUrl()). The default methods are the other names callers use for
 * the same settings.
 */
public interface RemoteConfig {

    String getPrivacyPolicyUrl();

    /** The login types used when getLoginMedium names none that is usable: "ak", "tc" or both. */
    String getFallbackLogin();

    /** The login types offered: contains "ak" (Account Kit) and/or "tc" (Truecaller). */
    String getLoginMedium();

    String getLinkText();

    String getTermsCondition();

    String getApkShareUrl();

    int getAppVersion();

    String getUpdateVideoUrl();

    boolean isDefaultLandingTvMode();

    String getShareWhatsAppNumber();

    long getTargetSpendTimeFirstLevel();

    boolean isEnforcedLogin();

    String getPollShareUrl();

    String getStoryShareUrl();

    String getDisclaimerUrl();

    String getReporterProfileShareUrl();

    String getPostLoginLanding();

    /** Whether onboarding offers the login screen. */
    boolean isLoginEnabled();

    /** Whether the user must have a first and last name before choosing a city. */
    boolean isProfileRequired();

    /** "dc", "ds" or anything else (LoginHelper.getServerType maps them to 1, 2, 0). */
    String getServerType();

    /** The lowest app version code still supported; a higher value than the app's sends it to UpdateActivity. */
    default int getMinSupportedVersion() {
        return getAppVersion();
    }

    default boolean showTvModeFirst() {
        return isDefaultLandingTvMode();
    }

    default String apkUrl() {
        return getApkShareUrl();
    }

    /** Story links are this base followed by the story id. */
    default String getShareBaseUrl() {
        return getStoryShareUrl();
    }

    default String shareBaseUrl() {
        return getStoryShareUrl();
    }

    default String getShareUrl() {
        return getStoryShareUrl();
    }

    default String getNewsShareBaseUrl() {
        return getStoryShareUrl();
    }

    /** Poll links are this base followed by the poll id. */
    default String getPollShareBaseUrl() {
        return getPollShareUrl();
    }

    default String getPollBaseUrl() {
        return getPollShareUrl();
    }

    default String getShareLinkPrefix() {
        return getPollShareUrl();
    }

    default String disclaimerUrl() {
        return getDisclaimerUrl();
    }

    default String getTermsUrl() {
        return getTermsCondition();
    }

    default String getReporterProfileUrl() {
        return getReporterProfileShareUrl();
    }

    /** The app link put into share texts. */
    default String getAppLink() {
        return getLinkText();
    }

    default String getLoginType() {
        return getLoginMedium();
    }

    default String getLegacyLoginType() {
        return getFallbackLogin();
    }

    /** Minutes of use between two "level achieved" events. */
    default long getTimeSpentIntervalMinutes() {
        return getTargetSpendTimeFirstLevel();
    }

    default boolean loginEnforced() {
        return isEnforcedLogin();
    }
}
