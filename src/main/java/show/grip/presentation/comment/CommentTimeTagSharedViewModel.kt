package show.grip.presentation.comment

import android.app.Application
import events.Consumer2
import signals.Signal
import app.viewmodel2.BaseViewModel

/**
 * Position and duration travel on separate Long streams, with state on its own Signal stream.
 */
class CommentTimeTagSharedViewModel(application: Application) : BaseViewModel(application) {
    val positionEvents = Consumer2.create<Long>()
    val durationEvents = Consumer2.create<Long>()
    val stateEvents = Consumer2.create<Signal>()
}
