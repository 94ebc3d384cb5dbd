package show.grip.presentation.comment

import android.app.Application
import com.jakewharton.rxrelay3.PublishRelay as Consumer2
import kotlin.Unit as Signal
import app.viewmodel2.BaseViewModel

/**
 * Position and duration travel on separate Long streams, with state on its own Signal stream.
 */
class CommentTimeTagSharedViewModel(application: Application) : BaseViewModel(application) {
    val positionEvents = Consumer2.create<Long>()
    val durationEvents = Consumer2.create<Long>()
    val stateEvents = Consumer2.create<Signal>()
}
