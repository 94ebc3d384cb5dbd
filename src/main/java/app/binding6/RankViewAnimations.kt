/*
 * Plays an entrance animation on a HandsUpRankView: the leading image slides up 56dp while fading
 * in, and the content layout and title text grow from small to full size. All three run together
 * in one set.
 */
package app.binding6

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import app.common2.DensityUtils
import show.grip.presentation.shared.view.HandsUpRankAnimationListener
import show.grip.presentation.shared.view.HandsUpRankView

fun animateRankView(view: HandsUpRankView, visible: Boolean) {
  // Only showing is animated; passing false leaves the view as it is.
  if (visible) {
    val imageAnim = ObjectAnimator.ofPropertyValuesHolder(
        /* target = */ view.viewBinding.leadingImage,
        /* ...values = */ PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, DensityUtils.dpToPx(/*dp=*/ 56).toFloat(), 0f),
        PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
    ).apply {
      duration = 500
    }

    val bgAnim = ObjectAnimator.ofPropertyValuesHolder(
        /* target = */ view.viewBinding.contentLayout,
        /* ...values = */ PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
    ).apply {
      startDelay = 200
      duration = 150
    }

    val textAnim = ObjectAnimator.ofPropertyValuesHolder(
        /* target = */ view.viewBinding.titleText,
        /* ...values = */ PropertyValuesHolder.ofFloat(View.SCALE_X, 0.1f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.1f, 1f)
    ).apply {
      startDelay = 200
      duration = 150
    }

    // The set's 200ms delay is added to each child's own delay. The image then runs from 200 to
    // 700ms, while both scale animations run from 400 to 550ms.
    val animatorSet = AnimatorSet().apply {
      playTogether(imageAnim, bgAnim, textAnim)
      startDelay = 200
      addListener(HandsUpRankAnimationListener(view = view))
    }

    animatorSet.start()
  }
}
