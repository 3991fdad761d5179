// Stand-in for Firebase Dynamic Links 19.x (not served at a usable version): builds links locally
// (see DynamicLink) and reads incoming ones from the intent: a long link's "link" parameter, or a
// short link built earlier in this process. No server is asked.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    private final Map<String, Uri> shortLinks = new HashMap<>();

    FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /** The deep link the intent carries; a null result when it carries none. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        return getDynamicLink(data);
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLinkUri) {
        if (dynamicLinkUri == null) {
            return Tasks.forResult(null);
        }
        Uri longLink;
        synchronized (shortLinks) {
            longLink = shortLinks.get(dynamicLinkUri.toString());
        }
        if (longLink == null) {
            longLink = dynamicLinkUri;
        }
        String link = longLink.isHierarchical() ? longLink.getQueryParameter("link") : null;
        if (link == null) {
            return Tasks.forResult(null);
        }
        String amv = longLink.getQueryParameter("amv");
        int minimumVersion = 0;
        try {
            minimumVersion = amv == null ? 0 : Integer.parseInt(amv);
        } catch (NumberFormatException ignored) {
            // an unreadable minimum version counts as none
        }
        return Tasks.forResult(new PendingDynamicLinkData(Uri.parse(link), minimumVersion, System.currentTimeMillis()));
    }

    void remember(Uri shortLink, Uri longLink) {
        synchronized (shortLinks) {
            shortLinks.put(shortLink.toString(), longLink);
        }
    }
}
