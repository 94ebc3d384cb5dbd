/*
 * Shows a 120 dp image that, while the window is visible, waits a random number of seconds taken
 * from the current EventInfo, then runs a random number of horizontal passes across the view and
 * ends each pass with a wobble or a scale-and-fade bounce. Window visibility is pushed into
 * visibilitySubject. onAttachedToWindow switches on it: true starts one timed event from the
 * latest eventInfoSubject value, and false runs the hide animation instead. eventSubject emits as
 * each event begins. The subscription lives in disposables, which onDetachedFromWindow disposes
 * and the next attach replaces.
 */
package show.grip.presentation.shared.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import app.common2.DensityUtils
import app.common2.toCompletable
import app.convert.addToDisposables
import app.convert.toOptional
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class RandomEventAppearView : FrameLayout {
    private val imageView: ImageView
    /**
     * Holds the latest setEventInfo value, and an empty Optional means no event is shown. If
     * nothing has been set yet, firstOrError makes a pending event wait for the first value.
     */
    val eventInfoSubject: BehaviorSubject<Optional<EventInfo>> = BehaviorSubject.create()
    /**
     * Starts false, so nothing is scheduled until the window reports itself visible.
     */
    val visibilitySubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private val sizePx = DensityUtils.dpToPx(120)
    /**
     * Emits Unit at the moment each event begins, before its animations start.
     */
    val eventSubject: PublishSubject<Unit> = PublishSubject.create()

    private var disposables = CompositeDisposable()
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A disposed CompositeDisposable disposes anything added to it afterwards, so after a
        // detach the new subscription needs a fresh one.
        if(disposables.isDisposed)disposables = CompositeDisposable()
        // switchMapCompletable disposes the previous inner Completable on each new visibility
        // value, so hiding the window cancels a pending timer. Each true value schedules exactly
        // one event, and another event needs a fresh true.
        visibilitySubject.switchMapCompletable {
            if (it) {
                eventInfoSubject.firstOrError().flatMapCompletable { cond ->
                    if (!cond.isPresent) {
                        return@flatMapCompletable Completable.complete()
                    }
                    val info = cond.get()
                    // Both bounds are inclusive: minInterval 5 and maxInterval 10 give 5 to 10
                    // seconds. This needs minInterval <= maxInterval, otherwise nextLong throws
                    // and the error ends the subscription.
                    val interval = Random.nextLong(info.minInterval, info.maxInterval + 1)
                    Completable.timer(interval, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).andThen(
                        Completable.fromRunnable {
                            eventSubject.onNext(Unit)
                            // This range is inclusive too: minRepeat 1 and maxRepeat 3 give 1 to 3
                            // passes, and every pass is started in this same run on the same
                            // ImageView.
                            val reps = Random.nextInt(info.minRepeat, info.maxRepeat + 1)
                            imageView.visibility = View.VISIBLE
                            repeat(reps) {
                                val duration = randomShortDuration()
                                // sizePx is passed for both sides because the image is added as a
                                // sizePx square.
                                val randomEdgePath = randomEdgePath(sizePx,sizePx)
                                val translateAnimator: ObjectAnimator = createTranslateAnimator(
                                    randomEdgePath.startX,
                                    randomEdgePath.startY,
                                    randomEdgePath.endX,
                                    randomEdgePath.endY,
                                    duration
                                )
                                translateAnimator.start()

                                // When a pass ends, a fair coin picks either a wobble or a scale
                                // bounce whose peak scale is drawn from 0.2 up to 3.0.
                                translateAnimator.addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {}
                                    override fun onAnimationEnd(animation: Animator) {
                                        val randomShortDuration = randomShortDuration()
                                        val b = Random.nextInt(2)
                                        when(b){
                                            0->createWobbleAnimator(randomShortDuration).start()
                                            1->createScaleBounceAnimator(
                                                Random.nextDouble(0.2,3.0).toFloat(), randomShortDuration).start()
                                        }
                                    }
                                    override fun onAnimationCancel(animation: Animator) {}
                                    override fun onAnimationRepeat(animation: Animator) {}
                                })
                            }
                        }
                    )
                }
            } else {
                // Fades the image out instead of scheduling an event.
                createHideAnimator()
            }
        }.subscribeBy(onError = {
        }).addToDisposables(disposables)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.dispose()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        visibilitySubject.onNext(visibility == View.VISIBLE)
    }

    /**
     * null becomes an empty Optional, so the next event completes without showing anything.
     */
    fun setEventInfo(eventInfo: EventInfo?) {
        eventInfoSubject.onNext(eventInfo.toOptional())
    }
    interface OnEventClickListener {

    }
    fun setOnEventClickListener(listener:OnEventClickListener) {
        imageView.setOnClickListener {
            listener
        }
    }
    /**
     * Caps the bottom padding at height minus sizePx so a sizePx-tall image still fits above it.
     * For example, height 500 and sizePx 300 turn a bottom of 250 into 200. Before layout, height
     * is 0 and the value passes through unchanged.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val maxPadding = if (height > 0) (height - sizePx) else bottom
        super.setPadding(left, top, right, if (bottom>maxPadding)maxPadding else bottom)
    }
    constructor(context: Context, attributeSet: AttributeSet?) : super (context, attributeSet, 0) {
        // The image starts hidden and fully transparent. Of the animators here, only the fade
        // inside the scale bounce raises its alpha.
        imageView = ImageView(context).apply {
            translationX = 0f
            translationY = 0f
            alpha = 0f
            scaleX = 1f
            scaleY = 1f
            rotation = 0f
            visibility = View.GONE
        }
        addView(imageView, sizePx, sizePx)
    }

    /**
     * Interval bounds are in seconds, and both pairs of bounds are read as inclusive ranges.
     */
    data class EventInfo(
        val imageUrls: List<String>,
        val chance:Int,
        val minRepeat:Int,
        val maxRepeat:Int,
        val minInterval: Long,
        val maxInterval: Long
    )

    companion object {
        private const val baseOffset : Int = 0
    }

    /**
     * Fades alpha from its current value to 0 over 300 ms, keeping the image visible during the
     * fade and setting it to GONE when the fade ends.
     */
    private fun createHideAnimator(): Completable {
        val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0f)
        return ObjectAnimator.ofPropertyValuesHolder(imageView, alpha).apply {
            duration = 300
            doOnStart { imageView.visibility = View.VISIBLE }
            doOnEnd { imageView.visibility = View.GONE }
        }.toCompletable()
    }

    /**
     * Played in sequence: a fade in over a quarter of duration, a wait of half, then a fade out
     * over the last quarter, so the total equals duration. For example, 1900 ms gives 475, 950 and
     * 475 ms.
     */
    private fun createFadeAnimator(duration:Long): AnimatorSet {
        var halfDuration = duration/4
        return AnimatorSet().apply { playSequentially(
        ObjectAnimator.ofPropertyValuesHolder(imageView, PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)).apply {
            setDuration(halfDuration)
        },
        ObjectAnimator.ofPropertyValuesHolder(imageView, PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)).apply {
            setDuration(halfDuration)
            startDelay = duration/2
        }) }
    }
    private fun createRotateAnimator(start:Float,end:Float,duration:Long): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(imageView,
            PropertyValuesHolder.ofFloat(View.ROTATION, start,end),
        ).apply {
            setDuration(duration)
        }
    }
    /**
     * Animates View.X and View.Y, which are positions within this layout, so start and end are
     * layout coordinates rather than offsets.
     */
    private fun createTranslateAnimator(startX:Float,startY:Float,endX:Float,endY:Float,duration:Long): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(imageView,
            PropertyValuesHolder.ofFloat(X, startX, endX),
            PropertyValuesHolder.ofFloat(Y, startY, endY)
        ).apply {
            setDuration(duration)
        }


    }
    private fun createScaleAnimator(start:Float,end:Float,duration:Long): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(imageView,
            PropertyValuesHolder.ofFloat(SCALE_X, start, end),
            PropertyValuesHolder.ofFloat(SCALE_Y, start, end)).apply {
            setDuration(duration)
        }
    }
    /**
     * Scale grows from 0 to from, holds, and shrinks back to 0 with the same quarter, half and
     * quarter timing as createFadeAnimator. Both run together, so the image is at its largest
     * while fully opaque.
     */
    private fun createScaleBounceAnimator(from:Float,duration:Long): AnimatorSet {
        var halfDuration = duration / 4
        return AnimatorSet().apply { playTogether(
            AnimatorSet().apply { playSequentially(
                createScaleAnimator(0f,from,halfDuration),
                createScaleAnimator(from,0f,halfDuration).apply {
                    startDelay = duration / 2
                },
            ) },
            createFadeAnimator(duration)
        ) }
    }
    /**
     * One swing goes 0 to 30 to -30 to 0 degrees and lasts 100 + 200 + 100 = 400 ms. As many
     * swings as fit in duration are chained, so the 1800 to 1999 ms from randomShortDuration gives
     * 4 swings, 1600 ms in all. A duration under 400 ms gives none.
     */
    private fun createWobbleAnimator(duration: Long):AnimatorSet {
        val anim = AnimatorSet()
        val reps = (duration/400).toInt()
        val unit1 = 100L
        val unit2 = 200L

        anim.playSequentially((1..reps).map {
            AnimatorSet().apply { playSequentially(
                AnimatorSet().apply { playSequentially(
                    createRotateAnimator(0f, 30f, unit1),
                    createRotateAnimator(30f, -30f, unit2)
                ) },
                createRotateAnimator(-30f, 0f, unit1)
            ) }
        })

        // Set on the AnimatorSet, the interpolator is passed to every child animation.
        anim.interpolator = AccelerateDecelerateInterpolator()

        return anim

    }

    /**
     * nextInt excludes its upper bound, so this returns 1800 to 1999 ms.
     */
    private fun randomShortDuration(): Long {
        return Random.nextInt(1800, 2000).toLong()
    }
    private fun randomMediumDuration(): Long {
        return Random.nextInt(1500, 2000).toLong()
    }

    data class Path(
        val startX: Float,
        val startY: Float,
        val endX: Float,
        val endY: Float
    )

    /**
     * Moves horizontally at one random y, from just outside one padded edge to just outside the
     * other. For example, width 1000, no padding and a 300 px image give -300 to 1000 when
     * starting from the left, or 1000 to -300 from the right.
     */
    private fun randomEdgePath(width:Int,height:Int): Path {
        val fromLeft = Random.nextBoolean()
        val y = randomY(height)
        val startX = when (fromLeft) {
            true -> this.paddingLeft - width
            else -> this.width - this.paddingRight
        }.toFloat()
        val endX = when (fromLeft) {
            true -> this.width-this.paddingRight
            else -> -width+this.paddingLeft
        }.toFloat()
        return Path(startX,y,endX, y)
    }
    /**
     * Same rule as randomY, along the x axis.
     */
    private fun randomX(width:Int) = Random.nextInt(this.paddingLeft, (this.width - width - this.paddingRight).takeIf {
        it>this.paddingLeft
    }?: (this.paddingLeft + 1)).toFloat()

    /**
     * Picks a top from paddingTop up to, but not including, the last position that keeps the image
     * above the bottom padding. For example, height 500, size 300 and no padding give 0 to 199.
     * When there is too little room the upper bound becomes paddingTop + 1, so the result is
     * always paddingTop.
     */
    private fun randomY(height:Int) = Random.nextInt(this.paddingTop, (this.height - height - this.paddingBottom).takeIf {
        it>this.paddingTop
    }?: (this.paddingTop + 1)).toFloat()


}
