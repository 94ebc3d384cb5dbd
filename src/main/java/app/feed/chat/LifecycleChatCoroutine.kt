package app.feed.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun lifecycleChat(self: FeedLiveChatManager) {
    // RESUMED 상태가 될 때마다 sharedEvents에 전송
    self.lifecycleObserver?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        self.sharedEvents.emit(Unit)
    }
}
