/*
 * Tracks one heart's animation. Start increments the owning animator's running count. End posts a
 * RemoveViewTask on the animator's main-thread handler and then decrements the count, so the count
 * covers hearts that have started but not yet ended.
 */
package get.awaaz.live.views.customviews.emoji;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

class HeartAnimationListener implements Animation.AnimationListener {
    final BezierHeartAnimator animator;
    final ViewGroup group;
    final View view;

    HeartAnimationListener(BezierHeartAnimator animator, ViewGroup group, View view) {
        this.animator = animator;
        this.group = group;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        animator.runningCount.incrementAndGet();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The removal is posted rather than run here, so the view leaves its container only after
        // this callback returns.
        animator.handler.post(new RemoveViewTask(this));
        animator.runningCount.decrementAndGet();
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }
}
