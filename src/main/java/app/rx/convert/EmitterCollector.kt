/*
 * Adapts an ObservableEmitter as a Flow collector by passing each emitted value straight to
 * onNext.
 */
package app.rx.convert

import io.reactivex.ObservableEmitter
import kotlinx.coroutines.flow.FlowCollector

class EmitterCollector<in T : Any>(private val emitter: ObservableEmitter<T>) : FlowCollector<T> {
  override suspend fun emit(value: T) = emitter.onNext(value)
}
