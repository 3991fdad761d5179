/*
 * A Runnable posted when an animation ends; it detaches the listener's heart view from its
 * container.
 */
package get.awaaz.live.views.customviews.emoji;

class RemoveViewTask implements Runnable {
    final HeartAnimationListener listener;

    RemoveViewTask(HeartAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.group.removeView(listener.view);
    }
}
