/*
 * Gson model of a news item's reporter that can also be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order: id, name, image, prevImage, userName, following. Changing one without the other would
 * shift every later read.
 */
package get.awaaz.live.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Reporter implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image")
    private Image image;
    @Expose
    @SerializedName("prev_image")
    private String prevImage;
    @Expose
    @SerializedName("username")
    private String userName;
    @Expose
    @SerializedName("following")
    private Boolean following;

    /**
     * No args constructor for use in serialization
     */
    public Reporter() {
    }

    /**
     * Null when the JSON lacks "following"; after a trip through a Parcel, it is never null.
     */
    public Boolean getFollowing() {
        return following;
    }

    public Integer getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrevImage() {
        return prevImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setFollowing(Boolean following) {
        this.following = following;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrevImage(String prevImage) {
        this.prevImage = prevImage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "Reporter{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", image=" + image +
                ", prevImage='" + prevImage + '\'' +
                ", userName='" + userName + '\'' +
                ", following=" + following +
                '}';
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel cannot store a null int, so a presence byte comes first: 0 for null, 1 followed
        // by the int value.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.name);
        // Image is written as a nested Parcelable, so Image must implement Parcelable and its own
        // read and write order.
        dest.writeParcelable(this.image, flags);
        dest.writeString(this.prevImage);
        dest.writeString(this.userName);
        // Both null and false are written as 0, so a null following comes back as false after
        // unparcelling.
        dest.writeByte(Boolean.TRUE.equals(this.following) ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields back in the same order writeToParcel wrote them.
     */
    protected Reporter(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.name = in.readString();
        // Image's class loader is passed so the nested Parcelable can be found when the parcel is
        // read in another context.
        this.image = in.readParcelable(Image.class.getClassLoader());
        this.prevImage = in.readString();
        this.userName = in.readString();
        this.following = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by reflection to rebuild Reporter objects and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<Reporter> CREATOR = new Parcelable.Creator<Reporter>() {
        @Override
        public Reporter createFromParcel(Parcel source) {
            return new Reporter(source);
        }

        @Override
        public Reporter[] newArray(int size) {
            return new Reporter[size];
        }
    };
}
