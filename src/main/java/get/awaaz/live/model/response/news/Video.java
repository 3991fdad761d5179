/*
 * Gson target holding a video's "stream" value, which is null when the JSON has no such key.
 */
package get.awaaz.live.model.response.news;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Video {

    @Expose
    @SerializedName("stream")
    private String stream;

    public String getStream() {
        return stream;
    }
}
