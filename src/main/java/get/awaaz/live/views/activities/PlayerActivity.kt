/*
 * Shows news stories one per page in a swipeable pager, either from a list passed in the intent or
 * as a single story fetched by a notification id. readIntentExtras fills the filter fields, then
 * initStories picks the path: the notification path plays a loader animation until the fetched
 * story arrives, while the list path shows the passed stories at once and asks the view model for
 * the page after the last one. Page changes stop playback on the page left, toggle it on the new
 * page and hand it tracking properties. Reaching the second-to-last page requests more stories
 * when the latest PageInfo reports a next page.
 */
package get.awaaz.live.views.activities

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import dagger.android.AndroidInjection
import get.awaaz.live.R
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.feed.PageInfo
import get.awaaz.live.enums.PublishTimeCursor
import get.awaaz.live.viewmodel.NewsItemViewModel
import get.awaaz.live.viewmodel.ReporterViewModel
import get.awaaz.live.views.RefreshListener
import get.awaaz.live.views.pager.FragmentListPagerAdapter
import get.awaaz.live.views.injectors.player.ItemViewerFragment
import java.util.HashMap
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_player.*

class PlayerActivity : NewsPagerActivity(), ViewPager.OnPageChangeListener, RefreshListener {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    // Latest PageInfo from the view model; it stays null until the first emission, and
    // loadMoreStories does nothing while it is null.
    private var loadState: PageInfo? = null
    private var isNotification = false
    private var notificationId = 0
    private var isLocation = false
    private var cityId = 0
    private var stateId = 0
    private var reporterId = 0
    private var tagId = 0
    private var categoryId = 0
    // Only the first fragment ever created gets true, because addFragments clears this after its
    // first item.
    private var firstStory = true
    // Starts with the intent's property bundle; trackStoryView clears it and refills it with the
    // content id and type on each page change.
    private val argsProperties = HashMap<String, Any>()
    // Lazy, so the view model is only built after AndroidInjection.inject has set
    // viewModelFactory; touching it earlier would fail on the uninitialised lateinit.
    private val mNewsItemViewModel: NewsItemViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(
            NewsItemViewModel::class.java
        )
    }
    private val reporterViewModel: ReporterViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(
            ReporterViewModel::class.java
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        lottieAnimation.setAnimation("snap_loader_white.json")
        mViewPager = findViewById(R.id.viewPager)
        // Must run after the layout and mViewPager are set, because initStories reaches both
        // lottieAnimation and mViewPager.
        readIntentExtras()

    }

    fun setLoadState(loadState: PageInfo?) {
        this.loadState=loadState
    }


    // Needs a non-empty mStories, since it reads the last entry; the cursor then asks for stories
    // after that one by id and publish time.
    private fun buildPublishTimeCursor(): PublishTimeCursor {
        val newsItemEntity = mStories[mStories.size - 1]
        val builder = PublishTimeCursor.builder().id(newsItemEntity.id)
        builder.publishTime(newsItemEntity.publishedAt)
        return builder.build()
    }

    // Each time the loader ends with no stories it replays. Once mStories is filled, loadStory has
    // already called showStories, so the adapter exists when the pager is revealed.
    private fun addLoaderAnimationListener() {
        lottieAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (mStories.size == 0)
                    lottieAnimation.playAnimation()
                else {
                    lottieAnimation.visibility = View.GONE
                    mViewPager.visibility = View.VISIBLE
                    pagerAdapter!!.notifyDataSetChanged()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    // Uses the same filters as the first fetch, with a cursor placed after the current last story.
    private fun loadMoreStories() {
        if(loadState!=null&&loadState!!.hasNextPage)
        mNewsItemViewModel.fetchNewsItems(
            stateId,
            cityId,
            categoryId,
            reporterId,
            tagId,
            localeId,
            buildPublishTimeCursor()
        );
    }

    // Adds one fragment per entity, in list order.
    private fun addFragments(newsItemEntities: List<NewsItemEntity>) {
        for (newsItemEntity in newsItemEntities) {
            pagerAdapter!!.addFragment(
                ItemViewerFragment.newInstance(
                    newsItemEntity,
                    firstStory
                )
            )
            firstStory = false
        }
    }

    // On the first call the adapter is built straight from the given list and mStories is not
    // touched. That matters because initStories passes mStories itself, and adding a list to
    // itself while iterating it would throw. Later calls append to mStories and add matching
    // fragments.
    private fun showStories(newsItemEntities: List<NewsItemEntity>) {
        // An empty list leaves the loader showing and the pager hidden.
        if (newsItemEntities.isNotEmpty()) {
            lottieAnimation.visibility = View.GONE
            mViewPager.visibility = View.VISIBLE
        }
        if (pagerAdapter != null) {
            mStories.addAll(newsItemEntities)
            addFragments(newsItemEntities)
            pagerAdapter!!.notifyDataSetChanged()
        } else {
            pagerAdapter = FragmentListPagerAdapter(supportFragmentManager)
            addFragments(newsItemEntities)
            mViewPager.addOnPageChangeListener(this)
            mViewPager.adapter = pagerAdapter
            mViewPager.setPageTransformer(true, com.TalmeVex.viewpager.transforms.b())
            // Opens at the story index read from the intent, with no scroll animation.
            mViewPager.setCurrentItem(currentPos, false)
        }
    }

    private fun loadStory(id: Int) {
        mNewsItemViewModel.fetchNewsItem(id).observe(this, Observer { response ->

            if (response != null) {
                showStories(response)
                // The first showStories call builds the adapter without filling mStories, so the
                // notification story is added here; the loader listener waits for this.
                mStories.addAll(response)

            }
        })
    }

    // Non-notification launches read a start position and either location filters (city, state,
    // reporter) or tag and category filters. Notification launches read only the story id. Any
    // filter not read stays 0.
    private fun readIntentExtras() {

        if (intent.getSerializableExtra("args_property_bundle") != null)
            argsProperties.putAll(intent.getSerializableExtra("args_property_bundle") as HashMap<String, Any>)
        isNotification = intent.getBooleanExtra("is_notification", false)
        val playerOpenSource: String? = intent.getStringExtra("player_open_source")
        if (intent.getParcelableArrayListExtra<NewsItemEntity>("news_entity") != null)
        mStories.addAll( intent.getParcelableArrayListExtra<NewsItemEntity>("news_entity")!!)
        if (!isNotification) {
            currentPos = intent.getIntExtra("current_story", 0)
            isLocation = intent.getBooleanExtra("is_location", false)
            if (isLocation) {
                cityId = intent.getIntExtra("city_id", 0)
                stateId = intent.getIntExtra("state_id", 0)
                reporterId = intent.getIntExtra("reporter_id", 0)
            } else {
                tagId = intent.getIntExtra("tag_id", 0)
                categoryId = intent.getIntExtra("category_id", 0)
            }
        } else {
            notificationId = intent.getIntExtra("id", 0)
        }
        // Runs last, because it depends on every field set above.
        initStories()
    }

    private fun observeViewModels() {
        mNewsItemViewModel.pageInfo.observe(this, Observer {
            setLoadState(
                it
            )
        })
        // The first next-page fetch happens only when stories were passed in, since the cursor
        // needs a last story.
        if (mStories.isNotEmpty())
        mNewsItemViewModel.fetchNewsItems(stateId, cityId, categoryId, reporterId, tagId, localeId,
            buildPublishTimeCursor()
        ).observe(this, Observer { response ->
            if (response != null) {
                showStories(response)
            }
        });
    }

    private fun initStories() {

        if (isNotification) {
            // A notification with id 0 starts neither the loader nor a fetch.
            if (notificationId != 0) {
                lottieAnimation.playAnimation()
                loadStory(notificationId)
                addLoaderAnimationListener()
            }
        } else {
            showStories(mStories)
            observeViewModels()
        }
    }

    override fun onRefresh() {
        // If a page follows the one last scrolled to, it advances after 100 ms; otherwise the
        // activity closes. With 5 stories and mPreviousPos 4, 4 < 4 fails, so it finishes.
        if (mPreviousPos < mStories.size-1) {
            mViewPager.postDelayed({
                mViewPager.setCurrentItem(currentPos+1, true);
            }, 100)
        } else {
            finish();
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    // Called repeatedly during a swipe. Any exception from the casts or lookups is printed and
    // swallowed, so mPreviousPos is still updated below.
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        try {
            if (mPreviousPos != position) {
                (pagerAdapter!!.getItem(mPreviousPos) as ItemViewerFragment).stopPlayback()
            }
            (pagerAdapter!!.getItem(position) as ItemViewerFragment).togglePlayback()
            trackStoryView(mPreviousPos, position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mPreviousPos = position
    }

    private fun trackStoryView(previousPosition: Int, currentPosition: Int) {

        // When the position changed, the properties become the id of the story at mPreviousPos
        // plus the type "video". When it is unchanged, the current properties are passed again.
        if (pagerAdapter != null) {
            if (previousPosition != currentPosition) {
                argsProperties?.clear()
                val newsItemEntity = mStories[mPreviousPos]
                argsProperties.put("s_contentid", newsItemEntity.id)
                argsProperties.put("s_contenttype", "video")
                (pagerAdapter!!.getItem(currentPosition) as ItemViewerFragment).addProperties(
                    argsProperties
                )
            } else if (previousPosition == currentPosition) {
                (pagerAdapter!!.getItem(currentPosition) as ItemViewerFragment).addProperties(
                    argsProperties
                )
            }
        }
    }

    override fun onPageSelected(position: Int) {

        // This is an exact match, so with 10 stories only reaching index 8 triggers a load;
        // skipping past that index does not.
        if (position == mStories.size - 2) {
            loadMoreStories()
        }
        currentPos = position

    }
}
