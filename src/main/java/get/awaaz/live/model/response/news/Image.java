/*
 * The parcel layout is a single string. writeToParcel stores url, and createFromParcel reads it
 * into a fresh Image made by the no-argument constructor, setting the private field directly.
 */
package get.awaaz.live.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reporter's picture, carried inside Reporter's parcel.
 */
@Keep
public class Image implements Parcelable {

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * CREATOR builds each instance through this constructor before filling url.
     */
    public Image() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an Image without a url comes back from the parcel with url
        // still null.
        dest.writeString(this.url);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            Image image = new Image();
            image.url = source.readString();
            return image;
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
