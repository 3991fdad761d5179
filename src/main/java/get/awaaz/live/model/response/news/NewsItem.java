/*
 * Gson model of one news item, filled by reflection from the JSON keys named in @SerializedName
 * and kept through shrinking by @Keep. It links to a thumbnail, video, reporter, categories and
 * tags. Language and location are held only as raw numeric ids, not as resolved objects. The
 * publish time stays the unparsed string from the response. Every field is a boxed or reference
 * type, so any key missing from the JSON leaves that field null.
 */
package get.awaaz.live.model.response.news;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import get.awaaz.live.model.response.category.Category;
import get.awaaz.live.model.response.category.Thumbnail;

import java.util.List;

@Keep
public class NewsItem {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("thumbnail")
    private Thumbnail thumbnail;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("language_id")
    private Integer languageId;
    @Expose
    @SerializedName("info")
    private String info;
    @Expose
    @SerializedName("video")
    private Video video;
    @Expose
    @SerializedName("reporter")
    private Reporter reporter;
    /**
     * Null when absent, so test with Boolean.TRUE.equals rather than unboxing directly.
     */
    @Expose
    @SerializedName("featured")
    private Boolean featured;
    @Expose
    @SerializedName("breaking")
    private Boolean breaking;
    @Expose
    @SerializedName("location_id")
    private Integer locationId;
    /**
     * Kept as the raw string from the server; no date parsing happens here.
     */
    @Expose
    @SerializedName("publish_at")
    private String publishAt;
    /**
     * Each Category may itself hold a list of news items, so nested data goes as deep as the JSON
     * does; null if the key is absent.
     */
    @Expose
    @SerializedName("categories")
    private List<Category> categories = null;
    @Expose
    @SerializedName("active")
    private Boolean active;
    /**
     * Null rather than empty when the response has no "tags" key.
     */
    @Expose
    @SerializedName("tags")
    private List<Tag> tags = null;

    /**
     * No args constructor for use in serialization
     */
    public NewsItem() {
    }

    /**
     * Returns the boxed value as parsed, possibly null; callers must not unbox it blindly.
     */
    public Boolean getActive() {
        return active;
    }

    public Boolean getBreaking() {
        return breaking;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public Integer getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public Video getVideo() {
        return video;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setBreaking(Boolean breaking) {
        this.breaking = breaking;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public void setReporter(Reporter reporter) {
        this.reporter = reporter;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
