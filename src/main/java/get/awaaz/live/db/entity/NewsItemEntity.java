/*
 * Holds one news item: text, ids, flags, publish time, media links, tag, reporter and a list of
 * category name/id pairs, all behind plain getters and setters. writeToParcel flattens the item
 * into a Parcel. The Parcel constructor, called through CREATOR, rebuilds it. Both must walk the
 * twenty-three fields in the same order and with the same types. Nested data is delegated: the
 * category list goes through CategoryHelper.CREATOR and the reporter is handled as a nested
 * Parcelable.
 */
package get.awaaz.live.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import get.awaaz.live.model.response.news.Reporter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Keep
public class NewsItemEntity implements Parcelable {
    private int id;
    private String title;
    private String info;
    private int languageId;
    private int locationId;
    private boolean isActive;
    private boolean isFeatured;
    private boolean breaking;
    /**
     * Kept as a Date but parcelled as epoch milliseconds, so it must be non-null whenever the item
     * is written.
     */
    private Date publishedAt;
    private String videoUrl;
    private String thumbnailUrl;
    private int categoryId;
    private int tagId;
    private String tagName;
    private boolean isBookmarked;
    /**
     * Starts as an empty list so the Parcel constructor has a list to fill.
     */
    private List<CategoryHelper> categoryHelper = new ArrayList<>();
    /**
     * Defaults to a fresh Reporter, so a newly built item returns a non-null reporter until
     * setReporter or unparcelling replaces it.
     */
    private Reporter reporter = new Reporter();
    private String locationName;
    private String prevImageUrl;
    private String streamUrl;
    private boolean showLocationTag;
    private boolean showLogo;
    private String subtitleUrl;

    public NewsItemEntity() {}

    /**
     * Returns the stored list itself, so a caller who adds to it changes this item directly.
     */
    public List<CategoryHelper> getCategoryHelper() {
        return categoryHelper;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public int getLanguageId() {
        return languageId;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getPrevImageUrl() {
        return prevImageUrl;
    }

    public Date getPublishedAt() {
        return publishedAt;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public boolean isBreaking() {
        return breaking;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public boolean isShowLocationTag() {
        return showLocationTag;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setBookmarked(boolean bookmarked) {
        isBookmarked = bookmarked;
    }

    public void setBreaking(boolean breaking) {
        this.breaking = breaking;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show up here and in any later
     * parcel.
     */
    public void setCategoryHelper(List<CategoryHelper> categoryHelper) {
        this.categoryHelper = categoryHelper;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setFeatured(boolean featured) {
        isFeatured = featured;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setPrevImageUrl(String prevImageUrl) {
        this.prevImageUrl = prevImageUrl;
    }

    public void setPublishedAt(Date publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setReporter(Reporter reporter) {
        this.reporter = reporter;
    }

    public void setShowLocationTag(boolean showLocationTag) {
        this.showLocationTag = showLocationTag;
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setSubtitleUrl(String subtitleUrl) {
        this.subtitleUrl = subtitleUrl;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Builds a debug string of every field; categoryHelper and reporter add their own toString
     * output.
     */
    @Override
    public String toString() {
        return "NewsItemEntity{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", info='" + info + '\'' +
                ", languageId=" + languageId +
                ", locationId=" + locationId +
                ", isActive=" + isActive +
                ", isFeatured=" + isFeatured +
                ", breaking=" + breaking +
                ", publishedAt=" + publishedAt +
                ", videoUrl='" + videoUrl + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", categoryId=" + categoryId +
                ", tagId=" + tagId +
                ", tagName='" + tagName + '\'' +
                ", isBookmarked=" + isBookmarked +
                ", categoryHelper=" + categoryHelper +
                ", reporter=" + reporter +
                ", locationName='" + locationName + '\'' +
                ", prevImageUrl='" + prevImageUrl + '\'' +
                ", streamUrl='" + streamUrl + '\'' +
                ", showLocationTag=" + showLocationTag +
                ", showLogo=" + showLogo +
                ", subtitleUrl=" + subtitleUrl +
                '}';
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling; newArray only allocates an
     * empty array.
     */
    public static final Creator<NewsItemEntity> CREATOR = new Creator<NewsItemEntity>() {
        @Override
        public NewsItemEntity createFromParcel(Parcel in) {
            return new NewsItemEntity(in);
        }

        @Override
        public NewsItemEntity[] newArray(int size) {
            return new NewsItemEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.info);
        dest.writeInt(this.languageId);
        dest.writeInt(this.locationId);
        // Each flag takes one byte, 1 or 0, and the constructor reads any nonzero byte back as
        // true.
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeByte((byte) (isFeatured ? 1 : 0));
        dest.writeByte((byte) (breaking ? 1 : 0));
        // The date is written as a long of milliseconds since the epoch. Because getTime is called
        // here, publishedAt must be set before writing.
        dest.writeLong(this.publishedAt.getTime());
        dest.writeString(this.videoUrl);
        dest.writeString(this.thumbnailUrl);
        dest.writeInt(this.categoryId);
        dest.writeInt(this.tagId);
        dest.writeString(this.tagName);
        dest.writeByte((byte) (this.isBookmarked ? 1 : 0));
        // Writes the element count and then each CategoryHelper through its own writeToParcel.
        dest.writeTypedList(this.categoryHelper);
        // Writes the reporter as a nested Parcelable tagged with its class name; the reader
        // resolves that name through a class loader.
        dest.writeParcelable(this.reporter, flags);
        dest.writeString(this.locationName);
        dest.writeString(this.prevImageUrl);
        dest.writeString(this.streamUrl);
        dest.writeByte((byte) (this.showLocationTag ? 1 : 0));
        dest.writeByte((byte) (this.showLogo ? 1 : 0));
        dest.writeString(this.subtitleUrl);
    }

    /**
     * Reads in exactly the write order. For example, after the three flag bytes the next long is
     * the publish time. Dropping or reordering any read shifts every field after it.
     */
    public NewsItemEntity(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.info = in.readString();
        this.languageId = in.readInt();
        this.locationId = in.readInt();
        this.isActive = (in.readByte() != 0);
        this.isFeatured = (in.readByte() != 0);
        this.breaking = (in.readByte() != 0);
        // Wraps the stored milliseconds in a new Date, so an unparcelled item always has a
        // non-null publish time.
        this.publishedAt = new Date(in.readLong());
        this.videoUrl = in.readString();
        this.thumbnailUrl = in.readString();
        this.categoryId = in.readInt();
        this.tagId = in.readInt();
        this.tagName = in.readString();
        this.isBookmarked = (in.readByte() != 0);
        // Fills the list made by the field initializer, which runs before this constructor body;
        // each element is rebuilt by CategoryHelper.CREATOR.
        in.readTypedList(this.categoryHelper, CategoryHelper.CREATOR);
        // Replaces the default Reporter. The class loader that loaded Reporter is used to find the
        // class named in the parcel.
        this.reporter = in.readParcelable(Reporter.class.getClassLoader());
        this.locationName = in.readString();
        this.prevImageUrl = in.readString();
        this.streamUrl = in.readString();
        this.showLocationTag = (in.readByte() != 0);
        this.showLogo = (in.readByte() != 0);
        this.subtitleUrl = in.readString();
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
