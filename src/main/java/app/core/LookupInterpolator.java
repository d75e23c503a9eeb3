/*
 * Maps an animation fraction onto a curve stored as equally spaced samples, blending linearly
 * between neighbouring samples.
 */
package app.core;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    private float[] values;
    private float step;

    public LookupInterpolator() {
    }

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / ((float) (values.length - 1));
    }

    // Linear interpolation between the two table entries around the input.
    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // Clamping to length - 2 keeps min + 1 in range; for example, with {0, 0.5, 1} and input
        // 0.75, min is 1 and the result is 0.5 + 0.5 × 0.5 = 0.75.
        int min = Math.min((int) (((float) (this.values.length - 1)) * input), this.values.length - 2);
        float stepSize = this.step;
        float[] table = this.values;
        return table[min] + (((input - (((float) min) * stepSize)) / stepSize) * (table[min + 1] - table[min]));
    }
}
