/*
 * A RelativeLayout that turns its EmojiLayout XML attributes into an animation config once, at
 * construction, and builds a BezierHeartAnimator from it. Each emitHeart call creates a fresh
 * heart view and hands it to the animator, which adds it as a child. clearAnimation stops and
 * drops every child at once.
 */
package get.awaaz.live.views.customviews.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import get.awaaz.live.R;

/**
 * The container of animated hearts.
 */
public class EmojiLayout extends RelativeLayout {
    private HeartAnimator animator;

    public EmojiLayout(Context context) {
        super(context);
        // With no attributes, every config value takes its resource default.
        init(null, 0);
    }

    public EmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public EmojiLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EmojiLayout, defStyle, 0);
        HeartAnimator.AnimConfig config = HeartAnimator.AnimConfig.fromTypedArray(a);
        animator = new BezierHeartAnimator(config);
        // Recycled only after fromTypedArray has copied every value into the config.
        a.recycle();
    }

    /**
     * backgroundRes becomes the heart body resource and colorRes the border resource; displayType
     * is passed through unchanged.
     */
    public void emitHeart(int displayType, int backgroundRes, int colorRes) {
        HeartImageView img = new HeartImageView(getContext());
        img.setHeartResources(displayType, backgroundRes, colorRes);
        animator.animate(img, this);
    }

    @Override
    public void clearAnimation() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        // Removes every child, including hearts that are still in flight.
        removeAllViews();
    }

    public HeartAnimator getAnimator() {
        return animator;
    }

    public void setAnimator(HeartAnimator animator) {
        // Existing hearts are dropped first, so none keep flying under the old animator.
        clearAnimation();
        this.animator = animator;
    }
}
