package show.grip.presentation.comment

import android.app.Application
import com.jakewharton.rxrelay3.PublishRelay as Consumer2
import kotlin.Unit as Signal
import app.viewmodel2.BaseViewModel

/**
 * Holds two independent event streams, one of Boolean values and one of Signal values.
 */
class CommentSharedViewModel(application: Application) : BaseViewModel(application) {
    val booleanEvents = Consumer2.create<Boolean>()
    val stateEvents = Consumer2.create<Signal>()
}
