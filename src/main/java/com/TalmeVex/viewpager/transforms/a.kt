package com.TalmeVex.viewpager.transforms

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Base class for a [ViewPager.PageTransformer]. Each call first resets the page with [c],
 * then applies the subclass translation from [d] and finally calls [b].
 *
 * Positions are clamped to the range -1..1 before they are passed on.
 */
abstract class a : ViewPager.PageTransformer {

    /**
     * Called each [transformPage] call to determine whether the page keeps a horizontal
     * translation of zero instead of being shifted against its position.
     *
     * @return True to leave the horizontal translation at zero. False otherwise.
     */
    protected open fun b(): Boolean = false

    /**
     * Transformer implementation to be overridden to provide specific page translations.
     */
    protected abstract fun d(page: View, position: Float)

    /**
     * If true, pages are disabled and their alpha is set to 0 once they are a full page away
     * from the current one, otherwise 1. If false, pages are enabled and kept fully opaque.
     * @return True if paging should fade out out of view items, False otherwise.
     */
    protected open fun a(): Boolean = true

    /**
     * Called each [transformPage] call after the page translation has been applied.
     *
     * @param page     The View to be transformed
     * @param position The position of the View being transformed
     */
    protected open fun b(page: View, position: Float) {}

    override fun transformPage(page: View, position: Float) {
        val clampedPosition = a(position)
        // The reset runs first so that values left on the view by an earlier call do not add to
        // those from d.
        c(page, clampedPosition)
        d(page, clampedPosition)

        // Runs last, so it sees the translation already set by c and d.
        b(page, clampedPosition)
    }

    /**
     * Applies default transformations to the Page View in accordance with the ViewPager.PageTransformer contract.
     *
     * @param view     The View to be transformed
     * @param position The position of the View being transformed
     */
    protected open fun c(view: View, position: Float) {

        val pageWidth = view.width.toFloat()
        view.rotationX = 0f
        view.rotationY = 0f
        view.rotation = 0f
        view.scaleX = 1f
        view.scaleY = 1f
        view.pivotX = 0f
        view.pivotY = 0f
        view.translationY = 0f
        // Cancels the pager's own scroll so the page stays over the current slot; a width of 1080
        // at position 0.5 gives -540.
        view.translationX = if (b()) 0f else -pageWidth * position

        if (a()) {

            // Positions are clamped, so this is true only at exactly -1 or 1, one full page or
            // more away.
            view.alpha = if (position <= -1.0f || position >= 1.0f) 0f else 1f

            view.isEnabled = false

        } else {

            view.isEnabled = true
            view.alpha = 1f

        }
    }

    /**
     * Limits the position to -1..1: -2.5 becomes -1 and 0.3 stays 0.3. NaN fails both tests and
     * passes through unchanged.
     */
    private fun a(position: Float): Float {
        return when {
            position < -1f -> -1f
            position > 1f -> 1f
            else -> position
        }
    }
}
