/*
 * Installs, on setup, a corner painter in RoundRectSupport that draws each rounded rectangle
 * through Canvas.drawRoundRect.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class RoundRectRenderer extends ShadowCardDelegate {
    @Override
    public void setup() {
        RoundRectSupport.cornerPainter = new RoundRectSupport.CornerPainter() {
            @Override
            public void drawCorner(Canvas canvas, RectF rectF, float f, Paint paint) {
                // Passes f as both the x and y radius, so every corner is a circular arc.
                canvas.drawRoundRect(rectF, f, f, paint);
            }
        };
    }
}
