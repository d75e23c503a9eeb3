package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The antivirus scan's progress ring around the scan button: the arc up to the scan progress
 * (0..1), cleared from its start up to the trailing progress when the scan has finished.
 */
public class ScanProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PointF scanCenter;
    private float scanProgress;
    private float trailingProgress;

    public ScanProgressView(Context context) {
        this(context, null);
    }

    public ScanProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6f * context.getResources().getDisplayMetrics().density);
    }

    /** The progress drawn now (0..1). */
    public float getCurrentProgress() {
        return scanProgress;
    }

    public void setScanProgress(float progress) {
        this.scanProgress = progress;
        invalidate();
    }

    public void setTrailingProgress(float progress) {
        this.trailingProgress = progress;
        invalidate();
    }

    /** The centre of the ring, in this view's coordinates. */
    public void setScanCenter(PointF center) {
        this.scanCenter = center;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sweep = (scanProgress - trailingProgress) * 360f;
        if (sweep <= 0f) {
            return;
        }
        float cx = scanCenter != null ? scanCenter.x : getWidth() / 2f;
        float cy = scanCenter != null ? scanCenter.y : getHeight() / 2f;
        float radius = Math.min(Math.min(cx, getWidth() - cx), Math.min(cy, getHeight() - cy)) - paint.getStrokeWidth();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, -90f + trailingProgress * 360f, sweep, false, paint);
    }
}
