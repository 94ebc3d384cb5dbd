/*
 * Puts two view-model actions behind one (Any?) -> Any signature and picks the branch by kind.
 * Each branch casts the untyped argument to what it needs.
 */
package live.viewmodel2

import app.model7.ClickEvent
import app.usecase.SendClickEventUseCase
import io.reactivex.rxjava3.core.Completable
import java.util.Optional

// kind 0 publishes the cart value; any other kind sends the optional click event.
class ValueDispatcher(val working: LiveViewModel, val kind: Int) : (Any?) -> Any {
        /**
         * The result is Any because the branches differ: kind 0 returns Unit.
         */
        override fun invoke(it: Any?): Any = when (kind) {
            0 -> {
                working.liveCartSubject.postValue(it as Long?)
                Unit
            }
            else -> {
                // Only the pair's second part is used. A non-Pair argument throws
                // ClassCastException.
                val (_, value) = it as Pair<*, *>
                val optional = value as Optional<*>
                if (optional.isPresent) {
                    val event = optional.get() as ClickEvent
                    working.sendClickEventUseCase.execute(
                        SendClickEventUseCase.Param(working.liveId, event.id)
                    )
                } else {
                    // An empty Optional yields an already completed Completable, so nothing is
                    // sent.
                    Completable.complete()
                }
            }
        }
    }
