/*
 * Carries two token strings that Gson maps to the JSON keys token and fcm_token.
 */
package get.awaaz.live.model.response.user;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class User_ {

    @Expose
    @SerializedName("fcm_token")
    private String fcmToken;

    @Expose
    @SerializedName("token")
    private String token;

    public String getFcmToken() {
        return fcmToken;
    }

    public String getToken() {
        return token;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // An unset token prints inside quotes, e.g. token='null'.
        return "User_{" +
                "token='" + token + '\'' +
                ", fcmToken='" + fcmToken + '\'' +
                '}';
    }
}
