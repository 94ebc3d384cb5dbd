package app.ui.callbacks;

import app.common2.AnimatorKt;

import show.grip.presentation.shared.view.RandomEventAppearView;

/**
 * Same as the pair factory, but a fadeOut follows it. All three animators share one duration.
 */
public final class ChainedPairAnimationFactory implements kotlin.jvm.functions.Function0 {
    public final RandomEventAppearView view;
    public final int xOffset;
    public final int yOffset;

    public ChainedPairAnimationFactory(RandomEventAppearView randomEventAppearView, int xOffset, int yOffset) {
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
        RandomEventAppearView.Offsets offsets = randomEventAppearView.offsets(x, y);
        long randomDuration = RandomEventAppearView.randomDuration();
        // The fade-in and the move start at once; the fade-out starts when both have ended.
        return AnimatorKt.playSequentially(AnimatorKt.playTogether(RandomEventAppearView.fadeIn(randomEventAppearView, randomDuration), RandomEventAppearView.moveAnimator(randomEventAppearView, offsets.startX, offsets.startY, offsets.endX, offsets.endY, randomDuration)), RandomEventAppearView.fadeOut(randomEventAppearView, randomDuration));
    }
}
