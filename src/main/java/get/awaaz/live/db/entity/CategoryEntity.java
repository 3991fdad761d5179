/*
 * Holds one category's id, url, display name, position and two flags behind plain getters and
 * setters. It can be passed between Android components as a Parcel. writeToParcel and the Parcel
 * constructor handle the six fields in the same fixed order. CREATOR is the static entry point the
 * platform calls to rebuild instances from a Parcel.
 */
package get.awaaz.live.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@SuppressWarnings("WeakerAccess")
@Keep
public class CategoryEntity implements Parcelable {
    private int id;
    private String url;
    private String categoryName;
    private int position;
    private boolean isActive;
    private boolean isFollowing;

    /**
     * Leaves the ints at 0, both strings null and both flags false until the setters fill them.
     */
    public CategoryEntity() {}

    public String getCategoryName() {
        return categoryName;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "CategoryEntity{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", position=" + position +
                ", isActive=" + isActive +
                ", isFollowing=" + isFollowing +
                '}';
    }

    /**
     * Android finds this static field by the exact name CREATOR when unparcelling; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<CategoryEntity> CREATOR = new Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel in) {
            return new CategoryEntity(in);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.url);
        dest.writeString(this.categoryName);
        dest.writeInt(this.position);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader turns any nonzero
        // byte back into true.
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeByte((byte) (isFollowing ? 1 : 0));
    }

    /**
     * Must read in exactly the order writeToParcel wrote: int, string, string, int, byte, byte.
     * Any mismatch shifts every later value.
     */
    protected CategoryEntity(Parcel in) {
        this.id = in.readInt();
        this.url = in.readString();
        this.categoryName = in.readString();
        this.position = in.readInt();
        this.isActive = (in.readByte() != 0);
        this.isFollowing = (in.readByte() != 0);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
