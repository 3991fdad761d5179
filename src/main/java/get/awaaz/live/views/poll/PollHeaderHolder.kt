/*
 * Caches a poll header row's views for a RecyclerView; PollOptionAdapter2 keeps one of these so it
 * can reveal the share layout once an option is shown as chosen.
 */
package get.awaaz.live.views.poll

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import get.awaaz.live.R

class PollHeaderHolder(view: View):RecyclerView.ViewHolder(view) {
    var featureImage:SimpleDraweeView = view.findViewById(R.id.feature_image)
    var question:TextView = view.findViewById(R.id.poll_question)
    var description:TextView = view.findViewById(R.id.poll_description)
    var optionList: RecyclerView = view.findViewById(R.id.poll_option_recyclerview)
    var shareLayout:LinearLayout = view.findViewById(R.id.poll_share_layout)
}
