package show.grip.presentation.comment

import android.app.Application
import com.jakewharton.rxrelay3.PublishRelay
import app.viewmodel2.BaseViewModel

/**
 * Position and duration travel on separate Long streams, with state on its own Unit stream.
 */
class CommentTimeTagSharedViewModel(application: Application) : BaseViewModel(application) {
    val positionEvents = PublishRelay.create<Long>()
    val durationEvents = PublishRelay.create<Long>()
    val stateEvents = PublishRelay.create<Unit>()
}
