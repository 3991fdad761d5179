/*
 * Shows the cities of one state in a two-column grid and saves the picked city as the user's
 * location. onCreate reads the arguments written by newInstance and starts observing the city
 * list, and each emission rebuilds the grid. Tapping a city only arms the next button. Pressing
 * next runs selectCity, which writes state, city and locale to preferences, clears stored
 * categories, records analytics, and then hands off to observeUser for navigation. mContext is set
 * in onAttach and cleared in onDetach, and selectCity, loadSavedCityId and showSelectedCity do
 * nothing while it is null.
 */
package get.awaaz.live.views.chooser

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import dagger.android.support.AndroidSupportInjection

import get.awaaz.live.CityQuery
import get.awaaz.live.R
import get.awaaz.live.common.branch.completeCitySignup
import get.awaaz.live.analytics.AnalyticsTracker
import get.awaaz.live.analytics.EventTracker
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.db.dao.UserDao
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.feed.City
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.config.ConfigProvider
import get.awaaz.live.viewmodel.LocationViewModel
import get.awaaz.live.viewmodel.LoginViewModel
import get.awaaz.live.views.ActionListener
import get.awaaz.live.views.activities.LocationChooserActivity
import get.awaaz.live.views.location.CityAdapter
import get.awaaz.live.views.helper.CenterSnapHelper
import get.awaaz.live.views.helper.Navigator

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_city_chooser.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CityChooserFragment : Fragment() {
    @Inject
    lateinit var userDao: UserDao
    @Inject
    lateinit var categoryDao: CategoryDao
    private var mContext: Context? = null
    private var stateId: Int = 0
    private var stateName: String? = null
    private var localeId: Int = 0
    private var locale: String? = null
    private var selectedCity: City? = null
    companion object {
        /**
         * Builds the fragment with its arguments under the keys that onCreate reads back.
         */
        fun newInstance(stateId: Int, stateName: String, locale: String, localeId: Int, loginWhere: String): CityChooserFragment {
            val cityChooserFragment = CityChooserFragment()

            val bundle = Bundle()

            bundle.putInt("state_id", stateId)
            bundle.putInt("locale_id", localeId)
            bundle.putString("state_name", stateName)
            bundle.putString("locale", locale)
            bundle.putString("login_where", loginWhere)

            cityChooserFragment.arguments = bundle
            return cityChooserFragment
        }
    }

    private var chooserCallback: ActionListener? = null

    /**
     * Created lazily on first use in onCreate, after onAttach has injected viewModelFactory, and
     * scoped to this fragment.
     */
    private val locationViewModel: LocationViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(LocationViewModel::class.java)
    }

    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var loginWhere: String? = null

    /**
     * Holds the user LiveData being observed, so a repeated observeUser call can detach the
     * earlier observer first.
     */
    private var userLiveData: LiveData<*>? = null

    /**
     * Returns null after onDetach, so navigation calls made later receive a null context.
     */
    val hostContext: Context?
        get() = mContext

    override fun onAttach(context: Context) {
        // Injection runs first, so userDao, categoryDao and viewModelFactory are set before
        // onCreate touches the lazy view models.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        this.mContext = context
        // The host must be a LocationChooserActivity, otherwise this cast throws
        // ClassCastException.
        chooserCallback = context as LocationChooserActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_city_chooser, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Arguments without a state id are ignored
            val bundle = if (arguments!!.get("state_id") != 0) arguments else null

            bundle?.let {
                this.locale = it.getString("locale")
                // If a key is missing, getInt falls back to 0, and getString returns null for
                // locale and state name, which selectCity later dereferences with !!.
                this.stateId = it.getInt("state_id", 0)
                this.localeId = it.getInt("locale_id", 0)
                this.loginWhere = it.getString("login_where")
                stateName = it.getString("state_name")

                // Observes with the fragment as owner, so updates stop when the fragment is
                // destroyed. Null lists are skipped.
                locationViewModel.getCities(stateId).observe(this, Observer { cities ->
                    cities?.let { showCities(it) }
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header shows the state name, and tapping it hands control back to the host through
        // its ActionListener.
        cityHeader.text = stateName
        // Stays disabled until showSelectedCity records a city, so next cannot act without a
        // selection.
        next.isEnabled = false
        next.setOnClickListener(View.OnClickListener {
            selectedCity?.let { city -> selectCity(city) }
        })

        cityHeader.setOnClickListener(View.OnClickListener {
            dismissChooser()
        })
    }

    /**
     * With a required profile, navigation waits for the user: both names non-blank goes back to
     * the launcher, which routes on (login or dashboard), anything else opens login. Otherwise the
     * launcher opens at once and the observer only triggers the category fetch.
     */
    private fun observeUser(locationArrived: Boolean) {
        if (ConfigProvider.config.isProfileRequired) {
            // Drops any observer left by an earlier tap of next, so observers do not pile up.
            userLiveData?.removeObservers(this)
            val userData = userDao.getUser()
            userLiveData = userData
            userData.observe(this,Observer { user ->
                userData.removeObservers(this)
                if(user!=null){
                    loadSavedCityId()
                    if(user.lastName.isNotBlank() && user.firstName.isNotBlank()){
                        Navigator.openLauncher(hostContext)
                    }else {
                        Navigator.openLogin(hostContext, loginWhere,"","","","")
                    }
                }else{
                    Navigator.openLogin(hostContext, loginWhere,"","","","")
                }
            })
        } else {
            // This observer stays registered. The launcher opens right away without waiting for
            // the user row.
            userDao.getUser().observe(this, Observer { user ->
                if (user != null) {
                    loadSavedCityId()
                }
            })
            Navigator.openLauncher(mContext)
        }
    }

    private fun dismissChooser() {
        chooserCallback?.onAction()
    }

    private fun loadSavedCityId() {
        mContext?.let { context ->
            val cityId = PrefsHelper.getInt(context, "city_id", 0)
            // A value of 0 means no city is saved. Because selectCity writes city_id before
            // calling observeUser, picking a city with id 42 leads to updateCity(42).
            if (cityId != 0) {
                loginViewModel.updateCity(cityId)
            }
        }
    }


    override fun onDetach() {
        super.onDetach()
        // Clearing the context turns the later callbacks guarded by mContext into no-ops.
        mContext = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun selectCity(city: City) {
        mContext?.let { context ->
            val locServicesOn = PrefsHelper.getInt(context, "city_id", 0) != 0

            // The state name, city name and locale must be non-null here, otherwise the !! throws.
            PrefsHelper.putString(context, "state_name", stateName!!)
            PrefsHelper.putInt(context, "state_id", stateId)

            PrefsHelper.putString(context, "city_name", city.name!!)
            PrefsHelper.putInt(context, "city_id", city.id)

            PrefsHelper.putString(context, "locale", locale!!)
            PrefsHelper.putInt(context, "locale_id", localeId)

            // Deletion runs on the IO dispatcher without being awaited, so the analytics and
            // navigation below do not wait for it to finish.
            CoroutineScope(Dispatchers.Main).launch {
                launch(Dispatchers.IO) {
                    categoryDao.deleteAll()
                }
            }
            AnalyticsTracker.trackDefaultCity(context, city.id, city.name!!, stateId, stateName!!)
            EventTracker.trackProfileView(context)
            mContext?.let {
                it.completeCitySignup(city.name!!)
            }
            // Runs last, after preferences are written, so loadSavedCityId finds the new city_id.
            observeUser(locServicesOn)
        }
    }

    private fun showCities(cities: List<CityQuery.City>) {
        // Hides the progress bar only if it is still visible.
        progressBar?.let { if (progressBar!!.visibility == View.VISIBLE) progressBar else null }
                ?.let { progressBar!!.visibility = View.GONE }

        // A tap on a city only previews it. The choice is saved when next is pressed.
        val adapter: CityAdapter = CityAdapter(mContext!!, cities) { city ->
            showSelectedCity(city)
        }

        // Two spans per row. Type-1 items take one span each, so they sit two per row.
        val manager = GridLayoutManager(activity, 2)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Items of any view type other than 1 take the whole row
            override fun getSpanSize(position: Int): Int =
                    if (adapter.getItemViewType(position) != 1) 2 else 1
        }

        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter

        val snapHelper = CenterSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
    }


    private fun showSelectedCity(city: City) {
        if (mContext != null) {
            next.visibility = View.VISIBLE
            // Replaces the literal $CITY token in the button text with the city name, matching
            // case exactly.
            next.text = mContext!!.getString(R.string.next_button_text).replace("\$CITY",city.name!!,false)
            // -1 is the ARGB int for opaque white.
            next.setTextColor(-1)
            next.backgroundTintList = ContextCompat.getColorStateList(mContext!!, R.color.colorAccent)
            next.isEnabled = true

            selectedCity = city
        }
    }
}
