// Stand-in for Firebase Instance ID 20.x (the served firebase-iid 20.1.5 can't run here:
// FirebaseInstanceId.getInstance() calls FirebaseApp.getInstance(), which throws "Default FirebaseApp
// is not initialized" without google-services values): issues a local instance id and push token,
// created on first use and kept in the app's preferences. The served play-services-tasks Task API
// carries the result.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;
import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private String id;
    private String token;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String currentId = getId();
        final String currentToken = getToken();
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return currentId;
            }

            @Override
            public String getToken() {
                return currentToken;
            }
        });
    }

    /** 22 characters of URL-safe base64, like the real instance ids. */
    public synchronized String getId() {
        if (id == null) {
            id = stored("iid_id");
            if (id == null) {
                byte[] bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                id = android.util.Base64.encodeToString(bytes,
                        android.util.Base64.URL_SAFE | android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP);
                store("iid_id", id);
            }
        }
        return id;
    }

    /** "<id>:local-<uuid>", stable until the app's data is cleared. */
    public synchronized String getToken() {
        if (token == null) {
            token = stored("iid_token");
            if (token == null) {
                token = getId() + ":local-" + UUID.randomUUID();
                store("iid_token", token);
            }
        }
        return token;
    }

    private static SharedPreferences prefs() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app == null ? null : app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        } catch (Exception e) {
            return null;
        }
    }

    private static String stored(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(key, null);
    }

    private static void store(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
