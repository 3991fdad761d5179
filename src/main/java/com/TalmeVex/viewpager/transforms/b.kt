/*
 * Left-side pages scroll off normally; right-side pages stay pinned in place.
 */
package com.TalmeVex.viewpager.transforms

import android.view.View

open class b : a() {

    override fun d(page: View, position: Float) {
        page.translationX = if (position < 0) 0f else position * -page.width
    }
}
