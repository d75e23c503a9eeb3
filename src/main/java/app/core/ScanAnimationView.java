package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The moving highlight behind the status shield while protection is on: a ring growing from the
 * centre (CENTER) or a band crossing from left to right (HORIZONTAL). start() and stop() run it.
 */
public class ScanAnimationView extends View {

    public enum AnimationType {
        CENTER,
        HORIZONTAL
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private AnimationType animationType = AnimationType.CENTER;
    private float phase;

    public ScanAnimationView(Context context) {
        this(context, null);
    }

    public ScanAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        animator.setDuration(2000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void setAnimationType(AnimationType type) {
        this.animationType = type;
        invalidate();
    }

    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        animator.cancel();
        phase = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!animator.isStarted()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        paint.setAlpha((int) (64 * (1f - phase)));
        if (animationType == AnimationType.CENTER) {
            float radius = phase * Math.max(width, height) / 2f;
            canvas.drawCircle(width / 2f, height / 2f, radius, paint);
        } else {
            float bandWidth = width / 4f;
            float x = phase * (width + bandWidth) - bandWidth;
            canvas.drawRect(x, 0f, x + bandWidth, height, paint);
        }
    }
}
