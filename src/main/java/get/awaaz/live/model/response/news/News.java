/*
 * Response wrapper that carries either a list of news items under "news_items" or a single one
 * under "news_item". Whichever key the JSON lacks leaves its field null, so callers check for the
 * form they expect.
 */
package get.awaaz.live.model.response.news;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class News {

    @Expose
    @SerializedName("news_items")
    private List<NewsItem> newsItems = null;
    @Expose
    @SerializedName("news_item")
    private NewsItem newsItem = null;

    /**
     * No args constructor for use in serialization
     */
    public News() {
    }

    public NewsItem getNewsItem() {
        return newsItem;
    }

    public List<NewsItem> getNewsItems() {
        return newsItems;
    }

    public void setNewsItem(NewsItem newsItem) {
        this.newsItem = newsItem;
    }

    public void setNewsItems(List<NewsItem> newsItems) {
        this.newsItems = newsItems;
    }
}
