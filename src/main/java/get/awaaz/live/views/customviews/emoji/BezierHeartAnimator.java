/*
 * Floats heart views up through a container. Each call adds the heart at the configured size and
 * moves it along a random path from HeartAnimator.createPath with a random tilt. It pops the heart
 * in scale, then fades it out. A HeartAnimationListener per heart keeps runningCount in step and
 * posts the heart's removal once its animation ends.
 */
package get.awaaz.live.views.customviews.emoji;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.util.concurrent.atomic.AtomicInteger;

public class BezierHeartAnimator extends HeartAnimator {
    /**
     * Number of hearts between animation start and end, changed only by HeartAnimationListener.
     * createPath adds 15 px of travel per running heart.
     */
    final AtomicInteger runningCount = new AtomicInteger(0);
    /**
     * Bound to the main looper, so removing a finished heart runs as a later main-thread message
     * after onAnimationEnd has returned.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public BezierHeartAnimator(AnimConfig config) {
        super(config);
    }

    @Override
    public void animate(View heartView, ViewGroup container) {
        container.addView(heartView, new ViewGroup.LayoutParams(config.heartWidth, config.heartHeight));

        // The base length is doubled (factor 2) and the tilt is uniform in [-14.3, 14.3) degrees.
        // The container is passed as the view that gets a hardware layer, and the heart as the
        // view that is rotated and scaled.
        PathAnimation anim = new PathAnimation(
            createPath(runningCount, container, 2),
            nextOffset(), container, heartView);
        anim.setDuration(config.duration);
        anim.setInterpolator(new LinearInterpolator());
        anim.setAnimationListener(new HeartAnimationListener(this, container, heartView));
        anim.setInterpolator(new LinearInterpolator());
        heartView.startAnimation(anim);
    }

    /**
     * Linear remap from one range to another: progress 0.0333 in [0, 0.0667] maps to 0.2 + 0.5 ×
     * 0.9 = 0.65.
     */
    private static float interpolate(double iProgress, double iStartRange, double iEndRange, double oStartRange, double oEndRange) {
        return (float) ((iProgress - iStartRange) / (iEndRange - iStartRange) * (oEndRange - oStartRange) + oStartRange);
    }

    static class PathAnimation extends Animation {
        private float rotations;
        private float pathLength;
        private PathMeasure pathMeasure;
        private View pathView;

        public PathAnimation(Path path, float rotations, View view, View pathView) {
            super();
            this.pathMeasure = new PathMeasure(path, false);
            this.pathLength = pathMeasure.getLength();
            this.pathView = pathView;
            this.rotations = rotations;

            // The layer type is set on the container, not on the heart being moved.
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            Matrix matrix = transformation.getMatrix();

            // Only the position flag is used, so the matrix moves the heart without turning it to
            // the path's tangent; the distance covered grows in step with the interpolated time.
            pathMeasure.getMatrix(pathLength * interpolatedTime, matrix, PathMeasure.POSITION_MATRIX_FLAG);

            // The tilt grows linearly from 0 up to the full offset at the end.
            pathView.setRotation(rotations * interpolatedTime);

            // Fixed 3000 scale, independent of the configured duration, so the scale phases are
            // fixed fractions of the run: growth until 200/3000 = 1/15, then shrinking until
            // 300/3000 = 1/10.
            float time = 3000.0f * interpolatedTime;

            float scale;
            if (time < 200f) {
                // 0%~6% scaleX: 0.2f -> 1.1f, scaleY: 0.2f -> 1.1f
                scale = interpolate(interpolatedTime, 0.0, 0.06666667014360428, 0.20000000298023224, 1.100000023841858);
            } else if (time < 300f) {
                // 6%~10% scaleX: 1.1f -> 1.0f, scaleY: 1.1f -> 1.0f
                scale = interpolate(interpolatedTime, 0.06666667014360428, 0.10000000149011612, 1.100000023841858, 1.0);
            } else {
                // After the first tenth of the run the heart keeps its natural size.
                scale = 1;
            }
            pathView.setScaleX(scale);
            pathView.setScaleY(scale);

            // Fades linearly from opaque to invisible, for example alpha 0.5 halfway through.
            transformation.setAlpha(1f - interpolatedTime);
        }
    }
}
