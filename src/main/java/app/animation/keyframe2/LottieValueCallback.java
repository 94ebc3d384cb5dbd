/*
 * Value callback that answers every interpolation request with one fixed value.
 * getInterpolatedValue writes all its arguments into a single shared KeyframeFrame, then passes
 * that frame to getValue. Here getValue ignores the frame, but an overriding subclass can read it.
 * Because the frame is reused, each call overwrites what the previous call stored.
 */
package app.animation.keyframe2;

import anim.ColorTintFilter;

public class LottieValueCallback<T> {
    public final KeyframeFrame<T> frame;
    public final T value;

    public LottieValueCallback() {
        frame = new KeyframeFrame<>();
        value = null;
    }

    /**
     * The ColorTintFilter is cast to T without a check, and the fixed value is what getValue
     * returns.
     */
    public LottieValueCallback(ColorTintFilter value) {
        frame = new KeyframeFrame<>();
        this.value = (T) value;
    }

    public T getValue(KeyframeFrame<T> frame) {
        return value;
    }

    public final T getInterpolatedValue(float startFrame, float endFrame, T startValue, T endValue, float startProgress, float endProgress, float progress) {
        frame.startFrame = startFrame;
        frame.endFrame = endFrame;
        frame.startValue = startValue;
        frame.endValue = endValue;
        frame.startProgress = startProgress;
        frame.endProgress = endProgress;
        frame.progress = progress;
        return getValue(frame);
    }
}
