/*
 * Holds one animation segment: start and end values, either one interpolator or separate x and y
 * interpolators, and start and end frames on a composition's timeline. getStartProgress and
 * getEndProgress turn those frames into fractions of the composition's frame range. Each result is
 * cached in a field that starts at Float.MIN_VALUE, and getEndProgress builds on getStartProgress.
 * Keyframes without a composition report 0 and 1. isStaticValue is true when no interpolator of
 * any kind was given.
 */
package app.animation.keyframe2;

import anim.Composition;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import values.KeyframeValue;

public class Keyframe<T> {
    public final Composition composition;
    public final T startValue;
    /**
     * endValue and endFrame are not final, so they can be changed after construction, unlike the
     * start fields.
     */
    public T endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    public Float endFrame;
    // Float.MIN_VALUE marks a progress that has not been computed yet
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    /**
     * These float, int and point fields get their starting values here, and nothing in this class
     * reads or changes them afterwards.
     */
    public float startFloatValue = -3987645.8f;
    public float endFloatValue = -3987645.8f;
    public int startIntValue = 784923401;
    public int endIntValue = 784923401;
    public PointF startPoint = null;
    public PointF endPoint = null;

    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        // This constructor is for a single interpolator, so both axis interpolators are null.
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * The values are cast to T without a check, so a wrong type only fails where the value is
     * used. endFrame is null, so getEndProgress returns 1 when a composition is set.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * There is no composition, so progress is always 0 to 1, and with no interpolators
     * isStaticValue returns true.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Same as the single-value form, but the two KeyframeValue arguments are cast to T without a
     * check.
     */
    public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
        this.composition = null;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Example: the composition spans frames 0 to 60 and this keyframe covers 15 to 30, so the
     * start progress is 0.25 and the end is 0.25 + 15/60 = 0.5. The result is computed once and
     * then reused.
     */
    public final float getEndProgress() {
        if (this.composition == null) {
            return 1f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1f;
            } else {
                this.endProgress = getStartProgress() + ((this.endFrame - this.startFrame) / (this.composition.endFrame - this.composition.startFrame));
            }
        }
        return this.endProgress;
    }

    /**
     * Example: a composition from frame 10 to 110 with startFrame 35 gives (35 - 10) / 100 = 0.25,
     * which is cached for later calls.
     */
    public final float getStartProgress() {
        if (this.composition == null) {
            return 0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            this.startProgress = (this.startFrame - this.composition.startFrame) / (this.composition.endFrame - this.composition.startFrame);
        }
        return this.startProgress;
    }

    /**
     * Returns true only when all three interpolator fields are null, as with the single-value and
     * KeyframeValue constructors.
     */
    public final boolean isStaticValue() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
