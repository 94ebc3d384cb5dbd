/*
 * Shows a limited-stock badge with the stock count and description of the latest LimitQuantity,
 * plus entrance animations. setLimitedSale pushes values into a BehaviorRelay. updateVisibility is
 * called from both visibility callbacks and acts only when visibility, as judged by
 * isVisibleInHierarchy, changes. Each time the view becomes visible, it discards the old
 * subscriptions, subscribes the text views to the relay (which replays the latest value) and plays
 * the root's appear animation, followed by the slide, fade and blink on viewLimitQuantity; each
 * time it becomes hidden, it disposes them. A value set while hidden therefore reaches the views
 * the next time the view becomes visible.
 */
package show.grip.presentation.shared.view

import app.ui.binding.LimitQuantityBinding
import app.ui.callbacks.LimitQuantityAnimatorListener
import app.ui.callbacks.ViewVisibleOnStartListener
import androidx.viewbinding.ViewBindings
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.model7.LimitQuantity
import app.common2.DensityUtils
import app.common2.isVisibleInHierarchy
import app.common2.playSequentially
import app.common2.playTogether
import app.common2.toCompletable
import app.common2.setOnClick
import app.convert.addToDisposables
import show.grip.R

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

/**
 * The constructor inflates and binds the layout, so viewBinding is set before any public method
 * can be called.
 */
class LimitQuantityView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Assigned once in init; internal, so code in the same module can reach the bound views.
     */
    internal lateinit var viewBinding: LimitQuantityBinding
    /**
     * Keeps only the latest LimitQuantity and hands it to each new subscriber, so the
     * subscriptions rebuilt on every show start from the current value.
     */
    private val limitQuantitySubject = BehaviorRelay.create<LimitQuantity>()
    /**
     * Starts false and receives every change of visibility; the animation chain in
     * updateVisibility reads it through switchMap.
     */
    private val visibleSubject = BehaviorRelay.createDefault(false)
    /**
     * Null until the first call, so the first visibility report, visible or not, always goes
     * through the change branch.
     */
    private var lastVisibility: Boolean? = null

    /**
     * Replaced rather than cleared on each show, because a disposed CompositeDisposable
     * immediately disposes anything added to it afterwards.
     */
    private var disposables = CompositeDisposable()

    init {
        // Inflated with attachToRoot false and then added by hand, so the layout's root becomes
        // this FrameLayout's only child and is what bindViews receives.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_limit_quantity_view, this, false)
        addView(view)
        viewBinding = bindViews(view)
    }

    // Looks up every view of the layout in order and fails on the first one that is missing.
    private fun bindViews(view: View): LimitQuantityBinding {
        val imageMainThumbnail: ImageView = ViewBindings.findChildViewById(view, R.id.image_main_thumbnail)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.image_main_thumbnail)}")

        val imageSecondThumbnail: ImageView = ViewBindings.findChildViewById(view, R.id.image_second_thumbnail)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.image_second_thumbnail)}")

        val imageThirdThumbnail: ImageView = ViewBindings.findChildViewById(view, R.id.image_third_thumbnail)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.image_third_thumbnail)}")

        val layoutContent: ConstraintLayout = ViewBindings.findChildViewById(view, R.id.layout_content)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_content)}")

        // The guideline is only checked for presence; the binding keeps no reference to it.
        ViewBindings.findChildViewById<Guideline>(view, R.id.line_guide)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.line_guide)}")

        val imageLimitIcon: ImageView = ViewBindings.findChildViewById(view, R.id.image_limit_icon)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.image_limit_icon)}")

        val textLimitQuantity: TextView = ViewBindings.findChildViewById(view, R.id.text_limit_quantity)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_limit_quantity)}")

        val textSubDescription: TextView = ViewBindings.findChildViewById(view, R.id.text_sub_description)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_sub_description)}")

        val viewLimitQuantity: TextView = ViewBindings.findChildViewById(view, R.id.view_limit_quantity)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_limit_quantity)}")

        val viewRemaining: ImageView = ViewBindings.findChildViewById(view, R.id.view_remaining)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_remaining)}")

        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        return LimitQuantityBinding(
            /* root = */ view as ConstraintLayout,
            /* imageMainThumbnail = */ imageMainThumbnail,
            /* imageSecondThumbnail = */ imageSecondThumbnail,
            /* imageThirdThumbnail = */ imageThirdThumbnail,
            /* layoutContent = */ layoutContent,
            /* imageLimitIcon = */ imageLimitIcon,
            /* textLimitQuantity = */ textLimitQuantity,
            /* textSubDescription = */ textSubDescription,
            /* viewLimitQuantity = */ viewLimitQuantity,
            /* viewRemaining = */ viewRemaining
        )
    }

    // Slides the view in diagonally while fading it in, then blinks it once.
    private fun createSlideFadeAnimator(view: View, delay: Long): AnimatorSet {
        // Together with the Y animator, the view starts 15 dp to the right and 15 dp above its
        // laid-out place and moves diagonally into it.
        val translateXAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_X,
                DensityUtils.dpToPx(15f).toFloat(),
                0f
            )
        )

        val translateYAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                -DensityUtils.dpToPx(15f).toFloat(),
                0f
            )
        )

        val slideAnimator: Animator = translateXAnimator.playTogether(
            translateYAnimator
        )
        // The 330 ms matches the fade below, so slide and fade end at the same moment when played
        // together.
        slideAnimator.duration = 330L

        slideAnimator.addListener(
            ViewVisibleOnStartListener(
                view
            )
        )

        val fadeInAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        ).apply {
            this.duration = 330L
            // AccelerateInterpolator keeps the view faint early in the slide and brightens it
            // toward the end.
            this.interpolator = AccelerateInterpolator()
        }

        // The blink takes alpha from 1 to 0, then fadeInAnimator2 brings it back to 1; neither
        // sets a duration, so both use the animator default of 300 ms.
        val blinkAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        )

        val fadeInAnimator2 = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        )

        val thumbnailBlinkAnimator = blinkAnimator.playSequentially(fadeInAnimator2).apply {
            // The blink carries its own 330 ms start delay, equal to the length of the slide and
            // fade.
            startDelay = 330L
        }
        // Typed Animator so the app.common2 extensions, not AnimatorSet's own members, are called.
        val slideFadeAnimator: Animator = slideAnimator.playTogether(fadeInAnimator)
        return slideFadeAnimator.playSequentially(
            thumbnailBlinkAnimator
        ).apply {
            // The caller's delay applies to the whole sequence; updateVisibility passes 250 ms.
            startDelay = delay
        }
    }

    /**
     * Runs on every visibility callback but acts only when the result differs from lastVisibility,
     * so repeated reports of the same state neither restart animations nor re-create
     * subscriptions.
     */
    private fun updateVisibility(visibility: Int) {
        val isVisible = isVisibleInHierarchy(visibility)
        if (isVisible != lastVisibility) {
            visibleSubject.accept(isVisible)
            if (isVisible) {
                // Subscriptions are rebuilt every time the view becomes visible
                disposables.dispose()
                disposables = CompositeDisposable()
                // Only a new stockCount redraws the text; pushing a LimitQuantity whose count is
                // unchanged leaves textLimitQuantity alone.
                limitQuantitySubject
                    .map { limitQuantity ->
                        limitQuantity.stockCount
                    }
                    .distinctUntilChanged()
                    .map { quantity ->
                        quantity.toString()
                    }
                    .subscribe { text ->
                        viewBinding.textLimitQuantity.text = text
                    }
                    .addToDisposables(disposables)

                // A null description becomes an empty string, which clears the text instead of
                // keeping the previous description.
                limitQuantitySubject
                    .map { limitQuantity ->
                        limitQuantity.description.orEmpty()
                    }
                    .distinctUntilChanged()
                    .subscribe { description ->
                        viewBinding.textSubDescription.text = description
                    }
                    .addToDisposables(disposables)

                // The same count, filtered the same way, also fills viewLimitQuantity, the view
                // that the slide, fade and blink animation moves.
                limitQuantitySubject
                    .map { limitQuantity ->
                        limitQuantity.stockCount
                    }
                    .distinctUntilChanged()
                    .subscribe { remaining ->
                        viewBinding.viewLimitQuantity.text = remaining.toString()
                    }
                    .addToDisposables(disposables)

                // Slides the whole view in from the right while fading it in
                val appearAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    viewBinding.root,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, DensityUtils.dpToPx(60f).toFloat(), 0f),
                    PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
                )

                appearAnimator.addListener(LimitQuantityAnimatorListener(this))
                appearAnimator.duration = 500L

                // Wrapping the animator as a Completable lets the next animation be chained after
                // it with andThen.
                val appearCompletable = appearAnimator.toCompletable()

                // switchMap receives the latest visibility from the relay; true starts the slide,
                // fade and blink, and a later false replaces that inner stream with an empty one.
                visibleSubject.switchMap { isShown ->
                    if (isShown) {
                        createSlideFadeAnimator(
                            view = viewBinding.viewLimitQuantity,
                            delay = 250L
                        ).toCompletable().toObservable<Any>()
                    } else {
                        Observable.empty()
                    }
                }.let {
                    // andThen subscribes to the visibility stream only after the appear
                    // animation's Completable completes, so viewLimitQuantity animates after the
                    // root has slid in.
                    appearCompletable.andThen(it)
                }.subscribe()
                    .addToDisposables(disposables)
            } else {
                // Hiding disposes the text subscriptions and the animation chain; the disposed
                // composite is replaced on the next show.
                disposables.dispose()
            }
        }
        lastVisibility = isVisible
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Both callbacks go through updateVisibility, which ignores reports that leave the result
        // unchanged.
        updateVisibility(visibility)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        updateVisibility(windowVisibility)
    }


    fun setLimitedSale(limitQuantity: LimitQuantity) {
        // Accepted even while hidden; the relay keeps the value until the next show subscribes to
        // it.
        limitQuantitySubject.accept(limitQuantity)
    }

    /**
     * A non-null listener makes the whole root call onShowOnMap on tap; null removes the root's
     * click listener.
     */
    fun setOnLimitQuantityClickListener(listener: ClickListener?) {
        if (listener != null) {
            viewBinding.root.setOnClick {
                listener.onShowOnMap()
            }
        } else {
            viewBinding.root.setOnClickListener(null)
        }
    }

    /**
     * The root's click handler calls its single method.
     */
    interface ClickListener {
        fun onShowOnMap()
    }
}
