/*
 * A ConstraintLayout that inflates a coupon card, fills it from a Coupon and runs a CouponAnimator
 * tutorial whose end is passed to one optional listener. Attaching to a window builds a
 * SupervisorJob under the view tree's lifecycle job, and detaching cancels it. Losing window
 * visibility or being set to a non-visible state cancels the animator. Playback starts from
 * bindTutorialInfo only while the window is visible, and a tap while both view and window are
 * visible hands the end callback to awaitEnd.
 */
package co.dalleno.content.tutorial.ui.first.purchase.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import show.grip.R
import tutorial.coupon.animation.CouponAnimator
import com.bumptech.glide.Glide
import ui.binding.ScheduleItemBinding
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.plus
import app.domain.Coupon
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

class FirstPurchaseCouponTutorialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    val binding: ScheduleItemBinding
    /**
     * The lazy wrapper defers building the animator until first use, so its lambda reads binding
     * only after init has assigned it.
     */
    private val tutorialAnimatorLazy =
        lazy { CouponAnimator(binding) }
    private val tutorialAnimator: CouponAnimator by tutorialAnimatorLazy

    private var coroutineScopeHolder: CompletableJob? = null
    private var windowVisible = false
    private var tutorialJob: CoroutineScope? = null
    private var tutorialEndListener: OnTutorialEndListener? = null

    init {
        binding = ScheduleItemBinding.inflate(LayoutInflater.from(context), this, true)
        // Passing null through the override still installs the wrapping handler, so taps reach
        // awaitEnd even if no other listener is ever set.
        setOnClickListener(null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // requireNotNull throws if the view is attached where the view tree has no lifecycle
        // owner.
        val lifecycleCoroutineScope = requireNotNull(findViewTreeLifecycleOwner()).lifecycleScope
        // As a child of the lifecycle job, this job is cancelled when that scope ends, and being a
        // SupervisorJob, one failing child does not cancel its siblings.
        val job = SupervisorJob(lifecycleCoroutineScope.coroutineContext.job).also {
            coroutineScopeHolder = it
        }
        tutorialJob = lifecycleCoroutineScope + job
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The SupervisorJob is cancelled with its children so it leaves the lifecycle job; a
        // reattach creates a new one as a child of the lifecycle job.
        coroutineScopeHolder?.cancel()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // This flag gates both tap handling and the start of playback in bindTutorialInfo.
        windowVisible = visibility == View.VISIBLE
        if (!windowVisible) {
            tutorialAnimator.cancel()
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener {
            listener?.onClick(it)
            // A tap ends the tutorial once the animation is waiting for input
            if (visibility == View.VISIBLE && windowVisible) {
                tutorialAnimator.awaitEnd(::onTutorialEnd)
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        // The animator is cancelled before the view is hidden; showing the view again does not
        // restart it.
        if (visibility != View.VISIBLE) {
            tutorialAnimator.cancel()
        }
        super.setVisibility(visibility)
    }

    fun interface OnTutorialEndListener {
        fun onTutorialEnd()
    }

    /**
     * Only one listener is kept; a later call replaces it and null clears it.
     */
    fun setOnTutorialEndLister(listener: OnTutorialEndListener?) {
        this.tutorialEndListener = listener
    }

    private fun onTutorialEnd() {
        tutorialEndListener?.onTutorialEnd()
    }

    fun bindTutorialInfo(tutorialInfo: Coupon) {
        binding.titleSecondary.text = tutorialInfo.title
        binding.titlePrimary.text = context.getString(R.string.coupon_label, tutorialInfo.discount)
        Glide.with(context)
            .load(tutorialInfo.heroImageUrl)
            .placeholder(R.drawable.bg_coupon)
            .error(R.drawable.bg_coupon)
            .into(binding.iconThird)
        binding.titleFourth.text = tutorialInfo.title
        Glide.with(context)
            .load(tutorialInfo.badgeImageUrl)
            .placeholder(R.drawable.bg_coupon_badge)
            .error(R.drawable.bg_coupon_badge)
            .into(binding.iconSeventh)
        binding.subtitleSecondary.text = tutorialInfo.footer
        val remainingMillis = tutorialInfo.remainingMillis
        // Integer division with no cap at 59, so 3 hours gives 180 minutes; for 125000 ms this
        // yields 2 and 5, shown as "02 : 05".
        val remainingMinute =
            remainingMillis.milliseconds.inWholeSeconds / 1.minutes.inWholeSeconds
        val remainingSecond =
            remainingMillis.milliseconds.inWholeSeconds % 1.minutes.inWholeSeconds
        // Minutes and seconds padded to two digits
        binding.titleThird.text =
            "${if (remainingMinute < 10) "0$remainingMinute" else remainingMinute.toString()} : " +
                (if (remainingSecond < 10) "0$remainingSecond" else remainingSecond.toString())

        // Zero parts are dropped: 125000 ms gives "2" plus the coupon_time_hour text, a space,
        // then "5" plus coupon_time_min; 60000 ms keeps only the first part, and under 1000 ms
        // leaves an empty string.
        val validity =
            remainingMillis.milliseconds.inWholeSeconds.let {
                val irMinute = (it / 1.minutes.inWholeSeconds).takeIf { time -> time != 0L }
                val irSecond = (it % 1.minutes.inWholeSeconds).takeIf { time -> time != 0L }
                StringBuilder().apply {
                    if (irMinute != null) append("$irMinute${context.getString(R.string.coupon_time_hour)}")
                    if (irSecond != null) {
                        if (irMinute != null) append(" ")
                        append("$irSecond${context.getString(R.string.coupon_time_min)}")
                    }
                }.toString()
            }

        binding.subtitle.text = context.getString(R.string.validity, validity, tutorialInfo.validity)

        // When the window is not visible, the texts are bound but no animation starts; otherwise
        // reset is called before each play.
        if (windowVisible) {
            visibility = View.VISIBLE
            tutorialAnimator.reset()
            tutorialAnimator.play { onTutorialEnd() }
        }
    }
}
