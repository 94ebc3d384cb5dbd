/*
 * On each invoke, builds a fade-in and a move from the start point of offsets to its end point.
 * They start together and share one randomDuration value.
 */
package app.ui.callbacks;

import app.common2.AnimatorKt;

import show.grip.presentation.shared.view.RandomEventAppearView;

public final class PairAnimationFactory implements kotlin.jvm.functions.Function0 {
    public final RandomEventAppearView view;
    public final int xOffset;
    public final int yOffset;

    public PairAnimationFactory(RandomEventAppearView randomEventAppearView, int xOffset, int yOffset) {
        this.view = randomEventAppearView;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final Object invoke() {
        int key = RandomEventAppearView.ANIMATION_KEY;
        int x = this.xOffset;
        int y = this.yOffset;
        RandomEventAppearView randomEventAppearView = this.view;
        // offsets(x, y) supplies both ends of the path, unlike the factories that pass one point
        // twice.
        RandomEventAppearView.Offsets offsets = randomEventAppearView.offsets(x, y);
        // Read once, so the fade and the move end at the same moment.
        long randomDuration = RandomEventAppearView.randomDuration();
        return AnimatorKt.playTogether(RandomEventAppearView.fadeIn(randomEventAppearView, randomDuration), RandomEventAppearView.moveAnimator(randomEventAppearView, offsets.startX, offsets.startY, offsets.endX, offsets.endY, randomDuration));
    }
}
