package detailbinder

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.storydetail.callbacks.StoryDetailListenerHolder

/**
 * Pull-to-refresh listener; [kind] says what [target] is.
 * Kind 0: the [StoryDetailListenerHolder] of the story detail; a pull reloads the story and its
 * suggestions.
 */
class RefreshDispatcher(private val target: Any, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (kind) {
            0 -> (target as StoryDetailListenerHolder).viewEventReceiver.onClose()
        }
    }
}
