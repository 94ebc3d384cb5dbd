/*
 * Shows one string in two text views, each inside its own scroll view. When the text is wider than
 * its scroll view, the first copy slides out to the left while the second slides in from the
 * right. The start delay comes from a styled attribute, and the text comes from another attribute
 * or from setMarqueeText. Each call to applyText sets both texts and adds a one-shot layout
 * listener, which decides whether to animate once the first text view has its size.
 */
package co.dalleno.common.marquee.text

import show.grip.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import databinding.MarqueeTextViewBinding
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MarqueeTextView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding: MarqueeTextViewBinding

    /**
     * Delay in milliseconds before both animations begin; it becomes each animation's start
     * offset.
     */
    private var startDelay: Long = DEFAULT_DELAY.inWholeMilliseconds

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.marquee_text_view, this, false)
        addView(rootView)

        binding = MarqueeTextViewBinding.bind(rootView)

        val typedArr = context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView)
        val marqueeText = typedArr.getString(0)
        // Attribute 1 is read as a string and parsed: blank or missing gives the default of 0 ms,
        // while "500" gives 500 ms.
        startDelay = typedArr.getString(1)
            .orEmpty()
            .takeIf { it.isNotBlank() }
            ?.toLong()
            ?: DEFAULT_DELAY.inWholeMilliseconds
        typedArr.recycle()

        applyText(marqueeText)
    }

    private fun applyText(marqueeText: String?) {
        binding.firstTextView.text = marqueeText
        // Touches go to this view instead of scrolling the text.
        binding.flowScroll.setOnTouchListener { _, event -> onTouchEvent(event) }
        binding.marqueeText2.text = marqueeText
        binding.secondScrollView.setOnTouchListener { _, event -> onTouchEvent(event) }

        binding.firstTextView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself on its first call, so the check and the animations
                // run once per applyText, not on every later relayout.
                binding.firstTextView.removeOnLayoutChangeListener(this)

                // Animates only when the scroll view can still scroll right, that is, when the
                // text is wider than the visible area.
                if (binding.flowScroll.canScrollHorizontally(1)) {
                    val textLength = marqueeText?.length ?: 0
                    // One second per three characters: 30 characters give 10.0 s, or 10000 ms; 2
                    // characters give about 666 ms; null text gives 0 ms.
                    val duration = (textLength / 3.0).toDuration(DurationUnit.SECONDS).inWholeMilliseconds
                    val delay = startDelay
                    // Moves the first copy from its laid-out position to 1.2 times its own width
                    // to the left.
                    val animation1 = TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, -1.2f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f
                    ).apply {
                        setDuration(duration)
                        startOffset = delay
                        setInterpolator(LinearInterpolator())
                        isFillEnabled = true
                        fillBefore = false
                    }
                    binding.firstTextView.startAnimation(animation1)

                    // Starts the second copy 1.2 times its own width to the right and brings it
                    // back to its own position, with the same duration and delay as the first, so
                    // it enters as the first leaves.
                    val animation2 = TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 1.2f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f
                    ).apply {
                        setDuration(duration)
                        startOffset = delay
                        setInterpolator(LinearInterpolator())
                        isFillEnabled = true
                        fillBefore = false
                    }
                    binding.marqueeText2.startAnimation(animation2)
                }
            }
        })

    }

    fun setMarqueeText(marqueeText: String) {
        applyText(marqueeText = marqueeText)
    }

    companion object {
        private val DEFAULT_DELAY = 0.seconds
    }
}
