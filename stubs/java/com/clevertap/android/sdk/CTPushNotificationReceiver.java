// Stand-in for CleverTap Android SDK 3.x (not served at a usable version): receives the tap on a
// push notification, records the click and opens the deep link ("wzrk_dl") or the app's launcher
// activity with the push's extras.
package com.clevertap.android.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CTPushNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        CleverTapAPI instance = CleverTapAPI.getDefaultInstance(context);
        if (instance != null) {
            instance.pushNotificationClickedEvent(extras);
        }
        Intent launch;
        String deepLink = extras.getString("wzrk_dl");
        if (deepLink != null && !deepLink.isEmpty()) {
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            launch.setPackage(context.getPackageName());
        } else {
            launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch == null) {
                return;
            }
        }
        launch.putExtras(extras);
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
    }
}
