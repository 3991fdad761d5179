/*
 * Shows a swipeable pager of news stories, each in an ItemViewerFragment. In TV mode it keeps
 * extending the pager with stories fetched for the saved city. onCreate sets up the pager, the
 * analytics tab labels and the loader, then reads the launch extras. These fill the pager from
 * mStories and, in TV mode, start observing NewsItemViewModel. Each observed batch is appended,
 * and the latest PageInfo is kept so that selecting the second-to-last page requests more, while
 * scrolling switches playback between fragments and onRefresh advances or closes.
 */
package get.awaaz.live.views.activities

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.TalmeVex.viewpager.transforms.b
import com.airbnb.lottie.LottieAnimationView
import dagger.android.AndroidInjection
import get.awaaz.live.R
import get.awaaz.live.analytics.LabelFormatter
import get.awaaz.live.db.entity.NewsItemEntity
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.feed.PageInfo
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.viewmodel.NewsItemViewModel
import get.awaaz.live.viewmodel.ReporterViewModel
import get.awaaz.live.views.RefreshListener
import get.awaaz.live.views.injectors.player.ItemViewerFragment
import get.awaaz.live.views.pager.FragmentListPagerAdapter
import javax.inject.Inject

class TVModeActivity : NewsPagerActivity(), ViewPager.OnPageChangeListener, RefreshListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var isTvMode = false
    private var cityId = 0
    private var isFirstStory = true
    private val analyticsData = HashMap<String, Any>()

    private val mNewsItemViewModel : NewsItemViewModel by lazy { ViewModelProviders.of(this, viewModelFactory)[NewsItemViewModel::class.java] }
    private val reporterViewModel : ReporterViewModel by lazy { ViewModelProviders.of(this, viewModelFactory)[ReporterViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
       AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_mode_player)
        mViewPager = findViewById(R.id.imageViewerPager)
        // Keeps one neighbouring page on each side created beside the visible one.
        mViewPager.offscreenPageLimit = 1
        analyticsData["s_tabid"] = LabelFormatter.remapCode(3)
        analyticsData["s_tabname"] = LabelFormatter.getScreenName(3)
        // Called before loadIntentExtras, so whatever mStories already holds at this point decides
        // whether the loader is shown.
        showTvFtue()
        loadIntentExtras()
    }


    private var pageInfo : PageInfo ? = null

    fun setPageInfo(pageInfo : PageInfo?) {
        this.pageInfo =  pageInfo
    }

    private fun loadNextPage() {
        // Nothing is fetched until the observer has stored a PageInfo, nor when that PageInfo
        // reports no next page.
        pageInfo?.let {
            if (it.hasNextPage) {
                mNewsItemViewModel.fetchNewsPage(it, 0, cityId, 0, localeId)
            }
        }
    }


    /**
     * If we're in TV mode, observe the view model and get stories
     */
    private fun observeViewModels() {
        // Observers are only registered in TV mode. The observed pageInfo is stored for
        // loadNextPage.
        if (isTvMode) {
            mNewsItemViewModel?.let {
                it.pageInfo.observe(this,  Observer { pageInfo ->
                    setPageInfo(pageInfo)
                })
                // Each non-null emission is appended to the pager through populateStories rather
                // than replacing what is there.
                it
                    .fetchNewsByCity(cityId, localeId)
                    .observe(this, Observer { stories -> stories?.let { populateStories(it) } })
            }
         }
    }

    /**
     * Reads the launch extras and the selected city, then populates the pager
     */
    private fun loadIntentExtras() {
        isTvMode = intent.getBooleanExtra("is_tv_mode", false)
        cityId = PrefsHelper.getInt(this, "city_id", 0)
        currentPos = intent.getIntExtra("current_story", 0)
        val openPlayerSource: String = intent.getStringExtra("player_open_source")
        populateStories(this.mStories)
        if (isTvMode) {
            observeViewModels()
        }
    }

    /**
     * @param newsItemEntities Pager will be populated with these items
     */
    private fun populateStories(newsItemEntities: List<NewsItemEntity>) {
        // The first call creates the adapter, attaches it and jumps without animation to
        // currentPos. Later calls only append stories and fragments and notify the existing
        // adapter.
        if (pagerAdapter != null) {
            mStories.addAll(newsItemEntities)
            addFragments(newsItemEntities)
            pagerAdapter.notifyDataSetChanged()
        } else {
            pagerAdapter = FragmentListPagerAdapter(this.supportFragmentManager)
            mStories.addAll(newsItemEntities)
            addFragments(newsItemEntities)
            // The page listener is registered once, together with the adapter.
            mViewPager.addOnPageChangeListener(this)
            mViewPager.adapter = pagerAdapter
            mViewPager.setPageTransformer(true, b())
            mViewPager.setCurrentItem(currentPos, false)
        }
    }

    private fun addFragments(newsItemEntities: List<NewsItemEntity>) {
        newsItemEntities.forEach {
            // Only the first fragment created during this activity's life gets isFirstStory true.
            // With batches of 3 and then 2 stories, only the first of the 5 is marked.
            pagerAdapter.addFragment(ItemViewerFragment.newInstance(it, isFirstStory))
            isFirstStory = false
        }
    }

    /**
     * If stories are already available, show the pager
     * Else show the ftue loader and check for stories again each time the animation ends
     */
    private fun showTvFtue() {
        findViewById<LinearLayout>(R.id.tvFtueLayout).visibility = View.VISIBLE
        if (mStories.size > 0) {
           findViewById<LinearLayout>(R.id.tvFtueLayout).visibility = View.GONE
           findViewById<LottieAnimationView>(R.id.lottieAnimation).visibility = View.GONE
           mViewPager.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.cityName).text = PrefsHelper.getString(this, "city_name")
            val lottieView = findViewById<LottieAnimationView>(R.id.lottieAnimation)
            lottieView.setAnimation("tv_ftue_loader.json")
            lottieView.playAnimation()
            lottieView.addAnimatorListener(object : Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator) {

                }

                // While no stories exist, the animation is replayed each time it ends, so the
                // loader loops until the first batch arrives. After that, the layout is hidden and
                // the adapter is refreshed.
                override fun onAnimationEnd(animation: Animator) {
                    if (mStories.size > 0) {
                        findViewById<LinearLayout>(R.id.tvFtueLayout).visibility = View.GONE
                        mViewPager.visibility = View.VISIBLE
                        pagerAdapter.notifyDataSetChanged()
                    } else {
                        findViewById<LottieAnimationView>(R.id.lottieAnimation).playAnimation()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
        }
    }

    override fun onRefresh() {
        // Advances after a 100 ms delay unless mPreviousPos is the last index. With 5 stories,
        // mPreviousPos 3 moves to currentPos + 1, while mPreviousPos 4 finishes the activity.
        if (mPreviousPos < mStories.size - 1) {
            mViewPager.postDelayed({
                mViewPager.setCurrentItem(currentPos + 1, true)
            }, 100)
        } else {
            finish()
        }
    }

    private fun notifyPageChanged(previousPage: Int, newPage: Int) {
        if (pagerAdapter != null) {
            // The map is reset only on a real page change, which drops the tab labels set in
            // onCreate, and the content id is read from mStories at mPreviousPos. On the same
            // page, the existing map is passed again unchanged.
            if (previousPage != newPage) { //page changed
                analyticsData.clear()
                analyticsData["s_contentid"] = mStories[mPreviousPos].id
                analyticsData["s_contenttype"] = "video"
                (pagerAdapter.getItem(newPage) as ItemViewerFragment).addProperties(analyticsData)
            } else { //same page
                (pagerAdapter.getItem(newPage) as ItemViewerFragment).addProperties(analyticsData)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Any exception from the adapter lookup, the casts or the playback calls is printed and
        // swallowed, so mPreviousPos is still updated below.
        try {
            if (mPreviousPos != position) {
                (pagerAdapter.getItem(mPreviousPos) as ItemViewerFragment).stopPlayback()
            }
            (pagerAdapter.getItem(position) as ItemViewerFragment).togglePlayback()
            notifyPageChanged(mPreviousPos, position)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // mPreviousPos tracks the last position seen here, which is what notifyPageChanged and
        // onRefresh compare against.
        mPreviousPos = position
    }

    override fun onPageSelected(position: Int) {
        // With 10 stories, selecting index 8 requests the next page, one page before the end.
        if (position == mStories.size - 2) {
            loadNextPage()
        }
        currentPos = position
    }
}
