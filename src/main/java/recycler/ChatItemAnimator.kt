package recycler

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of a chat list (the make-highlight screen sets its change animations and durations).
 */
class ChatItemAnimator : DefaultItemAnimator()
