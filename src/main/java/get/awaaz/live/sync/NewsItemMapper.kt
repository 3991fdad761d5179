/*
 * Converts GraphQL news items into NewsItemEntity objects for storage. Nodes from both the news
 * query and the recommended-items query carry the same NewsItem2 fragment. Both list methods pull
 * out that fragment and pass it to toNewsItemEntity. toNewsItemEntity fills categories and the
 * reporter through the private helpers. The mapper keeps no state, and output lists keep the input
 * order.
 */
package get.awaaz.live.sync

import get.awaaz.live.NewsItemQuery
import get.awaaz.live.RecommendedNewsItemsQuery
import get.awaaz.live.db.entity.CategoryHelper
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.feed.NewsItem2
import get.awaaz.live.feed.Reporter2
import get.awaaz.live.model.response.news.Image
import get.awaaz.live.model.response.news.Reporter

class NewsItemMapper {
    /**
     * Keeps each category's id and name in input order. An empty list gives an empty list.
     */
    private fun toCategoryHelpers(categories: List<NewsItem2.Category2>): List<CategoryHelper> {
        val helpers = ArrayList<CategoryHelper>()
        for (item in categories) {
            helpers.add(
                    CategoryHelper().apply {
                        categoryId = item.fragments.category.id
                        categoryName = item.fragments.category.name
                    }
            )
        }
        return helpers
    }

    fun toNewsItems(result: List<NewsItemQuery.Node>): List<NewsItemEntity> {
        val entities = ArrayList<NewsItemEntity>()
        for (item in result) {
            val newsItem = item.fragments().newsItem()
            entities.add(toNewsItemEntity(newsItem))
        }
        return entities
    }

    /**
     * Same as toNewsItems, but for nodes from the recommended-items query.
     */
    fun toNewsItemsFromUpdate(result: List<RecommendedNewsItemsQuery.Node>): List<NewsItemEntity> {
        val entities = ArrayList<NewsItemEntity>()
        for (item in result) {
            val newsItem = item.fragments().newsItem()
            entities.add(toNewsItemEntity(newsItem))
        }
        return entities
    }

    /**
     * The reporter must be non-null, and categories must have at least one entry. Otherwise the !!
     * or the [0] index throws. isBookmarked is always set to false, whatever the server sent.
     */
    fun toNewsItemEntity(newsItem: NewsItem2): NewsItemEntity {
        return NewsItemEntity().apply {
            id = newsItem.id
            title = newsItem.title
            info = newsItem.info
            isFeatured = newsItem.isFeatured
            isBreaking = newsItem.isBreaking
            publishedAt = newsItem.publishAt
            videoUrl = newsItem.video
            streamUrl = newsItem.videos.stream
            thumbnailUrl = newsItem.thumbnails.original
            prevImageUrl = newsItem.thumbnails.preview
            categoryHelper = toCategoryHelpers(newsItem.categories)
            reporter = toReporter(newsItem.reporter!!.fragments.reporter)
            // The first category becomes the primary categoryId, while categoryHelper keeps all of
            // them. For example, categories with ids 5 and 9 give categoryId 5 and two helpers.
            categoryId = newsItem.categories[0].fragments.category.id
            isBookmarked = false
            locationId = newsItem.location.id
            locationName = newsItem.location.name
            isShowLocationTag = newsItem.isShowLocationOnVideo
            isShowLogo = newsItem.isShowLogoOnVideo
            subtitleUrl = newsItem.subtitle
        }
    }

    /**
     * The original image URL is wrapped in an Image object, while the preview URL is stored as a
     * plain string.
     */
    private fun toReporter(reporterFragment: Reporter2): Reporter {
        return Reporter().apply {
            id = reporterFragment.id()
            name = reporterFragment.name()
            image = toImage(reporterFragment.images().original())
            prevImage = reporterFragment.images().preview()
            userName = reporterFragment.username()
            following = reporterFragment.following()
        }
    }

    private fun toImage(imageUrl: String): Image {
        return Image().apply {
            url = imageUrl
        }
    }
}
