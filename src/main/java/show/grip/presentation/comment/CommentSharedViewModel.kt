package show.grip.presentation.comment

import android.app.Application
import events.Consumer2
import signals.Signal
import app.viewmodel2.BaseViewModel

/**
 * Holds two independent event streams, one of Boolean values and one of Signal values.
 */
class CommentSharedViewModel(application: Application) : BaseViewModel(application) {
    val booleanEvents = Consumer2.create<Boolean>()
    val stateEvents = Consumer2.create<Signal>()
}
