/*
 * A bottom sheet asking the user to log in, built only through newInstance(), which packs its
 * options into the arguments bundle. onActivityCreated reads the login-required flag back out of
 * that bundle. Tapping the button then either opens login or re-selects a tab on the host
 * activity, and always dismisses the sheet. On API 27 and up the dialog window gets a layered
 * background whose grey layer sits below the display height.
 */
package get.awaaz.live.views.f

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.R
import get.awaaz.live.views.activities.CityActivity
import get.awaaz.live.views.activities.DashboardActivity
import get.awaaz.live.views.activities.ReporterActivity
import get.awaaz.live.views.activities.SettingsActivity
import kotlinx.android.synthetic.main.fragment_bottomsheet_login.*

class LoginBottomSheet : BottomSheetDialogFragment() {

    // Defaults to false, so without arguments the button only dismisses the sheet.
    private var loginRequired: Boolean = false

    override fun onAttach(context: Context) {
        // Dagger Android injection has to run before super.onAttach().
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {
        /**
         * The class's simple name, used by HomeFragment as the fragment manager tag.
         */
        private val TAG = LoginBottomSheet::class.java.simpleName
        val tag: String
            get() = TAG

        fun newInstance(isLoginRequired: Boolean, sTabId: String, sTabName: String, reporterId: Int, reporterName: String): LoginBottomSheet {
            val loginBottomSheet = LoginBottomSheet()
            val args = Bundle()
            args.putBoolean("is_login_required", isLoginRequired)
            args.putString("s_tab_id", sTabId)
            args.putString("s_tab_name", sTabName)
            // The integer is stored as a string; for example, 0 becomes "0".
            args.putString("reporter_id", reporterId.toString())
            args.putString("reporter_name", reporterName)
            loginBottomSheet.arguments = args
            return loginBottomSheet
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments
        if (args != null) {
            loginRequired = args.getBoolean("is_login_required", false)
            args.getString("s_tab_id", "")
            args.getString("s_tab_name", "")
            args.getString("reporter_id", "")
            args.getString("reporter_name", "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Below API 27 the dialog keeps its default window background.
        if (Build.VERSION.SDK_INT >= 27) {
            setupDialogBackground(dialog)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bottomsheet_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The synthetic loginBtn resolves against the view inflated in onCreateView, so this must
        // run after it.
        loginBtn.setOnClickListener {
            val activity = getActivity()
            if (activity != null) {
                if (loginRequired) {
                    // ReporterActivity opens login directly; the other three hosts pass their own
                    // getTabId() and getTabName() back to selectTab().
                    if (activity is ReporterActivity) {
                        activity.openLogin()
                    } else if (activity is DashboardActivity) {
                        activity.selectTab(activity.getTabId(), activity.getTabName())
                    } else if (activity is CityActivity) {
                        activity.selectTab(activity.getTabId(), activity.getTabName())
                    } else if (activity is SettingsActivity) {
                        activity.selectTab(activity.getTabId(), activity.getTabName())
                    }
                }
            }
            // Dismisses even when getActivity() was null or no activity type matched.
            val dialog = getDialog()
            dialog?.dismiss()
        }


    }

    // Replaces the window background with two layers sized from the default display's metrics.
    private fun setupDialogBackground(mDialog: Dialog) {
        val window = mDialog.window
        if (window != null) {
            val display = DisplayMetrics()
            val wm = window.windowManager
            wm.defaultDisplay.getMetrics(display)
            // No colour is set, so this bottom layer draws nothing.
            val colorDrawable = GradientDrawable()
            val whiteBackground = GradientDrawable()
            whiteBackground.shape = GradientDrawable.RECTANGLE
            whiteBackground.setColor(Color.parseColor("#F5F5F5"))
            val layerDrawable = LayerDrawable(arrayOf<Drawable>(colorDrawable, whiteBackground))
            // The grey layer starts heightPixels down from the top. For example, with heightPixels
            // 2000 and a 2130 px window, only the bottom 130 px are grey and everything above
            // shows the empty layer.
            layerDrawable.setLayerInsetTop(1, display.heightPixels)
            window.setBackgroundDrawable(layerDrawable)
        }
    }

    override fun onDestroy() {
        // Adds nothing beyond the superclass teardown.
        super.onDestroy()
    }

}
