/*
 * Shows a countdown panel: the seconds left as text and a progress bar scaled in milliseconds.
 * Construction inflates and binds the panel, then takes the duration, background and progress
 * drawable from styled attributes, or falls back to a full 10-second bar. The disposable is never
 * assigned in this class; whatever is stored in it is disposed on detach or click. expire hides
 * the content before calling the registered listener.
 */
package show.grip.presentation.shared.view

import show.grip.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ProgressPanelBinding
import io.reactivex.rxjava3.disposables.Disposable
import show.grip.R.styleable as Styleables

class GameResultCountDownButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    interface CountDownListener {
        fun onFinish()
    }

    lateinit var viewBinding: ProgressPanelBinding
        private set
    /**
     * Defaults to 10 and changes only through the styled attribute at index 1. The progress bar
     * max is this value times 1000.
     */
    var durationSeconds: Int = 10
        private set
    /**
     * A subscription stored here is disposed when the view detaches or is clicked.
     */
    var disposable: Disposable? = null
    private var countDownListener: CountDownListener? = null

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.progress_panel, this, false)
        addView(v)
        bindViews(context, attrs, v)
    }

    private fun bindViews(context: Context, attrs: AttributeSet?, v: View) {
        // Every required child must exist; the first missing one is reported by its resource name
        var id = 2131363046
        run {
            val panelLayout = ViewBindings.findChildViewById<ConstraintLayout>(v, id) ?: return@run
            id = 2131363048
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(v, id) ?: return@run
            id = 2131363049
            val messageView = ViewBindings.findChildViewById<TextView>(v, id) ?: return@run
            id = 2131365068
            if (ViewBindings.findChildViewById<TextView>(v, id) == null) return@run
            viewBinding = ProgressPanelBinding(v as ConstraintLayout, panelLayout, progressBar, messageView)

            if (attrs != null) {
                val a = context.obtainStyledAttributes(attrs, Styleables.gameResultCountDownButton)

                // The attribute falls back to 10, so a missing value gives the same duration as
                // the no-attributes path.
                durationSeconds = a.getInteger(1, 10)

                val background = a.getDrawable(0)
                val progressDrawable = a.getDrawable(2)
                // During construction this view has no parent yet, so rootView is this view
                // itself.
                rootView.background = background
                viewBinding.progressBar.run {
                    this.progressDrawable = progressDrawable
                    // Both max and progress are durationSeconds * 1000, so the bar starts full;
                    // with 30 seconds that is 30000 of 30000.
                    max = durationSeconds.times(1000)
                    progress = durationSeconds.times(1000)
                }
                val remainingTimeStr = durationSeconds.toString()
                viewBinding.messageView.text = remainingTimeStr
                a.recycle()
            } else {
                // Without attributes, the bar max becomes 10000, and handleCountdownValue(10) sets
                // the text to "10" and progress to 10000, again a full bar.
                viewBinding.progressBar.max = durationSeconds.times(1000)
                handleCountdownValue(durationSeconds.toLong())
            }
            return
        }
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposes after the base call, so the stored subscription ends once the view leaves the
        // window.
        disposable?.dispose()
    }

    fun setOnCountDownListener(countDownListener: CountDownListener?) {
        // Only one listener is kept: a new call replaces it and null removes it.
        this.countDownListener = countDownListener
    }

    /**
     * Shows the seconds left; the progress bar counts in milliseconds.
     */
    fun handleCountdownValue(secondsLeft: Long) {
        viewBinding.messageView.text = secondsLeft.toString()
        // Example: 4 seconds left gives progress 4000 of a 10000 max, 40% full. A secondsLeft
        // above about 2.1 million overflows the Int cast.
        viewBinding.progressBar.progress = (secondsLeft * 1000L).toInt()
    }

    /**
     * The countdown ran out: the content is hidden before the listener runs, so onFinish sees the
     * button already collapsed.
     */
    fun expire() {
        viewBinding.contentView.visibility = View.GONE
        countDownListener?.onFinish()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Every listener, including null, is wrapped before it is passed to the base class.
        // A click forwards to the listener, then hides the content and stops the countdown.
        super.setOnClickListener { v ->
            l?.onClick(v)
            viewBinding.contentView.visibility = View.GONE
            disposable?.dispose()
        }
    }
}
