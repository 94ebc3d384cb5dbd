/*
 * On each invoke, builds three animators that start together with one randomDuration value: a
 * fade-scale to 1.0, a horizontal move, and a spin from 0 to the value returned by d(360, 720).
 */
package app.ui.callbacks;

import app.common2.AnimatorKt;

import show.grip.presentation.shared.view.RandomEventAppearView;

public final class RotatingFadeFactory implements kotlin.jvm.functions.Function0 {
    public final RandomEventAppearView view;
    public final int xOffset;
    public final int yOffset;

    public RotatingFadeFactory(RandomEventAppearView randomEventAppearView, int xOffset, int yOffset) {
        this.view = randomEventAppearView;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final Object invoke() {
        int key = RandomEventAppearView.ANIMATION_KEY;
        RandomEventAppearView randomEventAppearView = this.view;
        // The same y is the start and the end, so the move is horizontal only.
        float y = randomEventAppearView.toY(this.yOffset);
        float startX = randomEventAppearView.toX(this.xOffset);
        float endX = randomEventAppearView.toX(this.xOffset);
        // No sign is applied here, unlike RandomDirectionFactory, so the direction comes only from
        // the value that d returns.
        float rotation = Jz.c_2.b.d(360, 720);
        long randomDuration = RandomEventAppearView.randomDuration();
        // Sharing randomDuration makes the fade, the move and the spin all finish together.
        return AnimatorKt.playTogether(AnimatorKt.playTogether(RandomEventAppearView.fadeScale(randomEventAppearView, 1.0f, randomDuration), RandomEventAppearView.moveAnimator(randomEventAppearView, startX, y, endX, y, randomDuration)), RandomEventAppearView.spin(randomEventAppearView, 0.0f, rotation, randomDuration));
    }
}
