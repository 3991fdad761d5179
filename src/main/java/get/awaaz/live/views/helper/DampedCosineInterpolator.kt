/*
 * Turns animation progress into a damped cosine curve that starts at 0 and swings around 1 with
 * shrinking overshoot; decay defaults to 1.0 and frequency to 10.0.
 */
package get.awaaz.live.views.helper

import android.view.animation.Interpolator

class DampedCosineInterpolator : Interpolator {
    private var decay = 1.0
    private var frequency = 10.0

    constructor() {}

    constructor(decay: Double, frequency: Double) : this() {
        this.decay = decay
        this.frequency = frequency
    }

    /**
     * At input 0 this gives 1 − 1·cos 0 = 0; at input 1 with the defaults it gives 1 − e^−1·cos 10
     * ≈ 1.31.
     */
    override fun getInterpolation(input: Float): Float {
        return ((Math.pow(Math.E, -input / decay)
                * -1.0
                * Math.cos(frequency * input)
                + 1).toFloat())
    }

}
