/*
 * Shows news stories as a swipeable pager of player fragments, opened either from a notification
 * or from inside the app, with a looping loader animation until stories arrive. onCreate builds
 * the views, reads the ids from the intent, then observes the view model and asks it for the
 * stories. Each list the view model emits is appended to mStories and to the adapter as fragments.
 * Reaching the second-to-last page requests the next page, using a cursor built from the last
 * loaded story. Scrolling stops playback on the page left and toggles it on the page reached,
 * passing it tracking properties.
 */
package get.awaaz.live.views.activities

import android.animation.Animator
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
import get.awaaz.live.viewmodel.NewsItemViewModel
import get.awaaz.live.views.RefreshListener
import get.awaaz.live.views.pager.FragmentListPagerAdapter
import get.awaaz.live.views.injectors.player.ItemViewerFragment
import kotlinx.android.synthetic.main.activity_player.*
import javax.inject.Inject

class EngagementActivity : NewsPagerActivity(), ViewPager.OnPageChangeListener, RefreshListener {


    /**
     * Starts with the intent's serialized map; after a page change it is cleared and refilled with
     * the left story's id and type "video", then handed to the current fragment.
     */
    private val extraArgs = HashMap<String, Any>()
    private val mNewsItemViewModel: NewsItemViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(NewsItemViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Latest PageInfo from the view model; while null, requestMoreItems does nothing.
     */
    private var loadState: PageInfo? = null
    /**
     * Each id stays 0 when its extra is absent.
     */
    private var newsId = 0
    private var categoryId = 0
    private var cityId = 0
    private var stateId = 0
    private var isFirstFragment = true


    private fun readIntentExtras() {
        val bundle = intent?.getSerializableExtra("args_property_bundle")

        // The cast assumes the extra is a HashMap<String, Any>; any other Serializable throws
        // ClassCastException here.
        bundle?.run {
            extraArgs.putAll(this as HashMap<String, Any>)
        }

        val shouldNewsTriggered = intent?.getBooleanExtra("is_notification", false) ?: false
        // Notification launches carry category, city and state ids; other launches carry only the
        // story id, take the city from prefs and leave category and state at 0.
        if (shouldNewsTriggered) {
            newsId = intent.getIntExtra("id", 0)
            categoryId = intent.getIntExtra("category_id", 0)
            cityId = intent.getIntExtra("city_id", 0)
            stateId = intent.getIntExtra("state_id", 0)
        } else {
            newsId = intent.getIntExtra("id", 0)
            cityId = PrefsHelper.getInt(this, "city_id", 0)

        }

    }

    private fun setupViews() {
        mViewPager = findViewById(R.id.pager)

        lottieAnimation.setAnimation("snap_loader_white.json")
        // The loader starts before any request is made; the listener decides at each cycle's end
        // whether to loop again or reveal the pager.
        lottieAnimation.playAnimation()

        setupAnimationListener()

    }

    private fun setupAnimationListener() {
        lottieAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Keep looping the loader until the first stories have arrived
            override fun onAnimationEnd(animation: Animator) {
                if (mStories.size == 0) {
                    lottieAnimation.playAnimation()
                } else {
                    lottieAnimation.visibility = View.GONE
                    mViewPager.visibility = View.VISIBLE
                    pagerAdapter!!.notifyDataSetChanged()
                }

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
    }

    private fun requestMoreItems() {

        // The "== true" comparison treats a missing loadState as having no next page.
        if (loadState?.hasNextPage == true)
            mNewsItemViewModel.refreshNewsItems(stateId, cityId, categoryId, 0, 0, localeId,
                    buildPublishTimeCursor())
    }

    private fun bindItems(data: List<NewsItemEntity>) {
        // An empty list leaves the loader showing, so it keeps looping.
        if (!data.isEmpty()) {
            lottieAnimation.visibility = View.GONE
            mViewPager.visibility = View.VISIBLE
        }


        // The first emission creates the adapter; later ones only append. For example, 10 stories
        // then 10 more give 20 fragments in one adapter.
        if (pagerAdapter != null) {
            mStories.addAll(data)
            appendFragments(data)
            pagerAdapter!!.notifyDataSetChanged()

        } else {
            pagerAdapter = FragmentListPagerAdapter(supportFragmentManager)
            mStories.addAll(data)
            appendFragments(data)
            mViewPager.addOnPageChangeListener(this)
            mViewPager.adapter = pagerAdapter
            mViewPager.setPageTransformer(true, com.TalmeVex.viewpager.transforms.b())
            // Jumps straight to currentPos without a scroll animation.
            mViewPager.setCurrentItem(currentPos, false)
        }


    }

    private fun observeViewModel() {
        mNewsItemViewModel.pageInfo.observe(this, Observer<PageInfo> {
            it?.run { loadState = this }
        })
        mNewsItemViewModel.getNewsItems().observe(this, Observer<List<NewsItemEntity>> {
            it?.run { bindItems(this) }
        })
    }

    private fun initData() {
        observeViewModel()

        // With all three filters at 0, the saved city is used as the filter.
        if (categoryId == 0 && stateId == 0 && cityId == 0) {
            cityId = PrefsHelper.getInt(this, "city_id", 0)
        }

        mNewsItemViewModel.fetchNewsByIds(newsId, cityId, stateId, categoryId, localeId)
    }

    // Cursor pointing after the last loaded story, used to request the next page
    private fun buildPublishTimeCursor(): PublishTimeCursor {
        // Throws on an empty list; onPageSelected only calls this through requestMoreItems once at
        // least two stories exist.
        val newsItemEntity = mStories[mStories.size - 1]
        val b = PublishTimeCursor.builder()
        b.id(newsItemEntity.id)
        b.publishTime(newsItemEntity.publishedAt)
        return b.build()
    }

    override fun onRefresh() {

        // With 5 stories and mPreviousPos 4, the activity finishes; otherwise the pager advances
        // one page after 100 ms.
        if (mPreviousPos < mStories.size - 1) {
            mViewPager.postDelayed({
                mViewPager.setCurrentItem(currentPos + 1, true)
            }, 100)

        } else {
            finish()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so viewModelFactory is set before the lazy view model
        // is built; initData runs last because it needs the ids.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        setupViews()
        readIntentExtras()
        initData()

    }

    private fun appendFragments(data: List<NewsItemEntity>) {
        for (datum in data) {
            pagerAdapter!!.addFragment(ItemViewerFragment.newInstance(datum, isFirstFragment))
            // Only the very first fragment created in this activity gets true.
            isFirstFragment = false
        }
    }


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        // This callback fires repeatedly during a drag, so togglePlayback runs on each call; any
        // cast or index error is only printed.
        try {

            if (mPreviousPos != position) {
                val previousFragment = pagerAdapter!!.getItem(mPreviousPos) as ItemViewerFragment

                previousFragment.stopPlayback()
            }

            val currentFragment = pagerAdapter!!.getItem(position) as ItemViewerFragment
            currentFragment.togglePlayback()
            notifyPageChange(mPreviousPos, position)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Updated after notifyPageChange so that call still sees the old position.
        mPreviousPos = position

    }

    private fun notifyPageChange(previous: Int, position: Int) {
        if (pagerAdapter != null) {

            if (previous != position) {
                extraArgs.clear()
                // mPreviousPos equals the previous argument here, so the id recorded is the story
                // being left.
                val item = mStories[mPreviousPos]
                extraArgs["s_contentid"] = item.id
                extraArgs["s_contenttype"] = "video"
            }
            val currentFragment = pagerAdapter!!.getItem(position) as ItemViewerFragment
            currentFragment.addProperties(extraArgs)

        }
    }

    override fun onPageSelected(position: Int) {

        // With 10 stories, selecting index 8 requests the next page.
        if (position == mStories.size - 2) {
            requestMoreItems()

        }

        // currentPos is read by onRefresh and by bindItems when it first sets the adapter.
        currentPos = position

    }

    override fun onPageScrollStateChanged(state: Int) {

    }


}
