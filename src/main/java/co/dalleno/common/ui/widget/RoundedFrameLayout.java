/*
 * Reads android:radius from the XML attributes into cornerRadius, gives the view an outline
 * provider built around this view, and turns on outline clipping, so children are drawn inside
 * that outline. setCornerRadius stores a new radius and invalidates the outline, so the provider
 * is asked again.
 */
package co.dalleno.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import android.widget.FrameLayout;

import app.ui.effect.RoundedFrameOutlineProvider;

/** FrameLayout whose content is clipped to rounded corners (android:radius). */
public class RoundedFrameLayout extends FrameLayout {
    /**
     * In pixels, as getDimension converts it; 0 when the attribute is absent.
     */
    private float cornerRadius;

    public RoundedFrameLayout(Context context) {
        this(context, null);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.radius}, defStyleAttr, 0);
        cornerRadius = a.getDimension(0, 0f);
        a.recycle();
        setOutlineProvider(new RoundedFrameOutlineProvider(this));
        setClipToOutline(true);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidateOutline();
    }
}
