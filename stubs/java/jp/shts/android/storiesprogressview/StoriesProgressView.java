// Stand-in for StoriesProgressView 3.0 (not served at a usable version): steps through its stories, each running
// for the story duration, and tells its listener: onNext when a story ends or is skipped (onComplete after the
// last), onPrev when stepping back. pause/resume hold and continue the running story's time. Draws nothing.
// A story duration that is not positive leaves the running story waiting for skip/reverse.
package jp.shts.android.storiesprogressview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StoriesProgressView extends LinearLayout {
    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable storyEnd = this::skip;
    private StoriesListener storiesListener;
    private int storiesCount = -1;
    private long storyDuration;
    private int current = -1;
    private boolean paused;
    private boolean complete;
    private long elapsedBeforeStart;
    private long startedAt;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStoriesCount(int storiesCount) {
        this.storiesCount = storiesCount;
    }

    public void setStoryDuration(long duration) {
        this.storyDuration = duration;
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        this.storiesListener = storiesListener;
    }

    public void startStories(int from) {
        if (from < 0 || from >= storiesCount) return;
        complete = false;
        paused = false;
        startStory(from);
    }

    /** Ends the running story: the listener's onNext, or onComplete after the last story. */
    public void skip() {
        if (current < 0 || complete) return;
        handler.removeCallbacks(storyEnd);
        if (current + 1 < storiesCount) {
            if (storiesListener != null) storiesListener.onNext();
            startStory(current + 1);
        } else {
            complete = true;
            if (storiesListener != null) storiesListener.onComplete();
        }
    }

    /** Steps back: the listener's onPrev, then the previous story (or this one again, at the first) restarts. */
    public void reverse() {
        if (current < 0 || complete) return;
        handler.removeCallbacks(storyEnd);
        if (storiesListener != null) storiesListener.onPrev();
        startStory(Math.max(0, current - 1));
    }

    public void pause() {
        if (current < 0 || paused || complete) return;
        paused = true;
        handler.removeCallbacks(storyEnd);
        elapsedBeforeStart += SystemClock.uptimeMillis() - startedAt;
    }

    public void resume() {
        if (current < 0 || !paused || complete) return;
        paused = false;
        schedule();
    }

    public void destroy() {
        handler.removeCallbacks(storyEnd);
        current = -1;
        paused = false;
        complete = false;
    }

    private void startStory(int index) {
        current = index;
        elapsedBeforeStart = 0;
        if (!paused) schedule();
    }

    private void schedule() {
        startedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(storyEnd);
        if (storyDuration > 0) {
            handler.postDelayed(storyEnd, Math.max(0, storyDuration - elapsedBeforeStart));
        }
    }
}
