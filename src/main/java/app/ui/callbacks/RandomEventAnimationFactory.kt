/*
 * Builds one appear animation for RandomEventAppearView per call. It creates every candidate
 * factory for the view and size, picks one at random, configures the resulting Animator and
 * returns it as a Completable via toCompletable. ActionHandler calls it once per item, so each
 * item gets an independent pick.
 */
package app.ui.callbacks

import android.animation.Animator
import app.extensions.toCompletable
import show.grip.presentation.shared.view.RandomEventAppearView
import kotlin.jvm.internal.Ref
import kotlin.random.Random

/**
 * 후보 등장 애니메이션 중 하나를 무작위로 골라 Completable로 변환한다.
 */
class RandomEventAnimationFactory(
    @JvmField val view: RandomEventAppearView,
    @JvmField val width: Int,
    @JvmField val height: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val pickedIndex = p1 as Int
        val view = view
        val width = width
        val height = height
        val animators = AppearPositionFactory(view, width, height)
        val scale = ScaledAppearFactory(view, width, height)
        val rotate = RotatingAppearFactory(view, width, height)
        val fade = FadeMoveFactory(view, width, height)
        val fadeScale = FadeMoveScaleFactory(view, width, height)
        val rotateFade = PairAnimationFactory(view, width, height)
        val pair = ChainedPairAnimationFactory(view, width, height)
        val direction = RandomDirectionFactory(view, width, height)
        val alternate = AlternateAppearFactory(view, width, height)

        val selectedAnimator: Function0<Any?>
        val candidates = arrayListOf<Function0<Any?>>(
            animators,
            fade,
            rotateFade,
            fadeScale,
            pair,
            direction,
            alternate
        )
        // The extra candidates are added only when the view's height inside the vertical padding
        // is at least 1.7 times the given height.
        if (view.height - view.paddingTop - view.paddingBottom >= height * 1.7f) {
            candidates.addAll(listOf(scale, rotate))
        }
        // Each candidate is equally likely: 1 in 7, or 1 in 9 once the extra two are added.
        selectedAnimator = candidates.random(Random)

        val animator = (selectedAnimator() as Animator).apply {
            // The delay is in milliseconds, so each animation waits 300 ms after it starts.
            startDelay = 300
            addListener(ResetViewOnStartListener(view))
            addListener(ShowViewOnStartListener(view))
            // A fresh flag per animator is shared by CancelFlagListener and VisibilityEndListener,
            // so only a cancel of this animator keeps the event view from being hidden at its end.
            val cancel = Ref.BooleanRef()
            addListener(CancelFlagListener(cancel))
            addListener(VisibilityEndListener(cancel, view))
        }
        return animator.toCompletable()
    }
}
