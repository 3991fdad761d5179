/*
 * Chooses which child fragment fills rootLayout from the login and onboarding flags and the stored
 * categories. Injection in onAttach sets the DAOs and mContext, which observeData needs. After the
 * lazy stub is inflated, observeData subscribes to the user and to the filtered categories. Each
 * emission calls showChildFragment, which replaces the child unless a fragment with the same tag
 * is already added.
 */
package get.awaaz.live.views.fragments.tab.injectors.c

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.R
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.db.dao.UserDao
import get.awaaz.live.views.fragments.tab.category.LazyViewStubFragment
import get.awaaz.live.views.helper.LoginHelper
import javax.inject.Inject

class RootFragment:LazyViewStubFragment() {

    @Inject lateinit var categoryDao: CategoryDao
    @Inject lateinit var userDao: UserDao

    lateinit var mContext: Context

    override val layoutResId: Int get() {
        return R.layout.root_fragment
    }

    private fun observeData(){

        // Only while login is incomplete: any non-null user switches to ChannelFollowFragment.
        if(!LoginHelper.isLoginCompleted(mContext)){
            userDao.getUser().observe(this, Observer {
                if ( it != null ){
                    showChildFragment(ChannelFollowFragment.newInstance(), ChannelFollowFragment.getTag())
                }
            })
        }

        // Three or more categories, plus completed onboarding and login, give CustomFeedFragment.
        // Otherwise a logged-in user gets ChannelFollowFragment and anyone else gets
        // LoginFeedFragment. For example, 2 categories with login done gives
        // ChannelFollowFragment. Both observers can fire, and the last replacement wins.
        categoryDao.getFilteredCategories(true, true).observe(this, Observer {
            if ( it != null ){
                if ( it.size > 2 &&
                        LoginHelper.isOnBoardingCompleted(getAppContext()) &&
                        LoginHelper.isLoginCompleted(getAppContext())){
                    showChildFragment(CustomFeedFragment.newInstance(), CustomFeedFragment.getTag())
                }else{
                    if ( LoginHelper.isLoginCompleted(getAppContext()))
                        showChildFragment(ChannelFollowFragment.newInstance(), ChannelFollowFragment.getTag())
                    else
                        showChildFragment(LoginFeedFragment.newInstance(), LoginFeedFragment.getFeedTag())
                }
            }
        })
    }

    /**
     * Data is observed only once the stub's layout exists, since the child fragments are placed
     * into rootLayout.
     */
    override fun onViewInflated(inflatedView: View, savedInstanceState: Bundle?) {
        observeData()
    }

    companion object{
        fun newInstance(): RootFragment {
            return RootFragment()
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        this.mContext = context
    }
    
    fun refreshLoginFeed() {
        val topFragment = childFragmentManager.primaryNavigationFragment
        if (topFragment is LoginFeedFragment) {
            if (topFragment.isVisible) {
            }
        }
        // The bounce is requested only when the LoginFeedFragment, found by its tag, is currently
        // added.
        val feedFragment = childFragmentManager.findFragmentByTag(LoginFeedFragment.getFeedTag())
        if (feedFragment != null && feedFragment.isAdded) {
            (feedFragment as LoginFeedFragment).showButtonDelayed()
        }
    }

    /**
     * Throws if called before onAttach has set mContext.
     */
    fun getAppContext(): Context {
        return mContext
    }

    /**
     * The tag check keeps repeated emissions from rebuilding the child already shown, while a
     * different tag replaces it. commit is asynchronous, so the new child is not added right away.
     */
    fun showChildFragment(fragment: Fragment, tag: String){
        val fragmentByTag = childFragmentManager.findFragmentByTag(tag)
        if ( fragmentByTag != null && fragmentByTag.isAdded)
            return
        childFragmentManager.beginTransaction().replace(R.id.rootLayout, fragment, tag).commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
