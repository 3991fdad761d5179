// Stand-in for CleverTap Android SDK 3.x (not served at a usable version): what
// CleverTapAPI.getNotificationInfo tells about a push payload.
package com.clevertap.android.sdk;

public final class NotificationInfo {
    /** True when the payload carries CleverTap's push marker ("wzrk_pn"). */
    public final boolean fromCleverTap;

    NotificationInfo(boolean fromCleverTap) {
        this.fromCleverTap = fromCleverTap;
    }
}
