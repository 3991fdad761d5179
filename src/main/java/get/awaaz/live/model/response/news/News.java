package get.awaaz.live.model.response.news;

import androidx.annotation.Keep;

import f.c.b.v.a;
import f.c.b.v.c;

import java.util.List;

/**
 * Holds either a list of items or a single item. Either one, or both, may be null.
 */
@Keep
public class News {

    @a
    @c("news_items")
    private List<NewsItem> newsItems = null;
    @a
    @c("news_item")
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
