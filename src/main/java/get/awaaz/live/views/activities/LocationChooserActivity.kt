package get.awaaz.live.views.activities

import android.os.Bundle
import android.widget.FrameLayout
import dagger.android.AndroidInjection
import get.awaaz.live.R
import get.awaaz.live.views.ActionListener
import get.awaaz.live.views.StateSelectedListener
import get.awaaz.live.views.chooser.CityChooserFragment
import get.awaaz.live.views.chooser.StateChooserFragment

/**
 * Choose a state, then a city (Navigator.openLocationChooser). StateChooserFragment reports the
 * tapped state through StateSelectedListener; CityChooserFragment casts its host to this class and
 * calls onAction when its header is tapped, which goes back to the states.
 */
class LocationChooserActivity : BaseActivity(), StateSelectedListener, ActionListener {
    private var loginWhere: String = "on_boarding"

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.frame_container })
        loginWhere = intent.getStringExtra("login_where") ?: "on_boarding"
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frame_container, StateChooserFragment.newInstance(this))
                .commit()
        } else {
            StateChooserFragment.setStateSelectedListener(this)
        }
    }

    /** A state was tapped: StateAdapter passes its id, name, locale code and locale id. */
    override fun onStateSelected(stateId: Int, stateName: String, localeCode: String, localeId: Int) {
        // The state page is hidden, not replaced: it fills its list only once, so its view must outlive the city page.
        supportFragmentManager.beginTransaction()
            .hide(supportFragmentManager.findFragmentById(R.id.frame_container)!!)
            .add(R.id.frame_container, CityChooserFragment.newInstance(stateId, stateName, localeCode, localeId, loginWhere))
            .addToBackStack(null)
            .commit()
    }

    override fun onAction() {
        supportFragmentManager.popBackStack()
    }
}
