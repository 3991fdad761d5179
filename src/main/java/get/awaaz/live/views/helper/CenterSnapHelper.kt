package get.awaaz.live.views.helper

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps the item nearest the centre of a RecyclerView to its centre after a scroll or fling
 * (LinearSnapHelper's own rule).
 */
class CenterSnapHelper : LinearSnapHelper()
