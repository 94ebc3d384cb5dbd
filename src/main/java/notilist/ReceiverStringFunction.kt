/*
 * Loads notices for the given string on the NoticeListViewModel held as this function reference's
 * receiver. It runs the results through a FlatMapCompletable whose errors are logged under the
 * NoticeListViewModel tag and whose completion does nothing. The resulting subscription is added
 * to the view model's disposables.
 */
package notilist

import app.convert.addToDisposables
import app.feed3.ConsumerCallbackAdapter
import app.feed3.DispatchFunction
import app.feed3.FunctionCallbackAdapter
import timber.log.Timber as Logger
import app.rx.functions.RxFunctions
import app.rx.observers.CallbackObserver
import app.rx.single.FlatMapCompletable
import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.presentation.activity.NoticeListViewModel

class ReceiverStringFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {
    override fun invoke(p1: String) {
        val receiver = this.receiver as NoticeListViewModel
        val notices = receiver.noticeRepository.loadNotices(p1)
        // The mapper wraps a DispatchFunction that carries both the view model and the same string
        // p1.
        val mapper = FunctionCallbackAdapter(17, DispatchFunction(6, receiver, p1))
        val completable = FlatMapCompletable(notices, mapper)
        val onComplete = RxFunctions.noAction
        val logger = Logger.Forest
        val onError = ConsumerCallbackAdapter(24, { logger.tag("NoticeListViewModel").e(it) })
        val observer = CallbackObserver(onError, onComplete)
        // Subscribing starts the work, and the observer is registered with the disposables only
        // after that.
        completable.subscribe(observer)
        addToDisposables(observer, receiver.disposables)
    }
}
