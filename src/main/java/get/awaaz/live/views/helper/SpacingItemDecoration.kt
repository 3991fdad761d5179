/*
 * RecyclerView decoration that adds the same inset to every side of every item, given either in
 * pixels or as a dimension resource.
 */
package get.awaaz.live.views.helper

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration {
    private val spacing: Int

    /**
     * The resource is resolved to whole pixels once, when the decoration is built.
     */
    constructor(context: Context, @DimenRes dimenRes: Int) : this(context.resources.getDimensionPixelSize(dimenRes))

    constructor(spacing: Int) {
        this.spacing = spacing
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Each side gets the full spacing, so two adjacent items end up 2 × spacing apart. For
        // example, 8 px gives 16 px between items and 8 px at the outer edges.
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
