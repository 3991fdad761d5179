package get.awaaz.live.views.customviews.tablayout

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The tab strip of the feed, poll and channel pagers. Its callers only hook it to a ViewPager
 * (setupWithViewPager), which TabLayout does; layouts inflate it with (context, attrs).
 */
class CustomTabLayout : TabLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
