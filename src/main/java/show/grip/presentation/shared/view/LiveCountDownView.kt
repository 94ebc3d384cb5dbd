/*
 * Shows a countdown built from a progress value and its maximum, inflating its layout directly
 * into itself and redrawing the three bound views whenever either property is set. Each setter
 * calls updateViews at once, so setting both values redraws twice, and the first redraw still uses
 * the old value of the other property.
 */
package show.grip.presentation.shared.view

import app.ui.binding.ProgressLayoutBinding
import androidx.viewbinding.ViewBindings
import show.grip.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

class LiveCountDownView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private lateinit var viewBinding: ProgressLayoutBinding

    var progress: Int = 0
        set(value) {
            field = value
            updateViews()
        }

    var maxProgress: Int = 100
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Property initializers assign the fields without calling their setters, so updateViews runs
     * here after viewBinding is bound; a setter running earlier would read an uninitialized
     * lateinit.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_countdown_view, this, true)
        viewBinding = bindViews()
        updateViews()
    }

    // Looks up every view of the layout in order and fails on the first one that is missing.
    private fun bindViews(): ProgressLayoutBinding {
        val countDownLoadingProgressBar: ProgressBar = ViewBindings.findChildViewById(this, R.id.count_down_loading_progress_bar)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.count_down_loading_progress_bar)}")

        val countDownProgressbar: ProgressBar = ViewBindings.findChildViewById(this, R.id.count_down_progressbar)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.count_down_progressbar)}")

        val countDownTextView: TextView = ViewBindings.findChildViewById(this, R.id.count_down_text_view)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.count_down_text_view)}")

        // The root is this view itself, because the layout was inflated with attachToRoot true.
        return ProgressLayoutBinding(
            /* root = */ this,
            /* countDownLoadingProgressBar = */ countDownLoadingProgressBar,
            /* countDownProgressbar = */ countDownProgressbar,
            /* countDownTextView = */ countDownTextView
        )
    }

    private fun updateViews() {
        // At 0, all three views are hidden; at exactly maxProgress, only progressBar shows. The 0
        // branch is checked first, so with maxProgress 0 a progress of 0 hides everything.
        when (progress) {
            0 -> {
                viewBinding.secondProgressBar.visibility = View.GONE
                viewBinding.messageText.visibility = View.GONE
                viewBinding.progressBar.visibility = View.GONE
            }
            maxProgress -> {
                viewBinding.secondProgressBar.visibility = View.GONE
                viewBinding.messageText.visibility = View.GONE
                viewBinding.progressBar.visibility = View.VISIBLE
            }
            else -> {
                viewBinding.secondProgressBar.visibility = View.VISIBLE
                viewBinding.messageText.visibility = View.VISIBLE
                viewBinding.progressBar.visibility = View.GONE
                viewBinding.secondProgressBar.max = maxProgress
                viewBinding.secondProgressBar.progress = progress
                // Integer division plus one: max 10000 and progress 2500 give 7500 / 1000 + 1 = 8,
                // progress 9999 gives 1, and progress above the maximum gives 0 or less, for
                // example 12000 gives -1.
                val seconds = (maxProgress - progress) / 1000 + 1
                viewBinding.messageText.text = seconds.toString()
            }
        }
    }
}
