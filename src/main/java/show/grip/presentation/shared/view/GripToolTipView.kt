/*
 * Shows a tooltip bubble with an arrow, set up from XML attributes (placement, text alignment and
 * text) and kept invisible until it should appear. Two Rx streams work together: setAnimateStart
 * pushes a flag and the bubble's first pre-draw pushes a position, and once both have emitted the
 * view becomes visible. That subscription is made in init, disposed on detach and made again on a
 * later attach. onMeasure sizes the view from the offered width and the arrow size, and chooses
 * which arrow to show and how to pad and place the bubble.
 */
package show.grip.presentation.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.ToolTipViewBinding
import app.common2.DensityUtils
import app.common2.onNextPreDraw
import app.common2.setPaddingEnd
import app.common2.setPaddingStart
import java.util.concurrent.TimeUnit
import show.grip.R.styleable as Styleables
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as SchedulerProvider
import io.reactivex.rxjava3.subjects.PublishSubject as EventSubject
import io.reactivex.rxjava3.subjects.BehaviorSubject as StateSubject

class GripToolTipView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Half of this value is used as the bubble's side padding and in the width calculation in
     * onMeasure.
     */
    private val arrowSize = DensityUtils.dpToPx(39)
    private var toolTipClickListener: OnClickListener? = null

    private var placement = ToolTipPosition.DEFAULT
    private var alignment = ToolTipAlignment.DEFAULT
    private var text = ""
    /**
     * A PublishSubject does not replay values, so flags sent while detached, when no subscription
     * exists, are lost.
     */
    private val animateStartSubject = EventSubject.create<Boolean>()
    /**
     * A BehaviorSubject replays its latest value, so a subscription made again on reattach still
     * gets the position from the one pre-draw emission.
     */
    private val positionSubject = StateSubject.create<Pair<Float, Float>>()
    private val viewBinding: ToolTipViewBinding
    private val arrowLayoutParams: LayoutParams
    private var visibilityDisposable: Disposable? = null

    init {
        viewBinding = ToolTipViewBinding.inflate(LayoutInflater.from(getContext()), this, true)

        context
            .obtainStyledAttributes(attrs, Styleables.GripToolTipView)
            .apply {
                // Attribute indices 0–3 follow the GripToolTipView styleable, and DEFAULT_VALUE is
                // used when an attribute is missing.
                placement = ToolTipPosition.getValue(getInt(1, DEFAULT_VALUE))
                getBoolean(0, true)
                text = getString(2).orEmpty()
                alignment = ToolTipAlignment.getValue(getInt(3, DEFAULT_VALUE))
            }.recycle()

        // This pre-draw callback is the only source for positionSubject, so the view cannot become
        // visible before a first layout pass.
        viewBinding.toolTipContainerView.onNextPreDraw {
            positionSubject.onNext(x to y)
        }

        viewBinding.textView.let { toolTipText ->
            toolTipText.text = text
            // The field is read when the click happens, so a listener set later through
            // setOnToolTipClickListener still takes effect.
            toolTipText.setOnClickListener { toolTipClickListener?.onClick(toolTipText) }
        }

        // This cast throws ClassCastException if the inflated root's params are not
        // FrameLayout.LayoutParams, and onMeasure sets their gravity.
        arrowLayoutParams = viewBinding.root.layoutParams as LayoutParams

        setWillNotDraw(false)
        // The view starts hidden, and only the subscribeVisibility subscriber makes it visible.
        visibility = View.INVISIBLE

        visibilityDisposable = subscribeVisibility()
    }

    /**
     * combineLatest emits nothing until both subjects have emitted once, and throttleLast passes
     * at most the latest pair for each 500 ms window. The flag's value is not checked, so any
     * first call to setAnimateStart, true or false, leads to the view being shown.
     */
    private fun subscribeVisibility(): Disposable =
        Observable.combineLatest(
            animateStartSubject.distinctUntilChanged(),
            positionSubject
        ) { animateStart, position -> animateStart to position }
            .throttleLast(500, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe {
                // A GONE set by the caller is kept, so only an INVISIBLE view is made visible.
                if (visibility != View.GONE) {
                    visibility = View.VISIBLE
                }
            }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // `!= false` is true when the disposable is null or disposed. This stops a second
        // subscription on the first attach, while the one from init is still live.
        if (visibilityDisposable?.isDisposed != false) {
            visibilityDisposable = subscribeVisibility()
        }
    }

    override fun onDetachedFromWindow() {
        visibilityDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val suggestedWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val suggestedMode = View.MeasureSpec.getMode(widthMeasureSpec)

        // For example, an offered width of 1000 px and an arrowSize of 100 px give newWidth 550
        // and marginLess 500.
        val newWidth = (suggestedWidth / 2) + (arrowSize / 2)
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(
                newWidth,
                suggestedMode
            ), heightMeasureSpec
        )

        val childWidth = viewBinding.toolTipContainerView.measuredWidth
        val childHeight = viewBinding.toolTipContainerView.measuredHeight
        val marginLess = newWidth - (arrowSize / 2)

        viewBinding.textView.maxWidth = marginLess

        // The width is twice the bubble container's width, and the height is twice its height
        // minus arrowSize. For example, a 200×80 container with a 30 px arrow gives 400×130.
        setMeasuredDimension(childWidth + childWidth, childHeight + (childHeight - arrowSize))

        // Shows the arrow for the placement and positions the bubble inside this view
        arrowLayoutParams?.let { params ->
            when (placement.ordinal) {
                // Ordinal 0 shows no arrow and only centres the bubble horizontally.
                0 -> {
                    params.gravity = Gravity.CENTER_HORIZONTAL
                }
                // For each corner arrow, half the arrow size is added as padding on the same side
                // in both container and toolTipContainerView, and the bubble's gravity is set for
                // that placement. Arrows are only ever set to VISIBLE here, never hidden again,
                // and placement does not change after init, so every measure pass takes the same
                // branch.
                1 -> {
                    viewBinding.bottomStartArrow.visibility = View.VISIBLE
                    viewBinding.container.setPaddingEnd(arrowSize / 2)
                    viewBinding.toolTipContainerView.setPaddingEnd(arrowSize / 2)
                    params.gravity = Gravity.END
                }
                2 -> {
                    viewBinding.bottomCenterArrow.visibility = View.VISIBLE
                    params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                }
                3 -> {
                    viewBinding.bottomEndArrow.visibility = View.VISIBLE
                    viewBinding.container.setPaddingStart(arrowSize / 2)
                    viewBinding.toolTipContainerView.setPaddingStart(arrowSize / 2)
                    params.gravity = Gravity.START
                }
                4 -> {
                    viewBinding.topStartArrow.visibility = View.VISIBLE
                    viewBinding.container.setPaddingEnd(arrowSize / 2)
                    viewBinding.toolTipContainerView.setPaddingEnd(arrowSize / 2)
                    params.gravity = Gravity.BOTTOM or Gravity.END
                }
                5 -> {
                    viewBinding.topCenterArrow.visibility = View.VISIBLE
                    params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                }
                6 -> {
                    viewBinding.topEndArrow.visibility = View.VISIBLE
                    viewBinding.container.setPaddingStart(arrowSize / 2)
                    viewBinding.toolTipContainerView.setPaddingStart(arrowSize / 2)
                    params.gravity = Gravity.BOTTOM
                }
                7 -> {
                    viewBinding.endTopArrow.visibility = View.VISIBLE
                    viewBinding.container.setPaddingEnd(arrowSize / 2)
                    viewBinding.toolTipContainerView.setPaddingEnd(arrowSize / 2)
                    params.gravity = Gravity.BOTTOM or Gravity.START
                }
                8 -> {
                    viewBinding.endCenterArrow.visibility = View.VISIBLE
                    params.gravity = Gravity.CENTER_VERTICAL or Gravity.START
                }
                9 -> {
                    viewBinding.endBottomArrow.visibility = View.VISIBLE
                    viewBinding.container.setPaddingEnd(arrowSize / 2)
                    viewBinding.toolTipContainerView.setPaddingEnd(arrowSize / 2)
                    params.gravity = Gravity.START
                }
                10 -> {
                    viewBinding.startTopArrow.visibility = View.VISIBLE
                    viewBinding.container.setPaddingStart(arrowSize / 2)
                    viewBinding.toolTipContainerView.setPaddingStart(arrowSize / 2)
                    params.gravity = Gravity.BOTTOM or Gravity.END
                }
                11 -> {
                    viewBinding.startCenterArrow.visibility = View.VISIBLE
                    params.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                }
                12 -> {
                    viewBinding.startBottomArrow.visibility = View.VISIBLE
                    viewBinding.container.setPaddingStart(arrowSize / 2)
                    viewBinding.toolTipContainerView.setPaddingStart(arrowSize / 2)
                    params.gravity = Gravity.END
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Ordinals 0 and 1 both centre the text.
        when (alignment.ordinal) {
            0, 1 -> viewBinding.textView.gravity = Gravity.CENTER
            2 -> viewBinding.textView.gravity = Gravity.START
            3 -> viewBinding.textView.gravity = Gravity.END
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Repeated equal values are dropped by distinctUntilChanged in subscribeVisibility.
     */
    fun setAnimateStart(start: Boolean) {
        animateStartSubject.onNext(start)
    }

    fun setOnToolTipClickListener(onToolTipClickListener: OnClickListener?) {
        this.toolTipClickListener = onToolTipClickListener
    }

    /**
     * A null argument is ignored and the current text stays.
     */
    fun setToolTipText(text: CharSequence?) {
        text?.let { t -> viewBinding.textView.text = t }
    }

    companion object {
        /**
         * This is the fallback integer passed to the getValue lookups when placement or alignment
         * is not set in XML.
         */
        private const val DEFAULT_VALUE = 0
    }
}
