/*
 * Shows a queue of live coupons one at a time, each with an arrival animation, a floating card
 * that flies toward a target point, and a repeating sound. Window visibility and the current
 * coupon are held in two BehaviorSubjects that are combined on attach: while the window is
 * visible, a present coupon plays the animation, and four seconds after each change the next
 * coupon is polled from the queue. A click on the content skips to the next coupon unless an
 * animation is running. setLiveCoupons must be called before a click or tick polls the queue.
 */
package show.grip.presentation.shared.view

import app.common2.dpToPx
import app.convert.addToDisposables
import app.model7.LiveCoupon
import show.grip.databinding.ViewLiveCouponBinding
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.BehaviorSubject
import java.util.LinkedList
import java.util.Optional
import java.util.concurrent.TimeUnit
import show.grip.R

/**
 * 라이브 쿠폰을 보여주는 뷰.
 * [setLiveCoupons] 로 받은 쿠폰 리스트를 순서대로 발행한다.
 */
class LiveCouponView constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private val viewBinding = ViewLiveCouponBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Fed from onWindowVisibilityChanged, so it tracks the window's visibility, not this view's;
     * being a BehaviorSubject, the latest value reaches subscriptions made on each attach.
     */
    private val visibilitySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Optional.empty marks an exhausted queue, so combineLatest still emits and nothing animates.
     */
    private val couponSubject: BehaviorSubject<Optional<LiveCoupon>> = BehaviorSubject.create()

    private var couponReceiveListener: CouponReceiveListener? = null
    private var animationEndListener: AnimationEndListener? = null
    private var disposable: Disposable? = null
    private var disposables = CompositeDisposable()
    private var onLiveCouponClickListener: OnLiveCouponClickListener? = null

    private var animatorSet: AnimatorSet? = null

    /**
     * Consumed by poll(); reading it before setLiveCoupons throws because it is lateinit.
     */
    lateinit var coupons: LinkedList<LiveCoupon>

    // mediaPlayer
    internal var mediaPlayer: MediaPlayer? = null
    /**
     * Read only in playCouponSound, so a change takes effect at the next window visibility change
     * and does not stop a loop already running.
     */
    internal var audioEnabled = true

    /**
     * Invoked at each arrival animation rather than stored as a value, so the target reflects the
     * layout at that moment.
     */
    private var arrivalCenterGetter: (() -> Position)? = null

    data class Position(val x: Float, val y: Float)

    init {
        visibility = View.GONE
        viewBinding.content.setOnClickListener {
            if (isAnimating()) return@setOnClickListener

            // 다음 쿠폰으로 넘어간다.
            couponSubject.onNext(Optional.ofNullable(coupons.poll()))
        }
        /**
         * layoutTransition is null unless the inflated root declares one, hence the safe call.
         */
        viewBinding.root.layoutTransition?.apply {
            disableTransitionType(LayoutTransition.CHANGE_APPEARING)
            disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        }
    }

    /**
     * A disposed CompositeDisposable disposes anything later added, so a fresh one is needed when
     * the view is reattached after onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }

        // play the coupon sound when the window becomes visible
        visibilitySubject
            .distinctUntilChanged()
            .subscribe(this::playCouponSound)
            .addToDisposables(disposables)

        // play the arrival animation for a present coupon while visible
        Observables.combineLatest(couponSubject, visibilitySubject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val coupon = it.first
                val show = it.second
                // Fires on every combined emission, so a window returning to visible replays the
                // animation for the same coupon.
                if (coupon.isPresent && show) {
                    playArrivalAnimation()
                }
            }
            .addToDisposables(disposables)

        // Just emits one item and completes, so zipWith yields a single pair four seconds after
        // each coupon or visibility change; the next coupon emitted restarts it, chaining one step
        // every four seconds. switchMap drops a pending tick when either input changes, and a
        // hidden window yields no ticks.
        val nextCouponTicks = Observables.combineLatest(couponSubject, visibilitySubject)
            .switchMap {
                if (it.second) Observable.just(it.first).zipWith(Observable.interval(4, 4, TimeUnit.SECONDS))
                else Observable.empty<Pair<Optional<LiveCoupon>, Long>>()
            }

        // set next coupon
        nextCouponTicks
            .observeOn(AndroidSchedulers.mainThread())
            .map { Optional.ofNullable(coupons.poll()) }
            .subscribe(couponSubject::onNext)
            .addToDisposables(disposables)

        // hide the current coupon before the next one arrives
        nextCouponTicks
            .filter { it.first.isPresent }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Runs only when the coupon that timed out was present, so an empty queue leaves
                // visibility unchanged.
                visibility = View.GONE
            }
            .addToDisposables(disposables)
    }

    /**
     * The sound timer is held outside the composite, so it is disposed separately.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        disposables.dispose()
        disposable?.dispose()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        visibilitySubject.onNext(visibility == View.VISIBLE)
    }

    fun setAnimationEndListener(onAnimationEnd: AnimationEndListener?) {
        this.animationEndListener = onAnimationEnd
    }

    fun setAudioEnabled(soundEnabled: Boolean) {
        audioEnabled = soundEnabled
    }

    fun setCouponReceiveListener(couponReceiveListener: CouponReceiveListener) {
        this.couponReceiveListener = couponReceiveListener
    }

    /**
     * Copies the list, so later changes to the caller's list do not affect the queue; an empty
     * list emits Optional.empty and nothing animates.
     */
    fun setLiveCoupons(liveCoupons: List<LiveCoupon>) {
        this.coupons = LinkedList(liveCoupons)

        // 새로운 쿠폰을 발행하기 전에 진행 중인 애니메이션을 중단한다.
        if (animatorSet?.isRunning == true) {
            // end() jumps to final values and fires the end listeners, which hide the floating
            // card and this view before the new coupon starts.
            animatorSet?.end()
        }

        visibility = View.GONE
        couponSubject.onNext(Optional.ofNullable(coupons.poll()))
    }

    fun setOnLiveCouponClickListener(onLiveCouponClickListener: OnLiveCouponClickListener) {
        this.onLiveCouponClickListener = onLiveCouponClickListener
    }

    fun setReceiveCouponArrivalCenterPosition(lazyPositionGetter: () -> Position) {
        arrivalCenterGetter = lazyPositionGetter
    }

    // region animation
    private fun isAnimating(): Boolean = animatorSet?.isRunning ?: false

    private fun playArrivalAnimation() {
        // The sound timer shares this field, so starting an arrival animation stops the repeating
        // coupon sound.
        disposable?.dispose()

        // For a 200x100 view this is (100, 50).
        val (centerX, centerY) = getCenter()
        val arrivalContentAnimator = ObjectAnimator.ofPropertyValuesHolder(
            viewBinding.content,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 2.5235295F),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 2.490196F),
            PropertyValuesHolder.ofFloat(View.X,
                centerX - 43.5F.dpToPx() - (1 * 2.5235295F).dpToPx()),
            PropertyValuesHolder.ofFloat(View.Y,
                centerY - 25.5F.dpToPx())
        ).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    visibility = View.VISIBLE
                }
            })
        }
        val arrivalImageAnimator = ObjectAnimator.ofPropertyValuesHolder(
            viewBinding.image,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1F, 0.6810897F),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F, 0.6902067F),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0F, 0F - 4.2F.dpToPx())
        )
        val arrivalAnimator = AnimatorSet().apply {
            playTogether(arrivalContentAnimator, arrivalImageAnimator)
            duration = 300
        }

        val floatAnimator = ObjectAnimator.ofPropertyValuesHolder(
            viewBinding.include.rootCopy,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1F, 1F),
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1F, FLOATING_TEMPLATE_SCALE_VALUE, 1F),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F, FLOATING_TEMPLATE_SCALE_VALUE, 1F)
        ).apply {
            interpolator = AccelerateInterpolator(1.5F)
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    viewBinding.include.rootCopy.visibility = View.VISIBLE
                }
            })
        }

        val (x, y) = getCenter()
        // Without a getter the target is the view's own bottom-right corner; for 200x100 that
        // gives dx = 100 and dy = 50.
        val center = arrivalCenterGetter?.invoke() ?: Position(width.toFloat(), height.toFloat())
        val dx = center.x - x
        val dy = center.y - y

        // After a 4000 ms delay it shrinks to 0.7 and moves a third of dx, 33.3 px in the example,
        // while rising FLOATING_CARD_VELOCITY dp.
        val floatingStartAnimator = ObjectAnimator.ofPropertyValuesHolder(
            viewBinding.include.rootCopy,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1F, 0.7F),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F, 0.7F),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0F, dx / 3)
        ).apply {
            interpolator = AccelerateInterpolator(1F)
        }
        val floatingAccelerateAnimator = ObjectAnimator.ofPropertyValuesHolder(
            viewBinding.include.rootCopy,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0F, (-FLOATING_CARD_VELOCITY).dpToPx().toFloat())
        ).apply {
            interpolator = DecelerateInterpolator(1F)
        }

        // Single-value holders start from the property's current value, so this continues from
        // where floatingStart left the card and ends at scale 0.1 and translation (dx, dy).
        val floatingFinishAnimator = ObjectAnimator.ofPropertyValuesHolder(
            viewBinding.include.rootCopy,
            PropertyValuesHolder.ofFloat(View.SCALE_X, FLOATING_FINAL_SCALE),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, FLOATING_FINAL_SCALE),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, dx)
        ).apply {
            interpolator = DecelerateInterpolator(1F)
        }

        val floatingFinishYAnimator = ObjectAnimator.ofPropertyValuesHolder(
            viewBinding.include.rootCopy,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, dy)
        ).apply {
            interpolator = AccelerateInterpolator(1F)
        }

        val floatingStart = AnimatorSet().apply {
            playTogether(floatingStartAnimator, floatingAccelerateAnimator)
            duration = 300
            startDelay = 4000
        }

        val floatingFinish = AnimatorSet().apply {
            playTogether(floatingFinishAnimator, floatingFinishYAnimator)
            duration = 700
        }

        // Starts after arrival (300 ms) and pulse (200 ms), so the whole set lasts 300 + 200 +
        // 4000 + 300 + 700 = 5500 ms, during which clicks are ignored.
        val floatingAnimator = AnimatorSet().apply {
            playSequentially(floatingStart, floatingFinish)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.GONE
                }
            })
        }

        // Ending the old set first runs its end listeners and stops it from driving the same views
        // alongside the new one.
        if (isAnimating()) animatorSet?.end()
        animatorSet = AnimatorSet()
            .apply {
                playSequentially(arrivalAnimator, floatAnimator, floatingAnimator)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        viewBinding.include.rootCopy.visibility = View.GONE
                    }
                })
            }
        animatorSet?.start()
    }

    private fun getCenter(): Pair<Float, Float> = width.toFloat() / 2 to height.toFloat() / 2

    // endregion

    // region mediaPlayer
    private fun playCouponSound(show: Boolean) {
        disposable?.dispose()
        if (audioEnabled && show) {
            mediaPlayer?.release()
            // Releasing the previous player before creating another keeps a single native player
            // alive; create returns null on failure, which the safe call in the loop tolerates.
            mediaPlayer = MediaPlayer.create(context, R.raw.coupon_effect)
            // The sound first plays at 2000 ms, then at 5000, 8000 and so on, until visibility
            // changes or an arrival animation disposes the timer.
            disposable = Observable.interval(2000, 3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { mediaPlayer?.start() }
        }
    }
    // endregion

    companion object {
        /**
         * Used as the upward travel in dp of the floating card during floatingStart.
         */
        private const val FLOATING_CARD_VELOCITY = 65f
        private const val FLOATING_TEMPLATE_SCALE_VALUE = 1.15f
        private const val FLOATING_FINAL_SCALE = 0.1f
    }

    interface AnimationEndListener

    interface CouponReceiveListener

    interface OnLiveCouponClickListener
}
