/*
 * Shows either followable categories or reporters, chosen by the "is_channel" intent extra, and
 * lets the user flip the follow state of each row. onCreate sets up the toolbar, then the data
 * source and its view model, then the adapter and the observers, in that order; the adapter click
 * lambdas and the observers use the view model created in the earlier step. Category mode reads
 * rows from CategoryDao and sends changes through FollowViewModel. Reporter mode loads reporters
 * page by page from ReporterViewModel, with a scroll listener asking for more and a shared loading
 * flag blocking repeat requests. Confirmed follow changes are sent to EventTracker.
 */
package get.awaaz.live.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.AndroidInjection
import get.awaaz.live.R
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.db.entity.CategoryEntity
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.feed.PageInfo
import get.awaaz.live.feed.Reporter2
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.viewmodel.FollowViewModel
import get.awaaz.live.viewmodel.ReporterViewModel
import get.awaaz.live.views.adapters2.CategoryAdapter
import get.awaaz.live.views.adapters2.FollowAdapter as ReporterAdapter
import get.awaaz.live.views.helper.LoginHelper
import javax.inject.Inject

class FollowActivity : BaseActivity() {
    /**
     * Read lazily from prefs with a default of 0; it is only passed along with category follow
     * calls.
     */
    private val cityId by lazy { PrefsHelper.getInt(this, "city_id", 0) }
    /**
     * Locale used for both the first reporter load and every later page request.
     */
    private val localeId by lazy { PrefsHelper.getInt(this, "locale_id", 0) }

    /**
     * Holds a CategoryAdapter or a ReporterAdapter; clearLoadingState checks which one before
     * touching loading UI.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Latest page state from getPageState; it stays null until the first emission, and no next
     * page is requested while it is null.
     */
    private var paging: PageInfo? = null

    /**
     * Set when a page request starts and reset by clearLoadingState, so scrolling at the end does
     * not fire the same request twice.
     */
    private var loading = false

    private var isChannel = false

    private var firstVisibleItem: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0

    /**
     * The adapters get these same list objects, so the lists are changed in place and never
     * reassigned.
     */
    private var categories = ArrayList<CategoryEntity>()
    private var reporters = ArrayList<Reporter2>()

    @Inject
    lateinit var categoryDao: CategoryDao

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Only one of these two view models is set up, depending on isChannel; reading the other
     * throws UninitializedPropertyAccessException.
     */
    lateinit var followViewModel: FollowViewModel

    lateinit var reporterViewModel: ReporterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject fields are set before any setup code
        // reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        this@FollowActivity.setContentView(R.layout.activity_follow)
        isChannel = intent.getBooleanExtra("is_channel", false)

        setupToolbar(isChannel)
        // Must run before setupAdapter and observeFollowViewModel, because it creates the view
        // model they use.
        setupCategories()
        setupAdapter()

        observeFollowViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.follow_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.settings -> {
                startActivity(Intent(this, SettingsActivity::class.java))
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar(isChannel: Boolean) {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        if (isChannel) {
            supportActionBar?.title = resources.getString(R.string.profile_followed_channel)
        } else {
            supportActionBar?.title = resources.getString(R.string.profile_followed_reporter)
        }
    }

    private fun setupCategories() {
        isChannel.let {
            if (it) {
                observeCategories()
            } else {
                setupReporterViewModel()
            }
        }
    }

    private fun observeCategories() {
        // Null emissions are skipped; each non-null list replaces the shown categories.
        categoryDao.getCategories(true).observe(this, Observer { categories ->
            categories?.let {
                submitCategories(it)
            }
        })
        followViewModel = ViewModelProviders.of(this, viewModelFactory).get(FollowViewModel::class.java)
    }

    private fun setupAdapter() {
        when(isChannel) {
            true -> {
                adapter = CategoryAdapter(this, categories) {
                    // Sends the opposite of the row's current follow state, e.g. a followed
                    // category is sent false.
                    followViewModel.followCategory(it.id, !it.isFollowing, cityId)
                }
                findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            }

            false -> {
                adapter = ReporterAdapter(this, reporters) {
                    reporterViewModel.followReporter(it.id(), !it.following())
                }
                // Only reporter mode pages, so only it gets the scroll listener.
                setupScrollListener()
                findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            }
        }
    }

    private fun observeFollowViewModel() {
        isChannel.let {
            if (it) {
                followViewModel.getTopics().observe(this, Observer { t ->
                    t?.let {
                        EventTracker.trackFollowChange(this, it, null)
                        EventTracker.trackCategoryFollow(this, 12, it)
                    }
                })
            } else {
                reporterViewModel.getProfile().observe(this, Observer { t ->
                    t?.let {
                        EventTracker.trackFollowChange(this, null, t)
                        EventTracker.trackReporterFollow(this, 13, t)
                    }
                })
            }
        }
    }

    /**
     * Replaces the shown list, then counts categories that are both active and followed.
     */
    private fun submitCategories(categories: List<CategoryEntity>) {
        hideLoader()
        this.categories.clear()
        this.categories.addAll(categories)
        adapter?.notifyDataSetChanged()

        var count = 0

           categories.forEach {
               if (it.isActive and it.isFollowing) count += 1
           }

        // Onboarding counts as complete only with more than two such categories: three gives true,
        // two gives false.
        LoginHelper.setOnBoardingCompleted(this, count > 2)
    }

    private fun setupReporterViewModel(){
        reporterViewModel = ViewModelProviders.of(this, viewModelFactory).get(ReporterViewModel::class.java)

        // Each emitted result is appended, not replacing earlier ones, so pages build up in
        // reporters. Loading state is cleared 500 ms after each emission.
        reporterViewModel.loadReportersByLocale(localeId).observe(this, Observer { t ->
            t?.let { result ->
                result.forEach {
                    reporters.add(it.fragments.reporter)
                }

                android.os.Handler().postDelayed({ clearLoadingState()}, 500)
            }
        })

        reporterViewModel.getPageState().observe(this, Observer { pageInfo ->

            pageInfo?.let {
                paging = pageInfo
            }
        })

        // A profile update replaces every reporter with the same id in place, so the row shows its
        // new follow state.
        reporterViewModel.getProfile().observe(this, Observer { t ->
            t?.let {
                 for ((position, item) in reporters.withIndex()) {
                     (item.takeIf{it.id() == t.id()})?.also { reporters[position] = t }
                 }
                clearLoadingState()
            }
        })
    }

    private fun setupScrollListener() {

        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // With first visible 15, 5 visible and 20 total, 15 + 5 == 20 counts as the end
                // and triggers a request if paging says there is a next page.
                visibleItemCount = recyclerView.layoutManager!!.childCount
                totalItemCount = recyclerView.layoutManager!!.itemCount
                firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // Request the next page once the end of the list is reached
                if (firstVisibleItem + visibleItemCount == totalItemCount)
                    paging?.let {
                        if (!loading && it.hasNextPage) {

                            loading = true
                            (adapter as? ReporterAdapter)?.setLoading(true)

                            reporterViewModel.loadReportersPageByLocale(localeId, it)
                        }
                    }
            }
        })
    }

    /**
     * Only reporter mode has a loader footer to hide; the loading flag is reset in both modes.
     */
    private fun clearLoadingState() {
        if (adapter is ReporterAdapter) {
            hideLoader()
            (adapter as ReporterAdapter).setLoading(false)
        }

        loading = false
    }

    /**
     * Does nothing if the layout has no loader view or it is already hidden.
     */
    private fun hideLoader() {
        findViewById<ProgressBar>(R.id.loader)?.let {
            if (it.visibility == View.VISIBLE) {findViewById<ProgressBar>(R.id.loader).visibility = View.GONE}
        }
    }

    companion object
}
