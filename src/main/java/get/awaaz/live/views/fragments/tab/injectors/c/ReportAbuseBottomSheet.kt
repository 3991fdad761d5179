/*
 * Shows a bottom sheet in one of two modes, chosen by the news id argument. With a nonzero id it
 * loads abuse report reasons for the city and language stored in preferences, lists them, records
 * the tapped reason and, on submit, sends a report for that news item, shows a toast on success
 * and closes. With no id it shows a read-only panel with the given title and description. onAttach
 * injects the factory and keeps the context, onCreate reads the arguments, and onCreateView and
 * onViewCreated branch on newsId.
 */
package get.awaaz.live.views.fragments.tab.injectors.c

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
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.AbuseReportTypesQuery
import get.awaaz.live.R
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.viewmodel.ReportAbuseViewModel
import get.awaaz.live.views.adapters.ReportAdapter
import get.awaaz.live.views.helper.ToastUtils
import javax.inject.Inject

class ReportAbuseBottomSheet : BottomSheetDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var reportAbuseViewModel: ReportAbuseViewModel
    private lateinit var mContext: Context
    private lateinit var adapterAbuse: ReportAdapter

    /**
     * 0 means no reason has been picked; submit sends nothing until selectReason stores a reason
     * id.
     */
    private var selectedReasonId = 0
    /**
     * Stays 0 for the title/description factory, and 0 selects the info layout.
     */
    private var newsId = 0
    private var title: String? = null
    private var description: String? = null

    companion object {
        private val TAG = ReportAbuseBottomSheet::class.java.simpleName
        /**
         * Fragment tag built from the class's simple name.
         */
        val tag: String get() = TAG
        fun newInstance(newsId: Int): ReportAbuseBottomSheet {
            val bundle = Bundle()
            bundle.putInt("news_id", newsId)

            return ReportAbuseBottomSheet().apply { arguments = bundle }
        }

        fun newInstance(title: String, description: String): ReportAbuseBottomSheet {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("description", description)

            return ReportAbuseBottomSheet().apply { arguments = bundle }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Below API 27 the dialog keeps its default background, because setDialogBackground
        // requires O_MR1.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            dialog.setDialogBackground()
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys absent from the bundle fall back to 0 or "", so the news-id factory leaves title
        // and description empty.
        arguments?.let {
            newsId = it.getInt("news_id", 0)
            title = it.getString("title", "")
            description = it.getString("description", "")
        }
    }

    private fun loadAbuseReasons() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        val prefsHelper = PrefsHelper
        // Preferences that are not set are passed as 0.
        val cityId = prefsHelper.getInt(mContext, "city_id", 0)
        val languageId = prefsHelper.getInt(mContext, "locale_id", 0)
        // Assigned here, and the submit handler depends on it; onViewCreated calls this before it
        // wires the buttons.
        reportAbuseViewModel = ViewModelProviders.of(this, viewModelFactory).get(ReportAbuseViewModel::class.java)
        // Observed with the fragment as lifecycle owner; a null list leaves the progress bar
        // showing.
        reportAbuseViewModel.loadItems(languageId, cityId).observe(this, Observer { reportTypes ->
            if (reportTypes != null) {
                populateAdapter(reportTypes)
            }
        })
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        mContext = context
    }

    private fun populateAdapter(list: List<AbuseReportTypesQuery.AbuseReportType?>) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        // The list is cast to non-null entries, and each row tap calls selectReason.
        adapterAbuse = ReportAdapter(mContext, list as List<AbuseReportTypesQuery.AbuseReportType>) { reason -> selectReason(reason) }
        requireView().findViewById<RecyclerView>(R.id.bottomSheetRecyclerView).adapter = adapterAbuse
    }

    private fun selectReason(reason: AbuseReportTypesQuery.AbuseReportType) {
        selectedReasonId = reason.id
        // Redraws every row after the choice changes.
        adapterAbuse.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Example: newInstance(42) inflates the report layout, while newInstance(title,
        // description) leaves newsId at 0 and inflates bottom_info.
        return if (newsId != 0) {
             inflater.inflate(R.layout.fragment_bottomsheet, container, false)
        } else {
            inflater.inflate(R.layout.bottom_info, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (newsId != 0) {
            loadAbuseReasons()

            requireView().findViewById<MaterialButton>(R.id.cancel).setOnClickListener {
                dialog?.dismiss()
            }

            requireView().findViewById<MaterialButton>(R.id.submit).setOnClickListener {
                // With no reason chosen, a tap sends no report and leaves the sheet open.
                if (selectedReasonId != 0) {
                    reportAbuseViewModel.reportAbuse(newsId, selectedReasonId).observe(this, Observer { result ->
                        result?.and(result)
                        // The toast shows only for a true result; the sheet closes in either case.
                        if (result) {
                            ToastUtils.show(mContext, mContext.resources.getString(R.string.report_success_message))
                        }
                        dialog?.dismiss()
                    })
                }
                // Called on every tap once the reasons have loaded, whether or not a report was sent.
                if (::adapterAbuse.isInitialized) adapterAbuse.onSubmit()
            }
        } else {
            requireView().findViewById<NestedScrollView>(R.id.about).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.storyTitle).text = title
            requireView().findViewById<TextView>(R.id.storyDescription).text = description
        }
    }

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    private fun Dialog.setDialogBackground() {
        val window = this.window
        // Does nothing when the dialog has no window.
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            val display = window.windowManager
            // Fills displayMetrics with the default display's size in pixels.
            display.defaultDisplay.getMetrics(displayMetrics)

            // Assign a transparent drawable to the window
            val transparentDrawable = GradientDrawable()
            val d2 = GradientDrawable()
            d2.shape = GradientDrawable.RECTANGLE

            d2.setColor(Color.parseColor("#F5F5F5"))

            val layers = arrayOf<Drawable>(transparentDrawable, d2)
            val layerDrawable = LayerDrawable(layers)
            // Layer 1 begins heightPixels below the top of the window background, e.g. 2000 px
            // down on a 2000 px tall display, so grey fills only the part of the window beyond
            // that height; above it sits only layer 0, a GradientDrawable with no colour set.
            layerDrawable.setLayerInsetTop(1, displayMetrics.heightPixels)
            window.setBackgroundDrawable(layerDrawable)
        }
    }
}
