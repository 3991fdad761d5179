/*
 * Pairs a category name with its numeric id and parcels both, name first and then id. This lets it
 * travel inside another Parcelable, as the category list of NewsItemEntity does.
 */
package get.awaaz.live.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class CategoryHelper implements Parcelable {
    private String categoryName;
    private int categoryId;

    public CategoryHelper() {}

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public String toString() {
        return "CategoryHelper{" +
                "categoryName='" + categoryName + '\'' +
                ", categoryId=" + categoryId +
                '}';
    }

    /**
     * NewsItemEntity passes this CREATOR to readTypedList, which calls createFromParcel once per
     * list element.
     */
    public static final Creator<CategoryHelper> CREATOR = new Creator<CategoryHelper>() {
        @Override
        public CategoryHelper createFromParcel(Parcel in) {
            return new CategoryHelper(in);
        }

        @Override
        public CategoryHelper[] newArray(int size) {
            return new CategoryHelper[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryName);
        dest.writeInt(this.categoryId);
    }

    /**
     * Reads the string before the int to match writeToParcel; swapping the two reads would misread
     * the stream.
     */
    protected CategoryHelper(Parcel in) {
        this.categoryName = in.readString();
        this.categoryId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
