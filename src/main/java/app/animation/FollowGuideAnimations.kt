/*
 * Plays a short hint on an image view as a single Rx chain. The view is made visible and fades in,
 * then three times rises by 10 dp and springs back to rest, and finally fades out, with 500 ms
 * pauses between the steps. Each step is a Completable joined with andThen, so a step starts only
 * after the previous one completes. The chain is subscribed inside the function, so calling it
 * starts the hint at once.
 */
package app.animation

import android.animation.ObjectAnimator
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import app.common2.dpToPx
import app.common2.toCompletable
import app.common2.toSimpleObservable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit

fun playFollowGuide(followGuideImageView: ImageView): Unit {
    val show = Completable.fromAction { followGuideImageView.isVisible = true }
    // imageAlpha runs from 0 to 255, the full range of ImageView.setImageAlpha. No duration is
    // set, so the animator's default length applies.
    val fadeIn = ObjectAnimator.ofInt(followGuideImageView, "imageAlpha", 0, 0xff).toCompletable()
    val distance = 10f
    val moveUp = ObjectAnimator.ofFloat(
        followGuideImageView, "translationY", 0f, -distance.dpToPx.toFloat()
    ).setDuration(1000).toCompletable()
    val offset = distance.dpToPx.toFloat()
    // Springs translationY back to 0 from where moveUp left it, about -10 dp. A stiffness of 200
    // equals SpringForce.STIFFNESS_LOW, which gives a slow, soft return.
    val bounceDown = SpringAnimation(followGuideImageView, DynamicAnimation.TRANSLATION_Y, 0f)
        .apply {
            spring.stiffness = 200f
            // The start velocity is the pixel offset.
            setStartVelocity(offset)
        }
        .toSimpleObservable().ignoreElements()
    val fadeOut = ObjectAnimator.ofInt(followGuideImageView, "imageAlpha", 0xff, 0).toCompletable()
    // The timers run on the main thread, so the animation that follows each pause is started from
    // that thread.
    val unit = TimeUnit.MILLISECONDS

    // the same move and bounce completables are subscribed three times to repeat the hint
    show
        .andThen(Completable.timer(500, unit, AndroidSchedulers.mainThread()))
        .andThen(fadeIn)
        .andThen(Completable.timer(500, unit, AndroidSchedulers.mainThread()))
        .andThen(moveUp)
        .andThen(bounceDown)
        .andThen(Completable.timer(500, unit, AndroidSchedulers.mainThread()))
        .andThen(moveUp)
        .andThen(bounceDown)
        .andThen(Completable.timer(500, unit, AndroidSchedulers.mainThread()))
        .andThen(moveUp)
        .andThen(bounceDown)
        .andThen(Completable.timer(500, unit, AndroidSchedulers.mainThread()))
        .andThen(fadeOut)
        .andThen(Completable.timer(500, unit, AndroidSchedulers.mainThread()))
        .subscribe()
}
