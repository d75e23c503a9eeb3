package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The family rules daily-use dial: an arc for the part of the day's allowance used (0..1). While
 * sweeping (waiting for the next statistics) a short arc turns round instead, driven by
 * sweepAnimator through a DialSweepListener; resetSweep() ends that.
 */
public class DialView extends View {

    public boolean sweeping;
    public ValueAnimator sweepAnimator;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private float sweepPosition;

    public DialView(Context context) {
        this(context, null);
    }

    public DialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 8f * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.argb(64, 255, 255, 255));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    /** Where the sweeping arc is (0..1 of a turn). */
    public void setSweepPosition(float position) {
        this.sweepPosition = position;
        invalidate();
    }

    public void resetSweep() {
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
            sweepAnimator = null;
        }
        sweeping = false;
        sweepPosition = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, 0f, 360f, false, trackPaint);
        if (sweeping) {
            canvas.drawArc(oval, -90f + sweepPosition * 360f, progress * 90f, false, arcPaint);
        } else if (progress > 0f) {
            canvas.drawArc(oval, -90f, progress * 360f, false, arcPaint);
        }
    }
}
