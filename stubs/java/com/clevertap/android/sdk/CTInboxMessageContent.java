// Stand-in for CleverTap Android SDK 3.x (not served at a usable version): one entry of an inbox
// message's content list, kept as its JSON.
package com.clevertap.android.sdk;

import org.json.JSONObject;

public class CTInboxMessageContent {
    private final JSONObject json;

    CTInboxMessageContent(JSONObject json) {
        this.json = json;
    }

    /** The entry's JSON text. */
    @Override
    public String toString() {
        return json.toString();
    }
}
