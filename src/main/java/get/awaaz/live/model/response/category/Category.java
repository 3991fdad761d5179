/*
 * Gson model of one category from a response: id, thumbnail, name, position and the news items it
 * holds. Each field is filled from the JSON key in its @SerializedName. @Keep keeps the class and
 * fields through code shrinking so reflection can still find them. The boxed Integer fields are
 * null when their key is missing, so they must be null-checked before unboxing.
 */
package get.awaaz.live.model.response.category;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import get.awaaz.live.model.response.news.NewsItem;

import java.util.List;

@Keep
public class Category {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("thumbnail")
    private Thumbnail thumbnail;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("position")
    private Integer position;
    /**
     * Stays null, not empty, when the response has no "news_items" key.
     */
    @Expose
    @SerializedName("news_items")
    private List<NewsItem> newsItems = null;

    /**
     * No args constructor for use in serialization
     */
    public Category() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<NewsItem> getNewsItems() {
        return newsItems;
    }

    public Integer getPosition() {
        return position;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewsItems(List<NewsItem> newsItems) {
        this.newsItems = newsItems;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Nested values are printed through their own toString, so the whole list of news items
     * appears in the output.
     */
    @Override
    public String toString() {
        return "Category{" +
                "id=" + id +
                ", thumbnail=" + thumbnail +
                ", name='" + name + '\'' +
                ", position=" + position +
                ", newsItems=" + newsItems +
                '}';
    }
}
