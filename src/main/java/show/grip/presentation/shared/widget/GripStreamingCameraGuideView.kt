/*
 * Overlay holding a rounded text hint that appears fully opaque each time this view is made
 * visible, then fades out by itself.
 */
package show.grip.presentation.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RoundedTextBinding
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import show.grip.R

class GripStreamingCameraGuideView : ConstraintLayout {
    lateinit var binding: RoundedTextBinding
    private var hideAnimator: ViewPropertyAnimator? = null
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_VALUE) {
        val layout = LayoutInflater.from(context).inflate(R.layout.include_grip_streaming_camera_guide_layout, this, false)
        addView(layout)

        binding = RoundedTextBinding.bind(layout)
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun setDescriptionText(resId: Int) {
        binding.titleView.setText(resId)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Hiding this view leaves the inner fade and its state untouched.
        if (visibility != View.VISIBLE) {
            return
        }
        // Cancelling the earlier fade also drops its end action, so an older run cannot hide the
        // hint that is being shown again. Example: the hint stays for 5,000 ms, fades over 300 ms
        // and then becomes GONE, while this view itself stays VISIBLE.
        hideAnimator?.cancel()
        with(binding.roundedLayout) {
            alpha = 1f
            this.visibility = View.VISIBLE
            hideAnimator = animate().alpha(0f).setStartDelay(5.seconds.inWholeMilliseconds)
                .setDuration(300.milliseconds.inWholeMilliseconds)
                .withEndAction { this.visibility = View.GONE }
        }
        hideAnimator?.start()
    }
}
