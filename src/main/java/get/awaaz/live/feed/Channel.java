/*
 * Holds one immutable channel record (type name, channel id, integer uid, RTC and RTM token
 * strings, app id) and moves it to and from a field-by-field reader and writer. FIELDS is the
 * shared schema: Mapper reads values from a reader in FIELDS order and passes them to the
 * constructor, and marshaller() writes the same values back in the same order, so both depend on
 * each index. equals, hashCode and toString cover all six fields, and the last two cache their
 * result in volatile fields after the first call.
 */
package get.awaaz.live.feed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Channel fragment: channel id, uid, RTC/RTM tokens and app id.
 */
public class Channel implements f.b.a.j.d_2 {
    /**
     * A one-entry unmodifiable list; FeedCard.Node.Fragments.Mapper shows how a sibling type's
     * list is used, by testing whether an incoming type name is contained in it.
     */
    public static final List<String> POSSIBLE_TYPES = Collections
            .unmodifiableList(Arrays.asList(new String[]{
                    "ChannelDataResponseType"
            }));

    /**
     * Order matters: index 2 holds uid, the only entry built with c rather than f, and every entry
     * passes false as its fourth argument, matching the constructor, which runs its named check on
     * every String argument.
     */
    static final f.b.a.j.n_2[] FIELDS = new f.b.a.j.n_2[]{f.b.a.j.n_2.f("__typename", "__typename",
            null, false, Collections.emptyList()), f.b.a.j.n_2.f("channelId", "channelId",
            null, false, Collections.emptyList()), f.b.a.j.n_2.c("uid", "uid",
            null, false, Collections.emptyList()), f.b.a.j.n_2.f("rtc_token", "rtc_token",
            null, false, Collections.emptyList()), f.b.a.j.n_2.f("rtm_token", "rtm_token",
            null, false, Collections.emptyList()), f.b.a.j.n_2.f("app_id", "app_id",
            null, false, Collections.emptyList())};

    final String __typename;

    final String channelId;

    final int uid;

    final String rtc_token;

    final String rtm_token;

    final String app_id;

    /**
     * These cache fields are transient and volatile, are filled lazily on first use, and take no
     * part in equals.
     */
    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The int uid is the one argument with no check; each String goes through g_2.a with a message
     * naming that parameter.
     */
    public Channel(String __typename, String channelId, int uid,
                   String rtc_token, String rtm_token, String app_id) {
        this.__typename = f.b.a.j.u.g_2.a(__typename, "__typename == null");
        this.channelId = f.b.a.j.u.g_2.a(channelId, "channelId == null");
        this.uid = uid;
        this.rtc_token = f.b.a.j.u.g_2.a(rtc_token, "rtc_token == null");
        this.rtm_token = f.b.a.j.u.g_2.a(rtm_token, "rtm_token == null");
        this.app_id = f.b.a.j.u.g_2.a(app_id, "app_id == null");
    }

    public String getAppId() {
        return app_id;
    }

    public String getChannelId() {
        return channelId;
    }

    public f.b.a.j.p marshaller() {
        return new f.b.a.j.p() {
            @Override
            public void a(f.b.a.j.r writer) {
                writer.a(FIELDS[0], __typename);
                writer.a(FIELDS[1], channelId);
                writer.a(FIELDS[2], uid);
                writer.a(FIELDS[3], rtc_token);
                writer.a(FIELDS[4], rtm_token);
                writer.a(FIELDS[5], app_id);
            }
        };
    }

    public String getRtcToken() {
        return rtc_token;
    }

    public String getRtmToken() {
        return rtm_token;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Channel) {
            Channel that = (Channel) o;
            return this.__typename.equals(that.__typename) && this.channelId.equals(that.channelId)
                    && this.uid == that.uid && this.rtc_token.equals(that.rtc_token)
                    && this.rtm_token.equals(that.rtm_token) && this.app_id.equals(that.app_id);
        }
        return false;
    }

    public int getUid() {
        return uid;
    }

    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            // Each step multiplies the running value by 1000003, wrapping on int overflow, then
            // XORs in one field's hash; uid is XORed in directly, so uid 5 flips bits 0 and 2 of
            // the value at that step.
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= channelId.hashCode();
            h *= 1000003;
            h ^= uid;
            h *= 1000003;
            h ^= rtc_token.hashCode();
            h *= 1000003;
            h ^= rtm_token.hashCode();
            h *= 1000003;
            h ^= app_id.hashCode();
            // $hash is written before the flag; because both are volatile, a thread that sees the
            // flag true also sees the stored hash, whereas the reverse order could let it return
            // the default 0.
            $hash = h;
            $hashCodeMemoized = true;
        }
        return $hash;
    }

    @Override
    public String toString() {
        if ($toString == null) {
            $toString = "Channel{" + "__typename=" + __typename + ", " + "channelId=" + channelId + ", "
                    + "uid=" + uid + ", " + "rtc_token=" + rtc_token + ", " + "rtm_token=" + rtm_token + ", "
                    + "app_id=" + app_id + "}";
        }
        return $toString;
    }

    public static final class Mapper implements f.b.a.j.o<Channel> {
        @Override
        public Channel a(f.b.a.j.q reader) {
            final String typename = reader.d(FIELDS[0]);
            final String channelId = reader.d(FIELDS[1]);
            final int uid = reader.a(FIELDS[2]);
            final String rtcToken = reader.d(FIELDS[3]);
            final String rtmToken = reader.d(FIELDS[4]);
            final String appId = reader.d(FIELDS[5]);
            return new Channel(typename, channelId, uid, rtcToken, rtmToken, appId);
        }
    }
}
