/*
 * Two callbacks chosen by kind, with target cast per branch. Kind 0 builds a Flowable from a
 * DestructPair out of the pair's initial value and the user sequence snapshots for the first and
 * second keys, read after the pair's entry. Any other kind takes a subscription response and
 * stores a reservation push row built from first and second through the repository's dao.
 */
package ui.rx

import io.reactivex.rxjava3.core.Flowable
import Vy.s_2
import app.lifecycle3.ActionDispatcher
import app.dispatch.DelegatingConsumer
import app.dispatch.ValueAdapter
import app.dispatch2.FunctionAdapter
import app.zalvofen.GalnoToUiMapper
import app.raldanix.LiveSwitchMapper
import app.feed3.ReservationPushRepository
import app.firestore.snapshotsAfterEntry
import snapshot.DestructPair
import show.grip.data.api.responses.ReservationPushSubscriptionResultResponse
import show.grip.data.database.entities.ReservationPushEntity

class PushSubscriptionLambda(val kind: Int, val target: Any, val first: String, val second: String) : (Any?) -> Any? {

    override operator fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val pair = input as DestructPair
                val item = target as ContentItem
                // The initial value is mapped and then handed with a dispatcher bound to this
                // item, before it is combined with the live sequence below.
                val filtered = s_2(
                    Flowable.just(pair.initial).m(FunctionAdapter(11, GalnoToUiMapper(3))),
                    DelegatingConsumer(13, ActionDispatcher(item, 5))
                )
                Flowable.H(
                    item.dataSource.observeUserSequence(first, second).snapshotsAfterEntry(pair.entry, 1L).m(ValueAdapter(14, LiveSwitchMapper(5))),
                    filtered
                )
            }
            else -> {
                val reservationPushSubscriptionResultResponse = input as ReservationPushSubscriptionResultResponse
                (target as ReservationPushRepository).dao.insert(ReservationPushEntity(first, second))
                Unit
            }
        }
    }
}
