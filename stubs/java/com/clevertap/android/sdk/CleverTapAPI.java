// Stand-in for CleverTap Android SDK 3.x (not served at a usable version): one instance per process
// that keeps the user profile, the events pushed and the app inbox in memory, creates notification
// channels through NotificationManager and renders CleverTap pushes as plain notifications.
// Nothing is sent anywhere. addInboxMessage is the stand-in's own hook: what CleverTap's server
// would deliver to the inbox, a test (or a push stand-in) puts in through it.
package com.clevertap.android.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

public class CleverTapAPI {
    private static CleverTapAPI defaultInstance;

    private final Context context;
    private final Map<String, Object> profile = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> events = new HashMap<>();
    private final ArrayList<CTInboxMessage> inboxMessages = new ArrayList<>();
    private CTInboxListener inboxListener;
    private boolean inboxInitialized;
    private boolean deviceNetworkInfoReporting;
    private String fcmRegistrationId;

    private CleverTapAPI(Context context) {
        this.context = context;
    }

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (context == null) {
            return defaultInstance;
        }
        if (defaultInstance == null) {
            defaultInstance = new CleverTapAPI(context.getApplicationContext());
        }
        return defaultInstance;
    }

    // ---- notification channels and pushes ----

    public static void createNotificationChannel(Context context, String channelId, CharSequence channelName,
            String channelDescription, int importance, boolean showBadge) {
        createNotificationChannel(context, channelId, channelName, channelDescription, importance, showBadge, null);
    }

    /** soundFile names a file in res/raw ("popcorn.ogg" = R.raw.popcorn). */
    public static void createNotificationChannel(Context context, String channelId, CharSequence channelName,
            String channelDescription, int importance, boolean showBadge, String soundFile) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // NotificationChannel accepts importance 1..5; IMPORTANCE_MAX (5) is kept as given.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(channelDescription);
        channel.setShowBadge(showBadge);
        if (soundFile != null && !soundFile.isEmpty()) {
            String name = soundFile.contains(".") ? soundFile.substring(0, soundFile.lastIndexOf('.')) : soundFile;
            Uri sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/" + name);
            channel.setSound(sound, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
        }
        manager.createNotificationChannel(channel);
    }

    /** A payload is CleverTap's when it carries the "wzrk_pn" marker. */
    public static NotificationInfo getNotificationInfo(Bundle extras) {
        return new NotificationInfo(extras != null && extras.containsKey("wzrk_pn"));
    }

    /**
     * Renders a CleverTap push as a plain notification: "nt" title, "nm" message, channel
     * "wzrk_cid" (else "default"); a tap goes to CTPushNotificationReceiver with the extras.
     */
    public static void createNotification(Context context, Bundle extras) {
        if (extras == null || !getNotificationInfo(extras).fromCleverTap) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        String channelId = extras.getString("wzrk_cid", "default");
        String title = extras.getString("nt", "");
        String message = extras.getString("nm", "");
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                : android.R.drawable.stat_notify_chat;
        Intent tap = new Intent(context, CTPushNotificationReceiver.class).putExtras(extras);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        int requestCode = (int) System.currentTimeMillis();
        PendingIntent pending = PendingIntent.getBroadcast(context, requestCode, tap, flags);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(icon)
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(requestCode, builder.build());
    }

    public void pushFcmRegistrationId(String token, boolean register) {
        fcmRegistrationId = register ? token : null;
    }

    public void pushNotificationClickedEvent(Bundle extras) {
        Map<String, Object> properties = new HashMap<>();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (key.startsWith("wzrk_")) {
                    properties.put(key, extras.get(key));
                }
            }
        }
        record("Notification Clicked", properties);
    }

    // ---- profile and events ----

    public void enableDeviceNetworkInfoReporting(boolean value) {
        deviceNetworkInfoReporting = value;
    }

    public void pushProfile(Map<String, Object> profileUpdate) {
        if (profileUpdate == null) {
            return;
        }
        synchronized (profile) {
            for (Map.Entry<String, Object> entry : profileUpdate.entrySet()) {
                if (entry.getValue() == null) {
                    profile.remove(entry.getKey());
                } else {
                    profile.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        record(eventName, eventActions == null ? new HashMap<String, Object>() : new HashMap<>(eventActions));
    }

    /** Adds value to the multi-value profile property key (a set of strings). */
    public void addMultiValueForKey(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        synchronized (profile) {
            List<String> values = multiValues(key);
            if (!values.contains(value)) {
                values.add(value);
            }
            profile.put(key, values);
        }
    }

    public void removeMultiValueForKey(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        synchronized (profile) {
            List<String> values = multiValues(key);
            values.remove(value);
            if (values.isEmpty()) {
                profile.remove(key);
            } else {
                profile.put(key, values);
            }
        }
    }

    /** The current value of a profile property, or null. */
    public Object getProperty(String name) {
        synchronized (profile) {
            Object value = profile.get(name);
            return value instanceof List ? new ArrayList<>((List<?>) value) : value;
        }
    }

    /** How many times eventName was pushed in this process, or -1 when never. */
    public int getCount(String eventName) {
        synchronized (events) {
            List<Map<String, Object>> list = events.get(eventName);
            return list == null ? -1 : list.size();
        }
    }

    /**
     * A device id kept in the app's preferences, created on first use: "__" followed by 32 hex
     * digits.
     */
    public String getCleverTapAttributionIdentifier() {
        SharedPreferences prefs = context.getSharedPreferences("WizRocket", Context.MODE_PRIVATE);
        String id = prefs.getString("deviceId", null);
        if (id == null) {
            id = "__" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("deviceId", id).apply();
        }
        return id;
    }

    // ---- app inbox ----

    public void setCTNotificationInboxListener(CTInboxListener listener) {
        inboxListener = listener;
    }

    /** Marks the inbox ready and tells the listener set at this time. */
    public void initializeInbox() {
        inboxInitialized = true;
        CTInboxListener listener = inboxListener;
        if (listener != null) {
            listener.inboxDidInitialize();
        }
    }

    /** A copy of the inbox, oldest first; empty until initializeInbox() ran. */
    public ArrayList<CTInboxMessage> getAllInboxMessages() {
        synchronized (inboxMessages) {
            return inboxInitialized ? new ArrayList<>(inboxMessages) : new ArrayList<CTInboxMessage>();
        }
    }

    /** Stand-in hook: puts one message into the inbox and tells the listener. */
    public void addInboxMessage(JSONObject message) {
        synchronized (inboxMessages) {
            inboxMessages.add(new CTInboxMessage(message));
        }
        CTInboxListener listener = inboxListener;
        if (listener != null && inboxInitialized) {
            listener.inboxMessagesDidUpdate();
        }
    }

    private void record(String eventName, Map<String, Object> properties) {
        synchronized (events) {
            List<Map<String, Object>> list = events.get(eventName);
            if (list == null) {
                list = new ArrayList<>();
                events.put(eventName, list);
            }
            list.add(Collections.unmodifiableMap(properties));
        }
    }

    @SuppressWarnings("unchecked")
    private List<String> multiValues(String key) {
        Object current = profile.get(key);
        if (current instanceof List) {
            return (List<String>) current;
        }
        List<String> values = new ArrayList<>();
        if (current != null) {
            values.add(String.valueOf(current));
        }
        return values;
    }
}
