/*
 * Fills a seller tutorial card from a ProductSection and, while the window is visible, plays an
 * entrance animation built from TutorialAnimator parts. Callers set the listener properties and
 * then call showTutorial. Each of the two bottom buttons notifies its listener, stops running
 * animations and fades the card out before hiding it and reporting the end. The window-visibility
 * and setVisibility overrides cancel the animator job's children, so animations are cut off
 * whenever the view is hidden. Attach creates a supervisor job tied to the view tree's lifecycle
 * scope, and detach cancels it.
 */
package co.dalleno.content.tutorial.ui.gripper.tutorial

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import tutorial.animation.CountDownStartListener
import tutorial.animation.FadeInStartListener
import tutorial.animation.ShowOnStartListener
import tutorial.animation.ShowRootListener
import tutorial.animation.TutorialAnimator
import ui.binding.ProfileItemBinding
import com.bumptech.glide.Glide
import app.common2.playSequentially
import app.common2.playTogether
import app.common2.setOnClick
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import model.ProductSection

public class SellerTutorialView : ConstraintLayout {

    public fun interface OnJoinButtonClickListener {
        public fun onJoinButtonClick()
    }

    public fun interface OnStartListener {
        public fun onTutorialStart()
    }

    public fun interface OnEndListener {
        public fun onTutorialFinished()
    }

    public fun interface OnStopWatchingTodayClickListener {
        public fun onStopWatchingTodayClick()
    }

    /**
     * Inflated in the constructor with attachToParent true, so the card's views become children of
     * this layout.
     */
    private val binding: ProfileItemBinding

    public var onJoinButtonClickListener: OnJoinButtonClickListener? = null

    public var onStartListener: OnStartListener? = null

    public var onEndListener: OnEndListener? = null

    public var onStopWatchingTodayClickListener: OnStopWatchingTodayClickListener? = null

    /**
     * Child of the lifecycle scope's job, created on attach. Cancelling it on detach leaves the
     * lifecycle scope itself running.
     */
    private var lifecycleJob: CompletableJob? = null

    private var watchJob: CoroutineScope? = null

    /**
     * Set only by onWindowVisibilityChanged. showTutorial always fills the views, but it animates
     * and calls onStartListener only while this is true.
     */
    private var windowVisible = false

    /**
     * Lazy, so the animator is built on first use, after the constructor has assigned binding.
     */
    private val tutorialAnimator: TutorialAnimator by lazy { TutorialAnimator(binding) }

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        binding = ProfileItemBinding.inflate(LayoutInflater.from(context), this, true)

        // Both handlers keep the same order: notify the caller, cancel pending animation children,
        // then hide the view and report the finish inside the fadeOutThen callback.
        binding.enterButtonsGroup.setOnClick {
            onJoinButtonClickListener?.onJoinButtonClick()
            tutorialAnimator.job.cancelChildren()
            tutorialAnimator.fadeOutThen {
                // This assignment goes through the overridden setVisibility, which cancels the
                // job's children again.
                visibility = View.GONE
                onEndListener?.onTutorialFinished()
            }
        }
        binding.stopWatchingToday.setOnClick {
            onStopWatchingTodayClickListener?.onStopWatchingTodayClick()
            tutorialAnimator.job.cancelChildren()
            tutorialAnimator.fadeOutThen {
                visibility = View.GONE
                onEndListener?.onTutorialFinished()
            }
        }
    }

    /**
     * Reviews use at most the first two items. Three items show two reviews, one item hides the
     * second group, and zero items hide the whole review group.
     */
    public fun showTutorial(tutorialInfo: ProductSection) {
        binding.run {
            val titleView = aiDescriptionTextView
            // A null description hides the text view. Setting null text on the next line then
            // leaves it empty.
            titleView.visibility = if (tutorialInfo.description != null) View.VISIBLE else View.GONE
            aiDescriptionTextView.text = tutorialInfo.description
            Glide.with(context).load(tutorialInfo.imageUrl).b().into(profileImageView)
            nameTextView.text = tutorialInfo.title
            // Flag 0 is the legacy HTML parsing mode.
            htmlDescriptionTextView.text = HtmlCompat.fromHtml(tutorialInfo.htmlDescription, 0)

            val reviews = tutorialInfo.items
            reviewTextGroup.visibility = if (reviews.isNotEmpty()) View.VISIBLE else View.GONE
            if (reviews.isNotEmpty()) {
                reviews[0].run {
                    firstReviewTitle.text = name
                    firstReviewText.text = detail
                }
                when (val second = reviews.getOrNull(1)) {
                    null -> secondReviewGroup.visibility = View.GONE
                    else -> {
                        secondReviewGroup.visibility = View.VISIBLE
                        secondReviewTitle.text = second.name
                        secondReviewText.text = second.detail
                    }
                }
            }
            val hasReviews = reviews.isNotEmpty()
            val hasSecondReview = reviews.getOrNull(1) != null

            // When the window is not visible, the content is still set, but no animation runs and
            // no start callback fires.
            if (windowVisible) {
                visibility = View.VISIBLE
                with(tutorialAnimator) {
                    // Hiding the root and cancelling earlier children makes a repeat call restart
                    // the sequence from the beginning.
                    binding.root.visibility = View.GONE
                    job.cancelChildren()
                }
                val animator = tutorialAnimator
                val job = animator.job
                job.cancelChildren()
                with(animator.binding) {
                    // Root fades in first, then the reviews, then both buttons together.
                    var showRoot: Animator = animator.fadeIn(root, PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)).run {
                        addListener(ShowRootListener(animator))
                        duration = 700L
                        this
                    }
                    // With two reviews, the 700 ms root fade is followed by the first review and
                    // then the second. With one review, only the first is added. With none, the
                    // buttons follow the root directly.
                    if (hasReviews) {
                        var reviewRoot = animator.fadeInAndSlide(firstReviewGroup)
                        if (hasSecondReview) {
                            reviewRoot = playSequentially(reviewRoot, animator.fadeInAndSlide(secondReviewGroup))
                        }
                        showRoot = playSequentially(showRoot, reviewRoot)
                    }
                    val titleRoot = animator.fadeIn(enterButtonsGroup, PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)).run {
                        addListener(ShowOnStartListener(animator))
                        this
                    }
                    val buttonRoot = animator.fadeIn(stopWatchingToday, PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)).run {
                        addListener(FadeInStartListener(animator))
                        // Inside the together set, stopWatchingToday starts 100 ms after
                        // enterButtonsGroup.
                        startDelay = 100L
                        this
                    }
                    val animSet = playSequentially(showRoot, playTogether(titleRoot, buttonRoot))
                    animSet.addListener(CountDownStartListener(animator))
                    // The launch runs as a child of the animator's job, which is the job that
                    // every cancelChildren call in this class targets.
                    animator.scope.launch(job + animator.countDownState) {
                        animSet.start()
                    }
                }
                onStartListener?.onTutorialStart()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Throws if the view is attached outside a tree that has a lifecycle owner.
        val scope = requireNotNull(findViewTreeLifecycleOwner()).lifecycleScope
        // A SupervisorJob keeps one failing child from cancelling its siblings, and its parent
        // link makes it end with the lifecycle.
        val supervisor = SupervisorJob(scope.coroutineContext.job)
        lifecycleJob = supervisor
        watchJob = scope + supervisor
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The supervisor is cancelled with its children. Each attach replaces it with a fresh one.
        lifecycleJob?.cancel()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Any value other than VISIBLE, including INVISIBLE and GONE, counts as not visible.
        windowVisible = visibility == View.VISIBLE
        if (!windowVisible) {
            tutorialAnimator.job.cancelChildren()
        }
    }

    override fun setVisibility(visibility: Int) {
        // Only hiding cancels. Setting VISIBLE again does not restart the animation, because only
        // showTutorial starts it.
        if (visibility != View.VISIBLE) {
            tutorialAnimator.job.cancelChildren()
        }
        super.setVisibility(visibility)
    }

}
