/*
 * Shows a coupon card that pops in over this view, rests, drifts up and sideways, then shrinks
 * toward an arrival point and disappears. setCoupon resets the card, fills its image and texts,
 * and builds one AnimatorSet: appearance, then a 3-second rest before a 300 ms drift, then a 700
 * ms shrink into the arrival point. That set is kept in couponAnimator, so window visibility
 * changes can pause and resume it. These changes go through windowVisibility and only take effect
 * while the view is attached. The arrival point comes from the getter given to
 * setReceiveCouponArrivalCenterPosition, and setAnimationEndListener must be called before a run
 * finishes.
 */
package show.grip.presentation.shared.view

import kotlin.Function0 as Provider
import com.jakewharton.rxrelay3.BehaviorRelay
import app.main.navigation.AppContextHolder
import app.main.navigation.GlideImageLoader
import app.ui.binding.ItemHeaderBinding
import app.common2.dp
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as SchedulerProvider
import io.reactivex.rxjava3.internal.functions.Functions as Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ImmediateCouponView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var viewBinding: ItemHeaderBinding

    private val windowVisibility: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private var disposables = CompositeDisposable()

    /**
     * Read once per setCoupon call; when null, the arrival point falls back to this view's width
     * and height, its bottom-right corner in its own coordinates.
     */
    private var arrivalCenterGetter: Provider<Position>? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Invoked when the whole coupon animation ends, including when setCoupon ends a running one
     * early; being lateinit, it has to be set before then or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var animationEndListener: Provider<Unit>

    private var couponAnimator: AnimatorSet? = null

    private var audioEnabled = true

    init {
        viewBinding = ItemHeaderBinding.inflate(LayoutInflater.from(context), this, true)

        // Turns off the default appear and disappear animations for the root's children, so
        // visibility changes on them apply at once.
        val transition = (viewBinding.root as ViewGroup).layoutTransition
        transition?.let {
            it.disableTransitionType(LayoutTransition.APPEARING)
            it.disableTransitionType(LayoutTransition.DISAPPEARING)
        }
        // The card stays hidden until the first setCoupon.
        viewBinding.includedBinding.layout.visibility = View.GONE
    }

    /**
     * Uses the current laid-out size, so before layout both halves are 0; e.g. a 1080x600 view
     * gives (540, 300).
     */
    private fun getCenter(): Pair<Float, Float> {
        return (width.toFloat() / 2) to (height.toFloat() / 2)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (disposables.isDisposed)
            disposables = CompositeDisposable()
        // distinctUntilChanged drops repeated states, so pause or resume is called only when
        // visibility actually flips; because BehaviorRelay keeps its latest value, a state pushed
        // while detached reaches this new subscription at once.
        windowVisibility.distinctUntilChanged()
                .subscribe {
                    if (it) couponAnimator?.resume() else couponAnimator?.pause()
                }
                .addTo(disposables)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        // After this the composite is disposed; the next attach replaces it, and anything added to
        // it before then is disposed immediately by RxJava.
        disposables.dispose()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        windowVisibility.accept(visibility == View.VISIBLE)
    }

    fun setAnimationEndListener(onAnimationEnd: Provider<Unit>) {
        this.animationEndListener = onAnimationEnd
    }

    fun setAudioEnabled(soundEnabled: Boolean) {
        audioEnabled = soundEnabled
    }

    data class Coupon(
            val imageUrl: String,
            val topContent: String,
            val middleContent: String,
            val bottomContent: String,
            val isDarkTheme: Boolean
    )

    data class Position(
            val x: Float,
            val y: Float
    )

    fun setCoupon(coupon: Coupon) {
        /**
         * end() jumps the old run to its final values and fires its end callbacks, so the previous
         * run hides the card and animationEndListener runs before the reset below.
         */
        if (couponAnimator?.isRunning == true) couponAnimator?.end()
        val couponInfo = viewBinding.includedBinding

        val rootXCopy = couponInfo.layout
        rootXCopy.visibility = View.GONE
        /**
         * Whatever state the previous run left, the card ends up VISIBLE here, with alpha and
         * scale at 0 so nothing shows until appearance starts.
         */
        rootXCopy.visibility = View.VISIBLE
        rootXCopy.run {
            translationX = 0f
            translationY = 0f
            alpha = 0f
            scaleX = 0f
            scaleY = 0f
        }

        /**
         * The placeholder is emitted first so the old coupon's image is replaced at once; both
         * drawables are set on the main thread, and the load is tied to disposables so a detach
         * cancels it.
         */
        GlideImageLoader.loadImage(context, coupon.imageUrl, 320)
                .startWithItem(AppContextHolder.placeholderDrawable.value)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(
                        {
                            viewBinding.includedBinding.imageView.setImageDrawable(it)
                        },
                        Schedulers.ON_ERROR_MISSING
                )
                .addTo(disposables)

        couponInfo.valueView.text = coupon.topContent
        couponInfo.subtitleView.text = coupon.middleContent
        couponInfo.titleView.text = coupon.bottomContent

        if (coupon.isDarkTheme) {
            val textColor = Color.WHITE
            couponInfo.valueView.setTextColor(textColor)
            couponInfo.subtitleView.setTextColor(textColor)
            couponInfo.titleView.setTextColor(textColor)
        }

        // appearance -> enpty (end -> manual)
        val delayFinish = 3000L
        val accelerateThreshold = 250L
        /**
         * Starts 250 ms after the set begins and runs 200 ms, overshooting scale to 1.15 before
         * settling at 1 while alpha goes from 0.7 to 1.
         */
        val appearance = ObjectAnimator.ofPropertyValuesHolder(
                rootXCopy,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0.7f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.3f, 1.15f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.3f, 1.15f, 1f)
        ).apply {
            startDelay = accelerateThreshold
            interpolator = AccelerateInterpolator(1.5f)
            duration = 200
        }

        val center = getCenter()
        /**
         * Both this and center are captured now, so later size changes or getter results do not
         * affect this run.
         */
        val arrivalPosition = arrivalCenterGetter?.invoke() ?: Position(
                x = width.toFloat(),
                y = height.toFloat()
        )

        fun getTranslateValueToReach(target: Float, original: Float, relativeRatio: Int = 1): Float {
            return (target - original) / relativeRatio
        }

        /**
         * Only a third of the distance to the arrival x is covered during the drift; e.g. arrival
         * x 900 and center x 300 give (900 - 300) / 3 = 200.
         */
        val maxHorizontalTranslation = getTranslateValueToReach(arrivalPosition.x, center.first, relativeRatio = 3)

        val scaleDown = ObjectAnimator.ofPropertyValuesHolder(
                rootXCopy,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.7f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.7f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, maxHorizontalTranslation)
        ).apply {
            interpolator = AccelerateInterpolator(1f)
        }

        /**
         * Negative Y moves the card up by 65 dp during the drift, decelerating.
         */
        val maxVerticalTranslation = (-65).dp.toFloat()
        // vertical movement
        val maxUpward = ObjectAnimator.ofPropertyValuesHolder(
                rootXCopy,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, maxVerticalTranslation)
        ).apply {
            interpolator = DecelerateInterpolator(1f)
        }

        fun getTranslateAmountToReach(amount: Float, current: Float) = amount - current

        /**
         * With a single value, each property animates from where the drift left it, so scale goes
         * from 0.7 to 0.1 and x goes from the one-third offset to the full offset, 200 to 600 in
         * the example above; scaleIntoReceiver2 moves y from -65 dp to arrival y minus center y.
         */
        val scaleIntoReceiver1 = ObjectAnimator.ofPropertyValuesHolder(
                rootXCopy,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.1f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, getTranslateAmountToReach(amount = arrivalPosition.x, current = center.first))
        ).apply {
            interpolator = DecelerateInterpolator(1f)
        }
        val scaleIntoReceiver2 = ObjectAnimator.ofPropertyValuesHolder(
                rootXCopy,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, getTranslateAmountToReach(amount = arrivalPosition.y, current = center.second))
        ).apply {
            interpolator = AccelerateInterpolator(1f)
        }

        val enpty = AnimatorSet()
        val end = AnimatorSet()
        end.apply {
            playTogether(
                    scaleDown,
                    maxUpward
            )
            // The set's duration overrides that of both children, and its 3000 ms start delay is
            // the time the card rests at full size after appearing.
            duration = 300
            startDelay = delayFinish
        }
        val manual = AnimatorSet()
        manual.playTogether(
                scaleIntoReceiver1,
                scaleIntoReceiver2
        )
        manual.duration = 700
        enpty.playSequentially(
                end,
                manual
        )
        /**
         * Leaves the included root visible but its card gone, ready for the next setCoupon.
         */
        enpty.doOnEnd {
            viewBinding.includedBinding.root.visibility = View.VISIBLE
            viewBinding.includedBinding.layout.visibility = View.GONE
        }

        val couponSet = AnimatorSet()
        couponSet.playSequentially(appearance, enpty)
        /**
         * Fires after appearance and enpty both finish, or right away when setCoupon calls end()
         * on this set.
         */
        couponSet.doOnEnd { animationEndListener.invoke() }
        couponAnimator = couponSet
        couponSet.start()
    }

    fun setReceiveCouponArrivalCenterPosition(lazyPositionGetter: Provider<Position>) {
        arrivalCenterGetter = lazyPositionGetter
    }
}
