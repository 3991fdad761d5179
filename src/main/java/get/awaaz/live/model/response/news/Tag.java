/*
 * Gson target for a tag's id and name. id is a boxed Integer, so a missing "id" key leaves it null
 * rather than 0.
 */
package get.awaaz.live.model.response.news;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Tag {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
