/*
 * Builds, on each invoke call, an animator that places the content at one point and then fades and
 * scales it to 1.0 over the base duration.
 */
package app.ui.callbacks;

import app.common2.AnimatorKt;

import show.grip.presentation.shared.view.RandomEventAppearView;

public final class AppearPositionFactory implements kotlin.jvm.functions.Function0 {
    public final RandomEventAppearView view;
    public final int xOffset;
    public final int yOffset;

    public AppearPositionFactory(RandomEventAppearView randomEventAppearView, int xOffset, int yOffset) {
        this.view = randomEventAppearView;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final Object invoke() {
        int key = RandomEventAppearView.ANIMATION_KEY;
        RandomEventAppearView randomEventAppearView = this.view;
        float x = randomEventAppearView.toX(this.xOffset);
        float y = randomEventAppearView.toY(this.yOffset);
        // moveAnimator goes from (x, y) to the same (x, y) with zero duration, so it only sets the
        // position; playSequentially starts fadeScale after it.
        return AnimatorKt.playSequentially(RandomEventAppearView.moveAnimator(randomEventAppearView, x, y, x, y, 0), RandomEventAppearView.fadeScale(randomEventAppearView, 1.0f, RandomEventAppearView.baseDuration()));
    }
}
