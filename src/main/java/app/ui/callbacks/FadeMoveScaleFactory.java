package app.ui.callbacks;

import app.common2.AnimatorKt;

import show.grip.presentation.shared.view.RandomEventAppearView;

/**
 * Plays fade-scale and move together with one random duration, then fadeOut with the same
 * duration, so the view appears before it fades away.
 */
public final class FadeMoveScaleFactory implements kotlin.jvm.functions.Function0 {
    public final RandomEventAppearView view;
    public final int xOffset;
    public final int yOffset;

    public FadeMoveScaleFactory(RandomEventAppearView randomEventAppearView, int xOffset, int yOffset) {
        this.view = randomEventAppearView;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final Object invoke() {
        int key = RandomEventAppearView.ANIMATION_KEY;
        RandomEventAppearView randomEventAppearView = this.view;
        float y = randomEventAppearView.toY(this.yOffset);
        float startX = randomEventAppearView.toX(this.xOffset);
        float endX = randomEventAppearView.toX(this.xOffset);
        long randomDuration = RandomEventAppearView.randomDuration();
        // The inner playTogether starts fade-scale and move at the same moment; fadeOut starts
        // when both have ended.
        return AnimatorKt.playSequentially(AnimatorKt.playTogether(RandomEventAppearView.fadeScale(randomEventAppearView, 1.0f, randomDuration), RandomEventAppearView.moveAnimator(randomEventAppearView, startX, y, endX, y, randomDuration)), RandomEventAppearView.fadeOut(randomEventAppearView, randomDuration));
    }
}
