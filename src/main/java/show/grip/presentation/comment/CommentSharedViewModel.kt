package show.grip.presentation.comment

import android.app.Application
import com.jakewharton.rxrelay3.PublishRelay
import app.viewmodel2.BaseViewModel

/**
 * Holds two independent event streams, one of Boolean values and one of Unit values.
 */
class CommentSharedViewModel(application: Application) : BaseViewModel(application) {
    val booleanEvents = PublishRelay.create<Boolean>()
    val stateEvents = PublishRelay.create<Unit>()
}
