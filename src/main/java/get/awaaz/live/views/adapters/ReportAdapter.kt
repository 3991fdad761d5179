/*
 * Lists abuse report types as radio buttons with a single selection. The selected position lives
 * in the companion object, so it is shared by every ReportAdapter and outlasts any one adapter
 * until onSubmit resets it. Each tap stores the tapped position, refreshes all rows so only that
 * row stays checked, then passes the type to clickListener.
 */
package get.awaaz.live.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.radiobutton.MaterialRadioButton
import get.awaaz.live.AbuseReportTypesQuery.AbuseReportType
import get.awaaz.live.R

class ReportAdapter(
    private val mContext: Context,
    private val abuseTypes: List<AbuseReportType>,
    private val clickListener: (AbuseReportType) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ReportViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(item: AbuseReportType, clickListener: (AbuseReportType) -> Unit) {
            itemView.findViewById<MaterialRadioButton>(R.id.radioButton).tag = adapterPosition
            // Checked state is recomputed on every bind from the stored position, which keeps
            // recycled rows from showing a stale check.
            itemView.findViewById<MaterialRadioButton>(R.id.radioButton).isChecked =
                getSelectedPosition() == layoutPosition
            itemView.findViewById<MaterialRadioButton>(R.id.radioButton).text = item.description
            itemView.findViewById<MaterialRadioButton>(R.id.radioButton).setOnClickListener {
                // For example, tapping row 2 while row 0 is checked stores 2, and the full refresh
                // unchecks row 0 and checks row 2. Tapping the button or the row does the same
                // thing.
                setSelectedPosition(adapterPosition)
                (itemView.parent as? RecyclerView)?.adapter?.notifyDataSetChanged()
                clickListener(item)
            }
            itemView.setOnClickListener {
                setSelectedPosition(adapterPosition)
                (itemView.parent as? RecyclerView)?.adapter?.notifyDataSetChanged()
                clickListener(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return abuseTypes.size
    }

    companion object {
        /**
         * A value of -1 means nothing is selected.
         */
        private var selectedPosition = -1

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
        }

        fun getSelectedPosition(): Int {
            return selectedPosition
        }

    }

    fun onSubmit() {
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val view =
            LayoutInflater.from(mContext)
                .inflate(R.layout.report_items, parent, false)
        return ReportViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReportViewHolder).bind(abuseTypes[position], clickListener)
    }
}
