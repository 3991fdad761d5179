/*
 * Shows a swipeable pager of video stories, starting with those passed in the launch intent and
 * then appending stories loaded through CustomFeedViewModel. onCreate reads the extras, which
 * creates the view models and calls setupPager; that binds the first stories and then subscribes
 * to page info and to a first load keyed by a cursor built from the last story. Selecting the
 * second-to-last page asks for more when the stored page info has a next page. Scrolling stops the
 * page being left, toggles the new one and passes it tracking properties.
 */
package get.awaaz.live.views.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import dagger.android.AndroidInjection
import get.awaaz.live.R
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.enums.PublishTimeCursor
import get.awaaz.live.feed.PageInfo
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.viewmodel.CustomFeedViewModel
import get.awaaz.live.viewmodel.NewsViewModel
import get.awaaz.live.views.RefreshListener
import get.awaaz.live.views.pager.FragmentListPagerAdapter
import get.awaaz.live.views.injectors.player.ItemViewerFragment
import javax.inject.Inject

/**
 * Pages through recommended video stories and loads more as the user nears the end.
 */
class RecommendedPlayerActivity : NewsPagerActivity(), ViewPager.OnPageChangeListener, RefreshListener {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    private var currentFeed: PageInfo? = null
    private lateinit var customFeedViewModel: CustomFeedViewModel
    private val propertyBundle = HashMap<String, Any>()
    private var autoPlay = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before anything can use
        // it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        findViewById<LottieAnimationView>(R.id.lottieAnimation).setAnimation("snap_loader_white.json")
        mViewPager = findViewById(R.id.view_pager)
        // Falls back to locale 0 when no locale has been saved.
        localeId = PrefsHelper.instance.getInt(this, "locale_id", 0)
        readIntentExtras()
    }

    private fun readIntentExtras() {
        if (intent.getSerializableExtra("args_property_bundle") != null) {
            // Properties from the intent seed the bundle; trackPageChange clears and replaces them
            // on the first page change.
            propertyBundle.putAll(intent.getSerializableExtra("args_property_bundle") as HashMap<String, Any>)
        }
        val playerOpenSource: String = intent.getStringExtra("player_open_source")
        if (intent.getParcelableArrayListExtra<NewsItemEntity>("news_entity") != null) {
            mStories.addAll(intent.getParcelableArrayListExtra("news_entity"))
        }
        // The view models are created before setupPager because observeData reads
        // customFeedViewModel, which is lateinit.
        customFeedViewModel = ViewModelProviders.of(this, viewModelFactory).get(CustomFeedViewModel::class.java)
        val viewModel = ViewModelProviders.of(this, viewModelFactory).get(NewsViewModel::class.java)
        setupPager()
    }


    private fun observeData() {
        // Keeps the latest page info so requestMoreStories can check hasNextPage.
        customFeedViewModel.getPageInfo().observe(this, Observer { pageInfo: PageInfo -> this.setCurrentFeed(pageInfo) })
        customFeedViewModel
                .loadNewsItems(localeId, buildCursor())
                .observe(this, Observer { NewsEntityList ->
                    run {
                        // Each non-null list that is emitted goes to bindStories, which appends it
                        // to the pager.
                        NewsEntityList?.let { bindStories(it) }
                    }
                })
    }

    private fun setupPager() {
        bindStories(mStories)
        observeData()
    }

    fun setCurrentFeed(feed: PageInfo?) {
        this.currentFeed = feed
    }

    // Cursor pointing at the last loaded story, used to fetch the next page
    private fun buildCursor(): PublishTimeCursor? {
        // Expects at least one story: with an empty list the index is -1 and the lookup throws.
        val newsEntity: NewsItemEntity = mStories[mStories.size - 1]
        return PublishTimeCursor.builder()
                .setId(newsEntity.getId())
                .setPublishTime(newsEntity?.getPublishedAt())
                .build()
    }

    private fun requestMoreStories() {
        if (currentFeed != null && currentFeed!!.hasNextPage) {
            customFeedViewModel.refreshNewsItems(localeId, buildCursor())
        }
    }

    override fun onRefresh() {
        // With 5 stories, positions 0 to 3 move ahead one page after 100 ms, while position 4
        // closes the activity.
        if (mPreviousPos < mStories.size - 1) {
            mViewPager.postDelayed({ mViewPager.setCurrentItem(currentPos + 1, true) }, 100)
        } else {
            finish()
        }
    }

    private fun addFragments(list: List<NewsItemEntity>) {
        for (story in list) {
            // Only the first fragment ever built gets autoPlay true, because the flag is cleared
            // after each one and never set again.
            pagerAdapter!!.addFragment(
                    ItemViewerFragment.newInstance(
                            story,
                            autoPlay))
            autoPlay = false
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        try {
            // This runs while a swipe is in progress, before mPreviousPos is updated, so it still
            // points at the page being left.
            if (mPreviousPos != position) {
                val fragment = pagerAdapter!!.getItem(mPreviousPos) as ItemViewerFragment
                fragment.stopPlayback()
            }
            val fragment = pagerAdapter!!.getItem(position) as ItemViewerFragment
            fragment.togglePlayback()
            trackPageChange(mPreviousPos, position)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        mPreviousPos = position
    }

    private fun trackPageChange(previousPage: Int, currentPage: Int) {
        if (pagerAdapter != null) {
            if (previousPage != currentPage) {
                propertyBundle.clear()
                // mPreviousPos is still the old page at this point, so the content id is that of
                // the story being left.
                propertyBundle["s_contentid"] = mStories[mPreviousPos].id
                propertyBundle["s_contenttype"] = "video"
                val currentFragment = pagerAdapter!!.getItem(currentPage) as ItemViewerFragment?
                currentFragment!!.addProperties(propertyBundle)
            } else {
                // On the same page, the current bundle, possibly holding the intent properties, is
                // passed on unchanged.
                val currentFragment = pagerAdapter!!.getItem(currentPage) as ItemViewerFragment?
                currentFragment!!.addProperties(propertyBundle)
            }
        }
    }

    private fun bindStories(list: List<NewsItemEntity>) {
        // The loader stays visible until a non-empty list arrives.
        if (list.isNotEmpty()) {
            val lottieAnimationView = findViewById<LottieAnimationView>(R.id.lottieAnimation)
            lottieAnimationView.visibility = View.GONE
            mViewPager.visibility = View.VISIBLE
        }
        if (pagerAdapter != null) {
            // Only later loads are appended here; the first call passes mStories itself, so adding
            // it again would duplicate it.
            mStories.addAll(list)
            addFragments(list)
            pagerAdapter!!.notifyDataSetChanged()
        } else {
            pagerAdapter = FragmentListPagerAdapter(supportFragmentManager)
            addFragments(list)
            mViewPager.addOnPageChangeListener(this)
            mViewPager.adapter = pagerAdapter
            mViewPager.setPageTransformer(true, com.TalmeVex.viewpager.transforms.b())
            // Jumps to the stored position without animation.
            mViewPager.setCurrentItem(currentPos, false)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageSelected(position: Int) {
        // With 10 stories, reaching index 8 requests the next page.
        if (position == mStories.size - 2) {
            requestMoreStories()
        }
        currentPos = position
    }

}
