/*
 * Gson target for a thumbnail's "compressed" url. getCompressed returns null when the key is
 * absent.
 */
package get.awaaz.live.model.response.category;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Thumbnail {

    @Expose
    @SerializedName("compressed")
    private String compressed;

    public String getCompressed() {
        return compressed;
    }
}
