/*
 * Backs each card with a RoundRectDrawable and reads or changes radius, colour and elevation on
 * it. initialize installs the drawable as the card background, and the card methods later recover
 * it through getDrawable. Changes that affect size end in updatePadding, which copies the
 * drawable's padding and the min-size formulas onto the card. setupPainter installs one static
 * painter that fills a rounded rect from four quarter arcs, two edge strips and a centre rect.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

class ShadowCardDelegate implements CardViewDelegate {
    /**
     * Square of side 2 × (cornerRadius + 0.5) centred on the origin. It is reused for all four
     * corner arcs by moving and rotating the canvas rather than the rect.
     */
    final RectF tmpRect = new RectF();

    @Override
    public void setupPainter() {
        // Painter shared by all cards through a static field
        RoundRectDrawable.painter = new RoundRectDrawable.CornerPainter() {
            @Override
            public final void draw(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
                float penOffset = 0.5F;
                float doubledCornerRadius = cornerRadius * 2.0F;
                // Distance between the left and right corner centres, width − 2 × (cornerRadius +
                // 0.5). Bounds 0,0,100,60 with radius 8 give 83, moving from x 8.5 to 91.5.
                float leftMostX = bounds.width() - doubledCornerRadius - 1.0F;
                float topMostY = bounds.height();

                // Below radius 1 only the centre rect is drawn, and at radius 0 it covers the
                // whole bounds.
                if (cornerRadius >= 1.0F) {
                    float roundedCornerRadius = cornerRadius + penOffset;

                    // Positions: clockwise, starting at top-left
                    ShadowCardDelegate.this.tmpRect.set(-roundedCornerRadius, -roundedCornerRadius, roundedCornerRadius, roundedCornerRadius);
                    int saveCountTopLeft = canvas.save();
                    canvas.translate(bounds.left + roundedCornerRadius, bounds.top + roundedCornerRadius);
                    // Start 180° with a 90° sweep fills the quadrant running from the left point
                    // up to the top point.
                    canvas.drawArc(ShadowCardDelegate.this.tmpRect, 180.0F, 90.0F, true, paint);

                    // Top-right
                    canvas.translate(leftMostX, 0.0F);
                    // Each 90° rotation turns that same quadrant onto the next corner, and each
                    // following translate runs along the rotated x axis, first down and then left.
                    // In the example the centres visited are (91.5, 8.5), (91.5, 51.5) and (8.5,
                    // 51.5).
                    canvas.rotate(90.0F);
                    canvas.drawArc(ShadowCardDelegate.this.tmpRect, 180.0F, 90.0F, true, paint);

                    // Bottom-right
                    canvas.translate(topMostY - doubledCornerRadius - 1.0F, 0.0F);
                    canvas.rotate(90.0F);
                    canvas.drawArc(ShadowCardDelegate.this.tmpRect, 180.0F, 90.0F, true, paint);

                    // Bottom-left
                    canvas.translate(leftMostX, 0.0F);
                    canvas.rotate(90.0F);
                    canvas.drawArc(ShadowCardDelegate.this.tmpRect, 180.0F, 90.0F, true, paint);
                    // Undoes every translate and rotation, so the strips below use plain canvas
                    // coordinates. The strips reach 1 px past the arc centres so that they overlap
                    // the arcs: in the example the top strip spans x 7.5 to 92.5 and y 0 to 8.5,
                    // and the centre rect fills y 8 to 52 across the full width.
                    canvas.restoreToCount(saveCountTopLeft);

                    // Top edge
                    canvas.drawRect(bounds.left + roundedCornerRadius - 1.0F, bounds.top, bounds.right - roundedCornerRadius + 1.0F, bounds.top + roundedCornerRadius, paint);

                    // Bottom edge
                    canvas.drawRect(bounds.left + roundedCornerRadius - 1.0F, bounds.bottom - roundedCornerRadius, bounds.right - roundedCornerRadius + 1.0F, bounds.bottom, paint);
                }

                // Center
                canvas.drawRect(bounds.left, bounds.top + cornerRadius, bounds.right, bounds.bottom - cornerRadius, paint);
            }
        };
    }

    @Override
    public void initialize(CardContent contentView, Context context, ColorStateList bgColor, float radius, float elevation, float maxElevation) {

        RoundRectDrawable bg = createDrawable(context, bgColor, radius, elevation, maxElevation);
        bg.background = contentView.getBackground();
        bg.invalidateSelf();

        contentView.setCardBackground(bg);
        // Must come after setCardBackground, because updatePadding reads the drawable back through
        // getCardBackground.
        updatePadding(contentView);
    }

    private RoundRectDrawable createDrawable(Context context, ColorStateList bgColor, float radius, float elevation, float maxElevation) {
        return new RoundRectDrawable(context.getResources(), bgColor, radius, elevation, maxElevation);
    }

    @Override
    public void updatePadding(CardContent cardView) {
        Rect shadowPadding = new Rect();
        // Padding comes from the drawable, and the minimum size is getMinWidth/getMinHeight
        // rounded up, so 31.2 becomes 32.
        getDrawable(cardView).getPadding(shadowPadding);
        cardView.setMinWidthHeightInternal((int) Math.ceil(this.getMinWidth(cardView)), (int) Math.ceil(this.getMinHeight(cardView)));
        cardView.setPadding(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
    }

    @Override
    public void updateBackground(CardContent cardView) {
        RoundRectDrawable bg = getDrawable(cardView);
        bg.background = cardView.getBackground();
        bg.invalidateSelf();
        updatePadding(cardView);
    }

    @Override
    public void setBackgroundColor(CardContent cardView, ColorStateList color) {
        RoundRectDrawable bg = getDrawable(cardView);
        bg.setColor(color);
        bg.invalidateSelf();
    }

    @Override
    public ColorStateList getBackgroundColor(CardContent cardView) {
        return getDrawable(cardView).color;
    }

    @Override
    public void setRadius(CardContent cardView, float radius) {
        RoundRectDrawable drawable = getDrawable(cardView);
        if (radius < 0.0F) {
            throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
        } else {
            // Rounds to the nearest whole value: adding 0.5 and then truncating turns 3.4 into 3
            // and 3.5 into 4.
            radius = (float) ((int) (radius + 0.5F));
            // The drawable is marked dirty and redrawn only on a real change, but padding is
            // refreshed either way.
            if (drawable.radius != radius) {
                drawable.radius = radius;
                drawable.dirty = true;
                drawable.invalidateSelf();
            }

            this.updatePadding(cardView);
        }
    }

    @Override
    public float getRadius(CardContent cardView) {
        return getDrawable(cardView).radius;
    }

    @Override
    public void setElevation(CardContent cardView, float elevation) {
        RoundRectDrawable drawable = getDrawable(cardView);
        drawable.setShadowSize(elevation, drawable.maxElevation);
    }

    @Override
    public float getElevation(CardContent cardView) {
        return getDrawable(cardView).elevation;
    }

    @Override
    public void setMaxElevation(CardContent cardView, float maxElevation) {
        RoundRectDrawable drawable = getDrawable(cardView);
        drawable.setShadowSize(drawable.elevation, maxElevation);
        // maxElevation feeds the min-size formulas, so padding and minimum size are recomputed.
        updatePadding(cardView);
    }

    @Override
    public float getMaxElevation(CardContent cardView) {
        return getDrawable(cardView).maxElevation;
    }

    @Override
    public void onPreventCornerOverlapChanged(CardContent cardView) {
        ;
    }

    @Override
    public float getMinWidth(CardContent cardView) {
        RoundRectDrawable drawable = getDrawable(cardView);
        float maxElevation = drawable.maxElevation;
        // Each side takes the larger of maxElevation and radius + inset + maxElevation/2, plus
        // maxElevation + inset. For maxElevation 4, radius 8 and inset 1 this gives max(4, 11) × 2
        // + 5 × 2 = 32.
        return Math.max(maxElevation, drawable.radius + drawable.inset + maxElevation / 2.0F) * 2.0F + (drawable.maxElevation + drawable.inset) * 2.0F;
    }

    @Override
    public float getMinHeight(CardContent cardView) {
        RoundRectDrawable drawable = getDrawable(cardView);
        float maxElevation = drawable.maxElevation;
        // Same as getMinWidth, except the vertical shadow counts as 1.5 × maxElevation; the same
        // example gives max(4, 12) × 2 + 7 × 2 = 38.
        return Math.max(maxElevation, drawable.radius + drawable.inset + maxElevation * 1.5F / 2.0F) * 2.0F + (drawable.maxElevation * 1.5F + drawable.inset) * 2.0F;
    }

    private RoundRectDrawable getDrawable(CardContent cardView) {
        // The cast throws ClassCastException when the card background is not a RoundRectDrawable,
        // and a null background yields null.
        return (RoundRectDrawable) cardView.getCardBackground();
    }
}
