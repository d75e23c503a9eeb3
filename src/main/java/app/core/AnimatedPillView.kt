/*
 * Draws a pill-shaped rounded rectangle with a caller-supplied Paint, and moves itself when a
 * ValueAnimator drives it. Callers set the paint, size and start and end points through the
 * setters before the animation runs. Each update interpolates between the two points, and
 * setParticlePosition writes the view's bounds directly instead of going through layout.
 */
package app.core

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class AnimatedPillView : View, ValueAnimator.AnimatorUpdateListener {
    @JvmField
    internal var animator: Animator? = null
    private var paint: Paint? = null
    private var radius = 0
    private var yRadius = 0
    private var startX = 0
    private var startY = 0
    private var endX = 0
    private var endY = 0

    constructor(context: Context) : this(context, null, 0) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    fun setPaint(paint: Paint?) {
        this.paint = paint
    }

    fun setRadius(radius: Int) {
        this.radius = radius
    }

    fun setYRadius(yRadius: Int) {
        this.yRadius = yRadius
    }

    fun setStartX(startX: Int) {
        this.startX = startX
    }

    fun setStartY(startY: Int) {
        this.startY = startY
    }

    fun setEndX(endX: Int) {
        this.endX = endX
    }

    fun setEndY(endY: Int) {
        this.endY = endY
    }

    fun setAnimator(animator: Animator?) {
        this.animator = animator
    }

    /**
     * Nothing is drawn until a paint is set. The inset is 2 density-scaled pixels, so 4 px at
     * density 2. A corner radius of half the view height fully rounds the short ends.
     */
    protected override fun onDraw(canvas: Canvas) {
        if (paint == null) return
        val hOff = resources.displayMetrics.density * 2
        canvas.drawRoundRect(hOff, hOff, width.toFloat() - 2 * hOff, height.toFloat() - 2 * hOff, height / 2f, height / 2f, paint!!)
    }

    fun setParticlePosition(x: Int, y: Int) {
        val density = resources.displayMetrics.density
        // Bounds are centred on (x, y). The half-size is radius / 2 in integer math, then scaled
        // by density, so radius 5 at density 2 gives 4 px on each side.
        val hOff = (radius / 2 * density).toInt()
        val hOff2 = (yRadius / 2 * density).toInt()
        left = x - hOff
        top = y - hOff2
        right = x + hOff
        bottom = y + hOff2
    }

    // Moves the view along the line from start to end by the animated fraction.
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // animatedValue is cast to Float, so the animator must produce floats. A value of 0.5
        // going from x 0 to x 100 gives an offset of 50.
        val xOff = ((endX - startX) * (valueAnimator.animatedValue as Float)).toInt()
        val yOff = ((endY - startY) * (valueAnimator.animatedValue as Float)).toInt()
        setParticlePosition(startX + xOff, startY + yOff)
    }
}
