/*
 * Shows a banner that expands into a large view with a nickname, price and optional message, then
 * shrinks back into a compact view. Entries wait in a queue and are shown one at a time by
 * processNextBooster. showBoosterBanner either collapses the banner when the queue is empty or
 * pulls the next entry. Sequence numbers stop the same entry from being shown twice. Each switch
 * first moves the current color id into the previous one, then animates the background between the
 * two, while the background size animates toward the large view or a fixed compact size.
 */
package co.dalleno.booster.ui.banner.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import animation.BoosterBackgroundAnimation
import com.github.penfeizhou.animation.apng.APNGDrawable as GlossyEffectTransformation
import co.dalleno.booster.R
import co.dalleno.booster.ui.banner.model.BoosterBannerType
import com.bumptech.glide.Glide
import remoteconfig.RemoteConfig
import app.binding9.BoosterBannerBinding
import app.common2.dp
import app.common2.isEllipsized as isTextOverflowing
import app.config.FeatureKey
import io.reactivex.rxjava3.core.BackpressureStrategy
import com.github.penfeizhou.animation.loader.AssetStreamLoader as AssetImageSource
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import app.booster.banner.BannerApngLoadListener as ApngLoadListener
import app.booster.banner.BannerBackgroundAnimator as BackgroundColorUpdateListener
import listener.MinViewAnimationListener
import listener.ShowMessageAnimationListener
import listener.UpdateMinBoosterAnimationListener
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.schedulers.Schedulers as SchedulerProvider
import app.banner.log.BoosterBannerLog as BoosterCurrentState
import io.reactivex.rxjava3.disposables.Disposable

class BoosterBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleEventObserver {

    /**
     * Bound in init to the inflated child, so binding.root is that child, not this view;
     * HideOnAnimationEndListener reads it from outside.
     */
    internal lateinit var binding: BoosterBannerBinding
    /**
     * First in, first out: processNextBooster removes entries from the head with poll.
     */
    internal val queue = LinkedList<BoosterBannerType>()
    /**
     * The seq passed to the latest showBoosterBanner call; processNextBooster and setLastBooster
     * compare against it to skip repeats.
     */
    private var currentSeq: Long = DEFAULT_ID.toLong()
    /**
     * The seq of the last entry that processNextBooster actually displayed.
     */
    private var lastSeq: Long = DEFAULT_ID.toLong()
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set by setLastBooster; cleared when a queued entry is shown or on ON_START.
     */
    internal var isLastBoosterShowing = false
    /**
     * Read once from the XML attribute, default false; when true no sound is played.
     */
    internal val muted: Boolean

    /**
     * Start and end colors for animateBackgroundColor. Both begin at the same default, so the
     * first animation holds one color.
     */
    private var previousColorId = R.color.booster_next_show_default
    private var currentColorId = R.color.booster_next_show_default

    /**
     * Has a subscriber only when the logging flag is on; otherwise emissions go nowhere.
     */
    internal val stateRelay = PublishRelay.create<BoosterCurrentState>()
    private var subscription: Disposable? = null

    init {
        // The typed array must be recycled after the single read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerBoosterView)
        muted = typedArray.getBoolean(R.styleable.BannerBoosterView_muted, false)
        typedArray.recycle()

        // Inflated with attachToRoot false and then added explicitly, so the inflated view is what
        // gets bound.
        val view = LayoutInflater.from(context).inflate(
            R.layout.booster_banner,
            this,
            false,
        )

        addView(view)

        binding = BoosterBannerBinding.bind(view)

        // LATEST plus a 200 ms debounce logs only a state that stays unchanged for 200 ms. For
        // example, three states 50 ms apart log only the third. Errors go to Timber's error level.
        if (RemoteConfig.getBoolean(FeatureKey.BOOSTER_BANNER_LOG)) {
            subscription = stateRelay
                .toFlowable(BackpressureStrategy.LATEST)
                .debounce(200, TimeUnit.MILLISECONDS)
                .map { state -> state.toString() }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Timber.tag("BoosterBannerView")::i,
                    Timber.tag("BoosterBannerView")::e,
                )
        }
    }

    private fun setMaxBoosterView(boosterBanner: BoosterBannerType) {
        if (binding.root.isVisible.not()) {
            binding.root.isVisible = true
        }

        val message = boosterBanner.message
        val nickName = boosterBanner.nickName
        val price = boosterBanner.price

        with(binding) {
            maxBoosterView.isVisible = true

            // Message "" with nickname "A" shows only the empty-message group. Both blank shows
            // neither group; a non-blank message shows only the message group.
            maxEmptyMessageGroup.isVisible = message.isBlank() && nickName.isNotBlank()

            maxMessageGroup.isVisible = message.isNotBlank()

            maxNickNameText.text = nickName
            maxPriceText.text = price.toString()
            maxMessageText.text = message

            maxNickNameLabel.text = nickName
            maxPriceLabel.text = price.toString()

            // The gradient and size animation need measured sizes. This runs right away if layout
            // is already done, otherwise after the next layout pass.
            maxBoosterView.doOnLayout {
                updateTitleGradiant()
                animateBannerSize(isLast = false)
            }

            // Must happen before animateBackgroundColor, which reads both ids, so the fade goes
            // from the old color to maxColorId.
            previousColorId = currentColorId
            currentColorId = boosterBanner.maxColorId
        }
    }

    /**
     * Resolves both color ids and animates ARGB over 400 ms. Each frame goes to
     * BackgroundColorUpdateListener along with the banner, or null when collapsing.
     */
    private fun BoosterBannerView.animateBackgroundColor(
        boosterBanner: BoosterBannerType?,
    ) {
        ValueAnimator.ofArgb(
            ContextCompat.getColor(context, previousColorId),
            ContextCompat.getColor(context, currentColorId),
        ).apply {
            duration = 400
            addUpdateListener(BackgroundColorUpdateListener(this@BoosterBannerView, boosterBanner))

            start()
        }
    }

    /**
     * Animates from the background's current size, wherever it is, to either a fixed 142×60 dp or
     * the measured large view.
     */
    private fun animateBannerSize(isLast: Boolean) {
        val currentHeight = binding.boosterBackground.height.toFloat()
        val currentWidth = binding.boosterBackground.width.toFloat()

        val newHeight = (if (isLast) 60.dp else binding.maxBoosterView.height).toFloat()
        val newWidth = (if (isLast) 142.dp else binding.maxBoosterView.width).toFloat()

        val boosterBackgroundAnimation = BoosterBackgroundAnimation(
            boosterBackground = binding.boosterBackground,
            newHeight = newHeight,
            currentHeight = currentHeight,
            newWidth = newWidth,
            currentWidth = currentWidth,
        )

        // Only a collapse (isLast true) hides the APNG and the large view at the end.
        boosterBackgroundAnimation.setAnimationListener(HideOnAnimationEndListener(isLast, this))

        binding.boosterBackground.startAnimation(boosterBackgroundAnimation)
    }

    /**
     * A nested, not inner, class, so it holds the banner view through an explicit reference.
     */
    class HideOnAnimationEndListener(
        private val needHideBooster: Boolean,
        private val boosterBanner: BoosterBannerView,
    ) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) = Unit

        override fun onAnimationStart(animation: Animation?) = Unit

        override fun onAnimationEnd(animation: Animation?) = with(boosterBanner.binding) {
            if (needHideBooster) {
                apngImageView.isVisible = false
                maxBoosterView.isVisible = false
            }
        }
    }

    @Suppress("NestedBlockDepth")
    fun showBoosterBanner(isThisLastBooster: Boolean, seq: Long, minColorId: Int) {
        // The compact view is visible only when nothing is queued.
        binding.minBoosterView.isVisible = queue.isEmpty()

        // Queue empty: collapse. The color moves toward minColorId and the large view, icon and
        // compact view play their exit animations.
        if (queue.isEmpty()) {
            previousColorId = currentColorId
            currentColorId = minColorId

            binding.maxBoosterView.loadAndStartAnimation(R.anim.fade_out)
            binding.minIconImageView.loadAndStartAnimation(R.anim.grow_rotate_fade_out)
            binding.minBoosterView.loadAndStartAnimation(
                animRes = R.anim.fade_out,
                animationListener = MinViewAnimationListener(this@BoosterBannerView),
            )

            // Skipped for the last entry because setLastBooster already set the background to the
            // compact size.
            if (isThisLastBooster.not()) {
                animateBannerSize(isLast = true)
            }

            animateBackgroundColor(null)
        } else {
            // Queue not empty: another entry takes over instead of collapsing.
            isLastBoosterShowing = false
            processNextBooster()
        }

        // Assigned after processNextBooster, so that call's repeat check still sees the previous
        // currentSeq.
        currentSeq = seq
    }

    fun updateMinBooster(price: Int, imageResId: Int, nickName: String?) {
        binding.minMessageText.text = nickName
        binding.minPriceText.text = price.toString()
        binding.minIconImageView.setImageResource(imageResId)
    }

    fun processNextBooster() {
        // Returns silently on an empty queue.
        val next = queue.poll() ?: return

        // A repeated entry has already been removed by poll and is dropped, not requeued. Example:
        // lastSeq 5 and next.seq 5 means nothing is shown.
        if (currentSeq == next.seq || lastSeq == next.seq) return

        // setMaxBoosterView shifts the color ids before animateBackgroundColor reads them.
        setMaxBoosterView(next)
        animateBackgroundColor(next)

        val nextSeq = next.seq
        val showMessageDuration = next.showMessageDuration
        val nextColorId = next.minColorId

        with(binding) {
            maxBoosterView.loadAndStartAnimation(
                animRes = R.anim.max_booster_enter,
                animationListener = ShowMessageAnimationListener(
                    boosterView = this@BoosterBannerView,
                    viewSeq = nextSeq,
                    showMessageDuration = showMessageDuration,
                    nextColorId = nextColorId,
                ),
            )

            // A visible compact view gets a refresh animation with a listener; a hidden one is
            // updated directly.
            if (minBoosterView.isVisible) {
                minBoosterView.loadAndStartAnimation(
                    R.anim.min_booster_refresh,
                    animationListener = UpdateMinBoosterAnimationListener(
                        boosterView = this@BoosterBannerView,
                        nickName = next.nickName,
                        price = next.price,
                        imageResId = next.minIconResId,
                    ),
                )
            } else {
                updateMinBooster(
                    price = next.price,
                    imageResId = next.minIconResId,
                    nickName = next.nickName,
                )
            }

            next.getApngStyledAnimationView()

            // The previous player is released before a new one is created. MediaPlayer.create
            // returns null on failure, so start is skipped then.
            next.soundResId?.let { soundResId ->
                if (muted.not()) {
                    mediaPlayer?.release()
                    mediaPlayer = MediaPlayer.create(context, soundResId)?.apply {
                        start()
                    }
                }
            }

            // Recorded only after a successful display, for the repeat check above.
            lastSeq = next.seq
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the logging subscription, if one was created.
        subscription?.dispose()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_START is handled; every other event is ignored.
        if (event == Lifecycle.Event.ON_START) isLastBoosterShowing = false
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Also fires when an ancestor's visibility changes, so any hidden state stops and frees
        // the sound.
        if (visibility != VISIBLE) {
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Sizes and positions the APNG view from the entry by changing its existing layout params in
     * place, then loads the entry's asset.
     */
    private fun BoosterBannerType.getApngStyledAnimationView() {
        val fileName = apngFileName
        val targetWidth = width
        val targetHeight = height
        val targetMarginTop = marginTop

        (binding.apngImageView.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = targetWidth
            height = targetHeight
            topMargin = targetMarginTop
        }

        with(binding.apngImageView) {
            isVisible = true

            val apngAnimation = GlossyEffectTransformation(
                AssetImageSource(
                    this@BoosterBannerView.context,
                    fileName,
                ),
            )
            // Play the animation a single time.
            apngAnimation.frameSeqDecoder.setLoopLimit(1)

            // Int.MIN_VALUE is Glide's original-size marker. submit does not put the drawable into
            // the view; the result reaches ApngLoadListener.
            Glide
                .with(this)
                .load(apngAnimation)
                .listener(ApngLoadListener(this@BoosterBannerView, apngAnimation))
                .submit(Int.MIN_VALUE, Int.MIN_VALUE)
        }
    }

    private fun View.loadAndStartAnimation(
        @AnimRes animRes: Int,
        animationListener: Animation.AnimationListener? = null,
    ) {
        // The listener is attached before startAnimation so no callback is missed.
        AnimationUtils
            .loadAnimation(this.context, animRes)
            .also { animation ->
                animationListener?.let(animation::setAnimationListener)
            }
            .also(this::startAnimation)
    }


    /**
     * The shader stays on the paint, so it must be reset to null for text that fits. When the text
     * is ellipsized, the gradient fades from white at y = 120 px to transparent at 200 px, clamped
     * beyond those points.
     */
    private fun BoosterBannerView.updateTitleGradiant() {
        binding.maxMessageText.paint.shader = if (binding.maxMessageText.isTextOverflowing()) {
            LinearGradient(
                0f,
                120f,
                0f,
                200f,
                Color.WHITE,
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP,
            )
        } else {
            null
        }
    }

    fun setLastBooster(boosterBanner: BoosterBannerType) {
        // Ignored if this seq is the one currently shown.
        if (currentSeq == boosterBanner.seq) return
        isLastBoosterShowing = true
        with(binding) {
            root.isVisible = true
            updateMinBooster(
                price = boosterBanner.price,
                imageResId = boosterBanner.minIconResId,
                nickName = boosterBanner.nickName,
            )
            // Sets the compact size directly in place of the size animation that showBoosterBanner
            // skips for the last entry.
            boosterBackground.layoutParams.width = 142.dp
            boosterBackground.layoutParams.height = 60.dp
            // If the queue is not empty, this shows the next entry instead and clears
            // isLastBoosterShowing.
            showBoosterBanner(
                isThisLastBooster = true,
                seq = boosterBanner.seq,
                minColorId = boosterBanner.minColorId,
            )
        }
    }

    fun setOnBoosterBannerClick(onBoosterBannerClick: () -> Unit) {
        // Clicks are taken on the background, not on the root.
        binding.boosterBackground.setOnClickListener {
            onBoosterBannerClick()
        }
    }

    companion object {
        /**
         * Starting seq value, so an entry whose seq is 0 is skipped by processNextBooster and
         * setLastBooster until another seq has been seen.
         */
        const val DEFAULT_ID = 0
    }
}
