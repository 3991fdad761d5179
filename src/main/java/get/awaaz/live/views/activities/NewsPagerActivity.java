/*
 * Abstract base activity for swiping through news stories held in mStories and shown by a pager
 * adapter whose pages are story player fragments. The screen stays on only while the activity is
 * resumed. Each start-to-stop span is reported as a "player_time" timing event, and on stop the
 * story at mPreviousPos has its playback halted. The story list, adapter and paging fields are
 * protected and get no values here beyond their initial ones.
 */
package get.awaaz.live.views.activities;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import get.awaaz.live.R;
import get.awaaz.live.analytics.EventTracker;
import get.awaaz.live.db.entity.NewsItemEntity;
import get.awaaz.live.tracking.PrefsHelper;
import get.awaaz.live.views.injectors.player.StoryPlayerFragment;
import get.awaaz.live.views.pager.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class NewsPagerActivity extends BaseActivity {
    protected List<NewsItemEntity> mStories = new ArrayList<>();
    protected ViewPager mViewPager;

    protected int pendingPage;
    protected int mPreviousPos = 0;
    protected int pageOffset = 0;
    protected int totalPages = 0;
    protected int pageSize = 0;
    protected int lastLoadedPage = 0;
    protected int nextPage = 0;
    protected int currentPos;
    protected int localeId = 0;
    protected boolean isLoading;
    protected boolean isPaging;
    private long startTime = 0L;
    protected boolean isActive = true;

    protected FragmentListPagerAdapter pagerAdapter;

    protected void setKeepScreenOn(boolean enabled) {
        if (enabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the saved locale id once per creation and falls back to 0 when the preference is
        // absent.
        localeId = PrefsHelper.instance.getInt(this, "locale_id", 0);
    }

    protected void onResume() {
        super.onResume();
        setKeepScreenOn(true);
    }

    protected void onPause() {
        super.onPause();
        setKeepScreenOn(false);
    }

    protected void onStart() {
        super.onStart();
        // Resets at every onStart, so each visible span is timed on its own: a start at 1000 ms
        // and a stop at 61000 ms report a 60 s span.
        startTime = System.currentTimeMillis();
    }

    protected void onStop() {
        super.onStop();
        // Only touches the adapter when it exists and has pages; the cast assumes the page at
        // mPreviousPos is a StoryPlayerFragment.
        if (pagerAdapter != null && mStories.size() > 0) {
            ((StoryPlayerFragment) pagerAdapter.getItem(mPreviousPos)).stopPlayback();
        }
        EventTracker.INSTANCE.trackTiming(this, "player_time", this.startTime, System.currentTimeMillis());
    }

    /**
     * Back does not leave while the current story's sheet is expanded; it only hides the sheet, so
     * leaving from that state takes two presses.
     */
    public void onBackPressed() {
        // With no stories the size check short-circuits, so the adapter is not touched and the
        // activity closes with a slide-down transition.
        if (mStories.size() <= 0 || !((StoryPlayerFragment) pagerAdapter.getItem(currentPos)).isSheetExpanded()) {
            super.onBackPressed();
            overridePendingTransition(R.anim.no_change, R.anim.slide_down);
        } else {
            ((StoryPlayerFragment) pagerAdapter.getItem(currentPos)).hideSheet();
        }
    }
}
