package show.grip.presentation.shared.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.binding.ToolTipViewBinding
import app.common2.onNextPreDraw
import app.common2.DensityUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.common2.setPaddingEnd
import app.common2.setPaddingStart
import show.grip.R.styleable as Styleables
import java.util.concurrent.TimeUnit

/**
 * Tooltip box with an arrow on the side facing its anchor; the position attribute picks the arrow
 * and gravity, the alignment attribute picks text gravity and the slide-in direction.
 */
class GripToolTipView2 : FrameLayout {

    private val viewBinding = ToolTipViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var position: ToolTipPosition = ToolTipPosition.DEFAULT
    private var alignment: ToolTipAlignment = ToolTipAlignment.DEFAULT
    private var toolTipClickListener: OnClickListener? = null

    private val animateStartSubject = PublishSubject.create<Boolean>()
    private val offsetSubject = BehaviorSubject.create<Pair<Float, Float>>()
    private var slideDisposable: Disposable? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.GripToolTipView2)
        // Index 1 holds position and index 0 alignment; 0 maps to DEFAULT for both.
        position = ToolTipPosition.fromValue(typedArray.getInt(1, 0))
        alignment = ToolTipAlignment.fromValue(typedArray.getInt(0, 0))
        typedArray.recycle()

        viewBinding.textView
            .setOnClickListener {
                toolTipClickListener?.onClick(this)
            }

        // The root gravity pins the box to the side opposite its arrow inside this layout.
        val params = viewBinding.root.layoutParams as LayoutParams
        params.gravity =
            when (position) {
                ToolTipPosition.DEFAULT -> {
                    Gravity.CENTER_HORIZONTAL
                }

                ToolTipPosition.BOTTOM_END -> {
                    viewBinding.topEndArrow.isVisible = true
                    // Half the arrow size on both containers keeps a corner arrow from being
                    // clipped at the edge.
                    viewBinding.container.setPaddingEnd(ARROW_SIZE / 2)
                    viewBinding.toolTipContainerView.setPaddingEnd(ARROW_SIZE / 2)
                    Gravity.END
                }

                ToolTipPosition.BOTTOM -> {
                    viewBinding.topCenterArrow.isVisible = true
                    Gravity.TOP or Gravity.CENTER_HORIZONTAL
                }

                ToolTipPosition.BOTTOM_START -> {
                    viewBinding.topStartArrow.isVisible = true
                    viewBinding.container.setPaddingStart(ARROW_SIZE / 2)
                    viewBinding.toolTipContainerView.setPaddingStart(ARROW_SIZE / 2)
                    Gravity.START
                }

                ToolTipPosition.TOP_END -> {
                    viewBinding.bottomEndArrow.isVisible = true
                    viewBinding.container.setPaddingEnd(ARROW_SIZE / 2)
                    viewBinding.toolTipContainerView.setPaddingEnd(ARROW_SIZE / 2)
                    Gravity.END or Gravity.BOTTOM
                }

                ToolTipPosition.TOP -> {
                    viewBinding.bottomCenterArrow.isVisible = true
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                }

                ToolTipPosition.TOP_START -> {
                    viewBinding.bottomStartArrow.isVisible = true
                    with(viewBinding) {
                        container.setPaddingStart(ARROW_SIZE / 2)
                        toolTipContainerView.setPaddingStart(ARROW_SIZE / 2)
                    }
                    Gravity.BOTTOM
                }

                ToolTipPosition.START_BOTTOM -> {
                    viewBinding.endTopArrow.isVisible = true
                    viewBinding.container.setPaddingEnd(ARROW_SIZE / 2)
                    viewBinding.toolTipContainerView.setPaddingEnd(ARROW_SIZE / 2)
                    Gravity.START or Gravity.BOTTOM
                }

                ToolTipPosition.START -> {
                    viewBinding.endCenterArrow.isVisible = true
                    Gravity.START or Gravity.CENTER_VERTICAL
                }

                ToolTipPosition.START_TOP -> {
                    viewBinding.endBottomArrow.isVisible = true
                    viewBinding.container.setPaddingEnd(ARROW_SIZE / 2)
                    viewBinding.toolTipContainerView.setPaddingEnd(ARROW_SIZE / 2)
                    Gravity.START
                }

                ToolTipPosition.END_BOTTOM -> {
                    viewBinding.startTopArrow.isVisible = true
                    viewBinding.container.setPaddingStart(ARROW_SIZE / 2)
                    viewBinding.toolTipContainerView.setPaddingStart(ARROW_SIZE / 2)
                    Gravity.END or Gravity.BOTTOM
                }

                ToolTipPosition.END -> {
                    viewBinding.startCenterArrow.isVisible = true
                    Gravity.END or Gravity.CENTER_VERTICAL
                }

                ToolTipPosition.END_TOP -> {
                    viewBinding.startBottomArrow.isVisible = true
                    viewBinding.container.setPaddingStart(ARROW_SIZE / 2)
                    viewBinding.toolTipContainerView.setPaddingStart(ARROW_SIZE / 2)
                    Gravity.END
                }
            }

        viewBinding.textView.gravity =
            when (alignment) {
                ToolTipAlignment.CENTER -> {
                    Gravity.CENTER
                }
                ToolTipAlignment.DEFAULT -> {
                    Gravity.CENTER
                }
                ToolTipAlignment.START -> {
                    Gravity.START
                }
                ToolTipAlignment.END -> {
                    Gravity.END
                }
            }

        with(viewBinding) {
            // Feeds the first measured width and height; until it arrives combineLatest emits
            // nothing, whatever setAnimateStart sends.
            toolTipContainerView.onNextPreDraw({
                offsetSubject.onNext(
                    toolTipContainerView.width.toFloat() to toolTipContainerView.height.toFloat()
                )
            })

            // Stays invisible until the first combined emission posts a visibility change, so the
            // tooltip never shows at its final place before the slide starts.
            visibility = View.INVISIBLE
        }
        slideDisposable = subscribeSlide()
    }

    private fun subscribeSlide(): Disposable = with(viewBinding) {
            // Waits for both the start flag and the measured size, at most once per 500 ms.
            Observable.combineLatest(
                animateStartSubject.distinctUntilChanged(),
                offsetSubject.distinctUntilChanged()
            ) { t1, t2 -> t1 to t2 }
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (animate, offset) ->
                    val (x, y) = offset
                    // With animate false the slide has zero duration, so the view jumps straight
                    // to rest.
                    val duration = if (animate) 100L else 0L
                    when (position) {
                        ToolTipPosition.START -> {
                            // START slides in from the end side by the box width when aligned
                            // START, otherwise by its height.
                            container.translationX = if (alignment == ToolTipAlignment.START) x else y
                            container.animate().translationX(0f).setDuration(duration).start()
                        }
                        ToolTipPosition.END -> {
                            // Mirror of START: a negative offset starts the box toward the start
                            // side.
                            container.translationX = if (alignment == ToolTipAlignment.END) -x else -y
                            container.animate().translationX(0f).setDuration(duration).start()
                        }
                        ToolTipPosition.BOTTOM -> {
                            // Only the START alignment uses the height here; other alignments
                            // offset by the width instead.
                            container.translationY = if (alignment == ToolTipAlignment.START) y else x
                            container.animate().translationY(0f).setDuration(duration).start()
                        }
                        ToolTipPosition.END_BOTTOM -> {
                            container.translationX = -x
                            container.translationY = y
                            container.animate().translationX(0f).translationY(0f).setDuration(duration)
                                    .start()
                        }
                        ToolTipPosition.START_BOTTOM -> {
                            container.translationX = x
                            container.translationY = y
                            container.animate().translationX(0f).translationY(0f).setDuration(duration)
                                    .start()
                        }
                        ToolTipPosition.START_TOP -> {
                            container.translationX = x
                            container.translationY = -y
                            container.animate().translationX(0f).translationY(0f).setDuration(duration)
                                    .start()
                        }
                        ToolTipPosition.TOP -> {
                            // Only TOP moves on both axes; the vertical lift is applied only for
                            // CENTER, while START and END shift it sideways by the width.
                            container.translationX =
                                if (alignment === ToolTipAlignment.START) -x
                                else if (alignment === ToolTipAlignment.END) x else 0f
                            container.translationY = if (alignment === ToolTipAlignment.CENTER) -y else 0f
                            container.animate().translationX(0f).translationY(0f).setDuration(duration)
                                    .start()
                        }
                        else -> Unit
                    }

                    // Shows the view 50 ms before the slide ends; with a zero duration the delay
                    // is -50, which posts it to run at once.
                    postDelayed(
                        {
                            isVisible = true
                            // Clears any start delay left on the container's animator so later
                            // slides are not held back.
                            container.animate().setStartDelay(0L)
                        },
                        duration - 50
                    )
                }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (slideDisposable?.isDisposed != false) {
            slideDisposable = subscribeSlide()
        }
    }

    override fun onDetachedFromWindow() {
        slideDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * Measures again before each frame; distinctUntilChanged drops repeats, so only a real size
     * change restarts the slide.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        viewBinding.toolTipContainerView.onNextPreDraw({
            offsetSubject.onNext(
                viewBinding.toolTipContainerView.width.toFloat() to viewBinding.toolTipContainerView.height.toFloat()
            )
        })
    }

    fun setOnToolTipClickListener(onToolTipClickListener: OnClickListener?) {
        this.toolTipClickListener = onToolTipClickListener
    }

    fun setToolTipText(text: CharSequence?) {
        // A null text leaves the current text as it is rather than clearing it.
        text?.let {
            viewBinding.textView.text = text
        }
    }

    /**
     * Only a changed value goes through, so sending the same flag twice does not replay the slide.
     */
    fun setAnimateStart(start: Boolean) {
        animateStartSubject.onNext(start)
    }

    companion object {
        /**
         * 39 dp in pixels, read once when the class loads.
         */
        private val ARROW_SIZE: Int = DensityUtils.dpToPx(39)
    }
}
