/*
 * Draws the icon as one Path of three strokes: a centered shaft and two lines from its left end.
 * At progress 0 the two lines lie flat as bars, and at progress 1 they tilt to 45 degrees as
 * arrowhead sides. The constructor reads color, thickness, gap, lengths and size from the theme's
 * DrawerArrowToggle style. draw() interpolates every length, angle and offset linearly in
 * progress, then centers and rotates the canvas. Assigning progress does not invalidate, so a new
 * value shows at the next draw.
 */
package android.support.v7.d.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws three bars that morph into an arrow as progress goes from 0 to 1. progress is not clamped
 * here.
 */
public class b extends Drawable {
    private static final float ARROW_HEAD_ANGLE = (float) Math.toRadians(45.0);
    public float progress;
    private final Paint paint = new Paint();
    private final Path path = new Path();
    private boolean verticalMirror = false;
    /**
     * Selects a branch of the flip switch in draw(); 2 falls to the default branch, and nothing
     * here changes it.
     */
    private int direction = 2;
    private float strokeInset;
    private boolean spinBars;
    private float gapBetweenBars;
    private final int size;
    private float barLength;
    private float arrowHeadLength;
    private float arrowShaftLength;

    public b(Context context) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        TypedArray obtainStyledAttributes = context.getTheme()
                .obtainStyledAttributes(null, android.support.v7.b.a.j.DrawerArrowToggle,
                android.support.v7.b.a.a_2.drawerArrowStyle,
                android.support.v7.b.a.i.Base_Widget_AppCompat_DrawerArrowToggle);
        int color = obtainStyledAttributes.getColor(android.support.v7.b.a.j.DrawerArrowToggle_color, 0);
        if (color != paint.getColor()) {
            paint.setColor(color);
            invalidateSelf();
        }
        float dimension = obtainStyledAttributes.getDimension(android.support.v7.b.a.j.DrawerArrowToggle_thickness, 0.0F);
        if (paint.getStrokeWidth() != dimension) {
            paint.setStrokeWidth(dimension);
            // Half the stroke times cos 45 degrees, so a 2 px thickness gives about 0.707. draw()
            // uses it both to shorten the shaft ends (rounded) and as the final offset of the
            // outer lines.
            strokeInset = (float) (dimension / 2.0F * Math.cos(ARROW_HEAD_ANGLE));
            invalidateSelf();
        }
        boolean spin = obtainStyledAttributes.getBoolean(android.support.v7.b.a.j.DrawerArrowToggle_spinBars, true);
        if (spinBars != spin) {
            spinBars = spin;
            invalidateSelf();
        }
        // The gap is rounded to whole pixels, as are barLength and arrowHeadLength below;
        // arrowShaftLength is kept unrounded.
        float round = Math.round(obtainStyledAttributes.getDimension(android.support.v7.b.a.j.DrawerArrowToggle_gapBetweenBars, 0.0F));
        if (round != gapBetweenBars) {
            gapBetweenBars = round;
            invalidateSelf();
        }
        size = obtainStyledAttributes.getDimensionPixelSize(android.support.v7.b.a.j.DrawerArrowToggle_drawableSize, 0);
        barLength = Math.round(obtainStyledAttributes.getDimension(android.support.v7.b.a.j.DrawerArrowToggle_barLength, 0.0F));
        arrowHeadLength = Math.round(obtainStyledAttributes.getDimension(android.support.v7.b.a.j.DrawerArrowToggle_arrowHeadLength, 0.0F));
        arrowShaftLength = obtainStyledAttributes.getDimension(android.support.v7.b.a.j.DrawerArrowToggle_arrowShaftLength, 0.0F);
        obtainStyledAttributes.recycle();
    }

    /**
     * Sets verticalMirror, which reverses the spin direction when spinBars is on. Redraws only on an
     * actual change.
     */
    public final void a(boolean value) {
        if (this.verticalMirror != value) {
            this.verticalMirror = value;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Whether the arrow is mirrored, depending on the direction mode and the layout direction
        boolean flip;
        // Mode 0 never flips and 1 always does. Mode 3 flips when h(this) returns
        // LAYOUT_DIRECTION_LTR, and every other mode, including the default 2, flips when it
        // returns LAYOUT_DIRECTION_RTL.
        switch (direction) {
            case 0:
                flip = false;
                break;
            case 1:
                flip = true;
                break;
            case 3:
                if (android.support.v4.a.a.a.h(this) == View.LAYOUT_DIRECTION_LTR) {
                    flip = true;
                    break;
                }
                flip = false;
                break;
            default:
                if (android.support.v4.a.a.a.h(this) == View.LAYOUT_DIRECTION_RTL) {
                    flip = true;
                    break;
                }
                flip = false;
                break;
        }
        // Equals arrowHeadLength times root 2; arrowHeadLength = 8 gives about 11.31.
        float headDiagonal = (float) Math.sqrt(arrowHeadLength * arrowHeadLength * 2.0F);
        // Both lengths move linearly away from barLength. With barLength 18, headDiagonal 11.31
        // and progress 0.5, the head lines are 18 + (11.31 - 18) * 0.5, about 14.66.
        float headLength = barLength + (headDiagonal - barLength) * progress;
        float shaftLength = barLength + (arrowShaftLength - barLength) * progress;
        float shaftInset = Math.round(strokeInset * progress);
        float headAngle = ARROW_HEAD_ANGLE * progress;
        float rotationStart = flip ? 0.0F : -180.0F;
        float rotationEnd = flip ? 180.0F : 0.0F;
        // Without flip the angle runs from -180 at progress 0 to 0 at progress 1, passing -90 at
        // 0.5; with flip it runs from 0 to 180.
        float rotation = (rotationEnd - rotationStart) * progress + rotationStart;
        // At progress 0 headAngle is 0, so headDx equals the head length and headDy is 0, which
        // makes the head lines horizontal bars; at 1 they leave at 45 degrees.
        float headDx = Math.round(headLength * Math.cos(headAngle));
        float headDy = Math.round(headLength * Math.sin(headAngle));
        path.rewind();
        float barGap = gapBetweenBars + paint.getStrokeWidth();
        // Outer bars move from one gap-plus-stroke away from the center to -strokeInset.
        float barOffset = barGap + (-strokeInset - barGap) * progress;
        float startX = -shaftLength / 2.0F;
        // The shaft spans -shaftLength/2 to +shaftLength/2, shortened by shaftInset at each end,
        // so it stays centered on x = 0.
        path.moveTo(startX + shaftInset, 0.0F);
        path.rLineTo(shaftLength - shaftInset * 2.0F, 0.0F);
        // Both head lines start at the shaft's left end and mirror each other across y = 0, so
        // with no rotation the arrow points toward negative x.
        path.moveTo(startX, barOffset);
        path.rLineTo(headDx, headDy);
        path.moveTo(startX, -barOffset);
        path.rLineTo(headDx, -headDy);
        path.close();
        // save and restore keep the translate and rotate below from reaching later drawing on the
        // same canvas.
        canvas.save();
        float strokeWidth = paint.getStrokeWidth();
        // Vertical center of the three bars, snapped to an even pixel offset
        float centerY = (float) ((int) (bounds.height() - 3.0F * strokeWidth - gapBetweenBars * 2.0F) / 4 * 2
                + (strokeWidth * 1.5 + gapBetweenBars));
        // Example: height 24, stroke 2 and gap 3 give (int)(24 - 6 - 6) / 4 * 2 = 6, plus 6, so
        // centerY is 12. Height 25 gives 13 / 4 * 2 = 6 as well, so it lands on the same center.
        canvas.translate(bounds.centerX(), centerY);
        // With spinBars the icon rotates with progress, and mirroring or verticalMirror flips the
        // direction. Without it a mirrored icon is just turned 180 degrees.
        if (spinBars) {
            canvas.rotate((flip ^ verticalMirror ? -1 : 1) * rotation);
        } else if (flip) {
            canvas.rotate(180.0F);
        }
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        // Redraws only on a real alpha change; setColorFilter below invalidates every time.
        if (alpha != paint.getAlpha()) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
