package android.support.v7.d.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws three bars that morph into an arrow as a_4 goes from 0 to 1. a_4 is not clamped here.
 */
public class b extends Drawable {
    /**
     * Arrow-head bar angle: 45 degrees in radians.
     */
    private static final float c = (float) Math.toRadians(45.0);
    public float a_4;
    private final Paint b = new Paint();
    private final Path i_2 = new Path();
    private boolean k = false;
    /**
     * Direction mode. 0 never mirrors and 1 always does. The default 2 and mode 3 mirror on
     * opposite results of the same check.
     */
    private int m = 2;
    private float l;
    private boolean h;
    private float g;
    private final int j_2;
    private float e;
    private float d;
    private float f;

    public b(Context context) {
        b.setStyle(Paint.Style.STROKE);
        b.setStrokeJoin(Paint.Join.MITER);
        b.setStrokeCap(Paint.Cap.BUTT);
        b.setAntiAlias(true);
        TypedArray obtainStyledAttributes = context.getTheme()
                .obtainStyledAttributes(null, android.support.v7.b.a.j.DrawerArrowToggle,
                android.support.v7.b.a.a_2.drawerArrowStyle,
                android.support.v7.b.a.i.Base_Widget_AppCompat_DrawerArrowToggle);
        int color = obtainStyledAttributes.getColor(android.support.v7.b.a.j.DrawerArrowToggle_color, 0);
        if (color != b.getColor()) {
            b.setColor(color);
            invalidateSelf();
        }
        float dimension = obtainStyledAttributes.getDimension(android.support.v7.b.a.j.DrawerArrowToggle_thickness, 0.0F);
        if (b.getStrokeWidth() != dimension) {
            b.setStrokeWidth(dimension);
            // Half the stroke width projected at 45 degrees; for thickness 2 this is about 0.707.
            // It insets the shaft and pulls the head bars together.
            l = (float) (dimension / 2.0F * Math.cos(c));
            invalidateSelf();
        }
        boolean spin = obtainStyledAttributes.getBoolean(android.support.v7.b.a.j.DrawerArrowToggle_spinBars, true);
        if (h != spin) {
            h = spin;
            invalidateSelf();
        }
        // Gap is rounded to whole pixels so bar positions stay pixel aligned.
        float round = Math.round(obtainStyledAttributes.getDimension(android.support.v7.b.a.j.DrawerArrowToggle_gapBetweenBars, 0.0F));
        if (round != g) {
            g = round;
            invalidateSelf();
        }
        // Used for both intrinsic width and height.
        j_2 = obtainStyledAttributes.getDimensionPixelSize(android.support.v7.b.a.j.DrawerArrowToggle_drawableSize, 0);
        e = Math.round(obtainStyledAttributes.getDimension(android.support.v7.b.a.j.DrawerArrowToggle_barLength, 0.0F));
        d = Math.round(obtainStyledAttributes.getDimension(android.support.v7.b.a.j.DrawerArrowToggle_arrowHeadLength, 0.0F));
        this.f = obtainStyledAttributes.getDimension(android.support.v7.b.a.j.DrawerArrowToggle_arrowShaftLength, 0.0F);
        obtainStyledAttributes.recycle();
    }

    /**
     * Sets k, which reverses the spin direction when spinBars is on. Redraws only on an actual
     * change.
     */
    public final void a(boolean value) {
        if (this.k != value) {
            this.k = value;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Whether the arrow is mirrored, depending on the direction mode and the layout direction
        boolean flip;
        switch (m) {
            case 0:
                flip = false;
                break;
            case 1:
                flip = true;
                break;
            case 3:
                if (android.support.v4.a.a.a.h(this) == 0) {
                    flip = true;
                    break;
                }
                flip = false;
                break;
            default:
                if (android.support.v4.a.a.a.h(this) == 1) {
                    flip = true;
                    break;
                }
                flip = false;
                break;
        }
        // Equals d times root 2; d = 8 gives about 11.31.
        float headDiagonal = (float) Math.sqrt(d * d * 2.0F);
        float barStart = this.e;
        float headLength = barStart + (headDiagonal - barStart) * a_4;
        float shaftStart = this.e;
        float shaftLength = shaftStart + (this.f - shaftStart) * a_4;
        float shaftInset = Math.round(0.0F + (l - 0.0F) * a_4);
        float headAngle = 0.0F + (c - 0.0F) * a_4;
        float rotationStart = flip ? 0.0F : -180.0F;
        float rotationEnd = flip ? 180.0F : 0.0F;
        // Sweeps -180 to 0 when not mirrored and 0 to 180 when mirrored.
        float rotation = (rotationEnd - rotationStart) * a_4 + rotationStart;
        float headDx = Math.round(headLength * Math.cos(headAngle));
        float headDy = Math.round(headLength * Math.sin(headAngle));
        // Rewind reuses the path's storage between frames.
        i_2.rewind();
        float barGap = g + b.getStrokeWidth();
        // Outer bars move from one gap-plus-stroke away from the center to -l.
        float barOffset = barGap + (-l - barGap) * a_4;
        float startX = -shaftLength / 2.0F;
        i_2.moveTo(startX + shaftInset, 0.0F);
        // Shaft is shortened by the inset at both ends.
        i_2.rLineTo(shaftLength - shaftInset * 2.0F, 0.0F);
        i_2.moveTo(startX, barOffset);
        i_2.rLineTo(headDx, headDy);
        i_2.moveTo(startX, -barOffset);
        i_2.rLineTo(headDx, -headDy);
        i_2.close();
        // Save and restore keep the translate and rotate from leaking into later drawing.
        canvas.save();
        float strokeWidth = b.getStrokeWidth();
        // Vertical center of the three bars, snapped to an even pixel offset
        float centerY = (float) ((float) ((int) (bounds.height() - 3.0F * strokeWidth - g * 2.0F) / 4 * 2)
                + (strokeWidth * 1.5 + g));
        // Height 24, stroke 2, gap 3: (24 - 6 - 6) / 4 * 2 = 6, plus 3 + 3, gives centerY 12.
        canvas.translate(bounds.centerX(), centerY);
        // With spinBars the icon rotates with progress, and mirroring or k flips the direction.
        // Without it a mirrored icon is just turned 180 degrees.
        if (h) {
            canvas.rotate((flip ^ k ? -1 : 1) * rotation);
        } else if (flip) {
            canvas.rotate(180.0F);
        }
        canvas.drawPath(i_2, b);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != b.getAlpha()) {
            b.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        b.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicHeight() {
        return j_2;
    }

    @Override
    public int getIntrinsicWidth() {
        return j_2;
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }
}
