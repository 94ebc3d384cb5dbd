/*
 * Turns an ObservableBufferComponent into a Flowable that buffers items; the unchecked cast throws
 * for any implementation other than ObservableBufferComponentImpl.
 */
package app.rx

import app.relay.ObservableBufferComponent
import app.relay.ObservableBufferComponentImpl
import app.rx.core.BackpressureStrategy
import app.rx.core.Flowable

fun <T> ObservableBufferComponent<T>.toFlowable2(): Flowable<T> =
    (this as ObservableBufferComponentImpl<T>).observable.toFlowable(BackpressureStrategy.BUFFER)
