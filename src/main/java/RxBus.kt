import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** App-wide event bus: a value put on [events] tells the screens that listen to reload what they show. */
object RxBus {
    val events: PublishSubject<Any> = PublishSubject.create()
}
