package app.core;

import android.animation.ValueAnimator;

/** Moves a DialView's sweeping arc with its sweep animator. */
final class DialSweepListener implements ValueAnimator.AnimatorUpdateListener {
    private final DialView dial;

    DialSweepListener(DialView dial) {
        this.dial = dial;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.dial.setSweepPosition((Float) animation.getAnimatedValue());
    }
}
