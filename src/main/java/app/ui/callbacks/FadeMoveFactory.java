/*
 * Creates, on each invoke, a fade-scale to 1.0 and a horizontal move that play together. Both last
 * one value returned by randomDuration.
 */
package app.ui.callbacks;

import app.common2.AnimatorKt;

import show.grip.presentation.shared.view.RandomEventAppearView;

public final class FadeMoveFactory implements kotlin.jvm.functions.Function0 {
    public final RandomEventAppearView view;
    public final int xOffset;
    public final int yOffset;

    public FadeMoveFactory(RandomEventAppearView randomEventAppearView, int xOffset, int yOffset) {
        this.view = randomEventAppearView;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final Object invoke() {
        int key = RandomEventAppearView.ANIMATION_KEY;
        RandomEventAppearView randomEventAppearView = this.view;
        // y serves as both start and end, so the move has no vertical part.
        float y = randomEventAppearView.toY(this.yOffset);
        float startX = randomEventAppearView.toX(this.xOffset);
        float endX = randomEventAppearView.toX(this.xOffset);
        // The fade and the move share one duration, so they end together. randomDuration is called
        // again on every invoke.
        long randomDuration = RandomEventAppearView.randomDuration();
        return AnimatorKt.playTogether(RandomEventAppearView.fadeScale(randomEventAppearView, 1.0f, randomDuration), RandomEventAppearView.moveAnimator(randomEventAppearView, startX, y, endX, y, randomDuration));
    }
}
