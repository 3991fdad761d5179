// Stand-in for CleverTap Android SDK 3.x (not served at a usable version): one app inbox message,
// kept as the JSON it arrived as ({"id":..., "msg":{"content":[...], ...}, "wzrkParams":{...}}).
package com.clevertap.android.sdk;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class CTInboxMessage {
    private final JSONObject data;
    private final ArrayList<CTInboxMessageContent> inboxMessageContents = new ArrayList<>();

    public CTInboxMessage(JSONObject data) {
        this.data = data;
        JSONObject msg = data.optJSONObject("msg");
        JSONArray content = msg != null ? msg.optJSONArray("content") : null;
        if (content != null) {
            for (int i = 0; i < content.length(); i++) {
                JSONObject item = content.optJSONObject(i);
                if (item != null) {
                    inboxMessageContents.add(new CTInboxMessageContent(item));
                }
            }
        }
    }

    /** The whole message as delivered. */
    public JSONObject getData() {
        return data;
    }

    /** One entry per element of the message's "msg.content" list, in order. */
    public ArrayList<CTInboxMessageContent> getInboxMessageContents() {
        return inboxMessageContents;
    }

    public String getMessageId() {
        return data.optString("id");
    }
}
