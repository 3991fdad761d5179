/*
 * Base for heart animators: holds an immutable config and one Random. Subclasses use nextOffset
 * for a random tilt and createPath for a random upward curve. The curve starts initY above the
 * container's bottom at initX. Its height grows with the base length, a random extra and the
 * number of running hearts. AnimConfig reads the ten tuning values from styled attributes by
 * index, each falling back to a resource default.
 */
package get.awaaz.live.views.customviews.emoji;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import get.awaaz.live.R;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class HeartAnimator {

    protected final AnimConfig config;
    private final Random random;

    public HeartAnimator(AnimConfig config) {
        this.config = config;
        this.random = new Random();
    }

    public abstract void animate(View v, ViewGroup container);

    public float nextOffset() {
        // nextFloat lies in [0, 1), so the result lies in [-14.3, 14.3).
        return 28.6f * random.nextFloat() - 14.3f;
    }

    public Path createPath(AtomicInteger count, View container, int factor) {
        AnimConfig config = this.config;

        // nextInt needs a positive bound, so bezierXRange and lengthRange must be above zero or
        // this throws IllegalArgumentException.
        int bx = random.nextInt(config.bezierXRange);
        int cx = random.nextInt(config.bezierXRange);
        // Measured from the container's current height; before layout the height is 0, which puts
        // the start above the container.
        int endY = container.getHeight() - config.initY;
        // With length 100, factor 2, a random extra of 30 and 2 running hearts: 200 + 30 + 30 =
        // 260.
        int len = config.length * factor + random.nextInt(config.lengthRange) + count.intValue() * 15;
        // A bezierFactor of 0 makes this integer division throw ArithmeticException.
        int bcy = len / config.bezierFactor;
        int ctrlDiff = config.xPointFactor;
        int startX = config.initX;
        int bx1 = bx + ctrlDiff;
        int cx2 = cx + ctrlDiff;
        int by2 = endY - len;
        Path p = new Path();
        p.moveTo(startX, endY);
        // The first curve rises from the start point to half the height, at x = bx1.
        p.cubicTo(startX, endY - bcy, bx1, endY - len / 2 + bcy, bx1, endY - len / 2);
        p.moveTo(bx1, endY - len / 2);
        // The second curve runs from that midpoint up to the full height at x = cx2.
        p.cubicTo(bx1, endY - len / 2 - bcy, cx2, by2 + bcy, cx2, by2);
        return p;
    }

    /**
     * To create animation configuration.
     */
    public static class AnimConfig {
        public int initX;
        public int initY;
        public int bezierXRange;
        public int duration;
        public int length;
        public int lengthRange;
        public int bezierFactor;
        public int xPointFactor;
        public int heartWidth;
        public int heartHeight;

        /**
         * Attribute indices 0 to 9 each map to one field. Dimensions come back as float pixels and
         * the int cast truncates them, so 12.7 px becomes 12.
         */
        static AnimConfig fromTypedArray(TypedArray a) {
            AnimConfig config = new AnimConfig();
            Resources res = a.getResources();
            config.initX = (int) a.getDimension(6, res.getDimensionPixelOffset(R.dimen.heart_anim_init_x));
            config.initY = (int) a.getDimension(7, res.getDimensionPixelOffset(R.dimen.heart_anim_init_y));
            config.bezierXRange = (int) a.getDimension(9, res.getDimensionPixelOffset(R.dimen.heart_anim_bezier_x_rand));
            config.length = (int) a.getDimension(0, res.getDimensionPixelOffset(R.dimen.heart_anim_length));
            config.lengthRange = (int) a.getDimension(1, res.getDimensionPixelOffset(R.dimen.heart_anim_length_rand));
            config.bezierFactor = a.getInteger(3, res.getInteger(R.integer.heart_anim_bezier_factor));
            config.xPointFactor = (int) a.getDimension(8, res.getDimensionPixelOffset(R.dimen.heart_anim_x_point_factor));
            config.heartWidth = (int) a.getDimension(5, res.getDimensionPixelOffset(R.dimen.heart_size_width));
            config.heartHeight = (int) a.getDimension(4, res.getDimensionPixelOffset(R.dimen.heart_size_height));
            config.duration = a.getInteger(2, res.getInteger(R.integer.anim_duration));
            return config;
        }
    }
}
