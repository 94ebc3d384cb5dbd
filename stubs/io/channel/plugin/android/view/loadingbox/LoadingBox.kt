// Stand-in for the Channel Talk chat SDK's loading box (no registry serves the SDK): a frame whose
// content is shown and filled by the caller's block once the state is idle with a value, and
// hidden while loading or failed; while loading it shows the progress view it was given, and a tap
// on it after a failure calls the refresh listener.
package io.channel.plugin.android.view.loadingbox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState
import io.channel.plugin.android.view.loadingbox.model.LoadState

class LoadingBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var progressView: View? = null
    private var failed = false

    fun setOnErrorRefreshClickListener(listener: () -> Unit) {
        setOnClickListener { if (failed) listener() }
    }

    fun setProgressView(view: View) {
        progressView?.let { removeView(it) }
        progressView = view.also {
            it.visibility = View.GONE
            addView(it)
        }
    }

    fun <T> setState(state: LoadState<T>, onIdle: (T) -> Unit) {
        failed = state is ErrorState
        progressView?.visibility = if (state is LoadingState) View.VISIBLE else View.GONE
        if (state is IdleState<T>) {
            visibility = View.VISIBLE
            onIdle(state.value)
        } else if (progressView == null) {
            visibility = View.INVISIBLE
        }
    }

    fun <T> setState(state: LoadState<T>) = setState(state) {}
}
